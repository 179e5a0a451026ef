/*
 * Holds a paged notice listing with paging counters on the outer object; each entry mixes string
 * fields with int fields such as create_user_id, layout_type and unit_id.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class EduNotifyEntity {

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * notice_id is a String here but an int in NotifyDesEntity, so values passed between
             * the two need conversion, for example with StringUtils.intValue.
             */
            public String notice_id;
            public String notice_type;
            public String notice_title;
            public String notice_content;
            public String time_start;
            public String time_end;
            public String address;
            public String compere_name;
            public int create_user_id;
            public String create_user_name;
            public String create_time;
            public int layout_type;
            public int unit_id;
            public String attachment_path;
            public String user_type;
            public String attend_is_read;
            public String course_name;
            public String course_num;
            public String notice_time;
        }
    }
}
