/*
 * Holds one page of a parsed JSON list reply: currPage and totalPage sit beside code and msg,
 * while the rows are in data.list. student_user_id is a String, although genearch_user_id is an
 * int.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class VideoRecodEntity {


    public int code;
    public String msg;
    public int currPage;
    public int totalPage;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String record_type;
            public int id;
            public String video_time;
            public int layout_type;
            public String start_time;
            public String end_time;
            public int genearch_user_id;
            public String real_name;
            public String student_user_id;
        }
    }
}
