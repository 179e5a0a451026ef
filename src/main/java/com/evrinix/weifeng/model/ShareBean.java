/*
 * Holds a parsed JSON reply whose data is one entry of text fields plus four int fields, each read
 * from the key of the same name.
 */
package com.evrinix.weifeng.model;

public class ShareBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String share_link;
        public String share_title;
        public String share_content;
        public String create_time;
        public String share_image;
        public int app_type;
        public int share_type;
        public int is_default;
        public int share_id;
    }
}
