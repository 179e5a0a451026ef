/*
 * Holds a status code, a message, paging counters and a list of camera entries, each of which
 * combines numeric ids with several stream address strings. currPage and totalPage sit on the
 * outer object beside data, not inside the payload.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class CameraListEntity {

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int camera_id;
            public String camera_name;
            public String camera_no;
            public String camera_serial;
            public int unit_id;
            public String hls_url;
            public String hls_hd_url;
            public String rtmp_hd_url;
            public int safty_camera_type;
            public String stream_type;
            public String quality_type;
            public int layout_type;
            public String rtmp_url;
            /**
             * auto_play is an int, not a boolean, so callers compare it as a number.
             */
            public int auto_play;
            public String mobile_play_url;
            public int pid;
        }
    }
}
