/*
 * Holds a parsed JSON reply; data has three int fields and five strings, with active_time,
 * validity_time and create_time kept as unparsed text.
 */
package com.evrinix.weifeng.model;

public class XszyCheckBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int is_active;
        public int id;
        public String active_time;
        public int user_id;
        public String xszy_password;
        public String validity_time;
        public String xszy_account;
        public String create_time;
    }
}
