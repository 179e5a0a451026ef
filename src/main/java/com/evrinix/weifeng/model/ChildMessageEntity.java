/*
 * Holds a paged message listing, with code, message, currPage and totalPage on the outer object
 * and the entries inside data.
 */
package com.evrinix.weifeng.model;

import java.util.ArrayList;
import java.util.List;

public class ChildMessageEntity {

    public int code;
    public String msg;
    public DataBean data;
    public int totalPage;
    public int currPage;

    public static class DataBean {
        /**
         * Starts as an empty list, so a new DataBean never holds null here unless the field is
         * reassigned.
         */
        public List<ListBean> list = new ArrayList<>();

        public static class ListBean {
            public int id;
            public String msg_type;
            public String read_status;
            public String content;
            public String receive_time;
            public int receive_user_id;
            public String receive_user_type;
            public String receive_user_name;
            public int send_user_id;
            public String send_user_name;
            public String send_user_type;
            public String send_time;
            public int unit_id;
            /**
             * The explicit 0 matches Java's default for an int field.
             */
            public int layout_type = 0;
        }
    }
}
