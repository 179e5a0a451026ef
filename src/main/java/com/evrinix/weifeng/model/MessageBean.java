/*
 * Holds a paged message list; the ids and message_type are ints, create_time is text, and the
 * paging counters sit on the outer object.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class MessageBean {

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int message_id;
            public int receive_user_id;
            public int send_user_id;
            public String message_content;
            public int message_type;
            public String create_time;
            public int layout_type;
        }
    }
}
