/*
 * Holds one notice's details: ids, is_start and is_compere are ints, while times, names, the
 * attachment path and total_score are strings.
 */
package com.evrinix.weifeng.model;

public class NotifyDesEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int attender_id;
        public String course_name;
        public int is_start;
        public int create_user_id;
        public String create_user_name;
        public int unit_id;
        public String time_start;
        public String notice_title;
        public String notice_type;
        public String compere_name;
        public String create_time;
        public String time_end;
        public String sign_in_time;
        public String user_type;
        /**
         * total_score is text, so it must be parsed, for example with StringUtils.doubleValue,
         * before arithmetic.
         */
        public String total_score;
        public int is_compere;
        public String address;
        public String notice_content;
        public int notice_id;
        public String notice_time;
        public String course_num;
        public String attachment_path;
    }
}
