/*
 * Holds one leave application's details with every field typed as String, including the ids and
 * three suffixed sets of approval fields.
 */
package com.evrinix.weifeng.model;

public class LeaveDesEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String time_start;
        public String unit_id;
        public String time_end;
        /**
         * Fields ending in 0, 1 or 2 come in opinion, time and status sets. Numeric-looking values
         * such as ids must be parsed, for example with StringUtils.intValue, before any
         * arithmetic.
         */
        public String approve_opinion0;
        public String approve_time1;
        public String approve_user_id;
        public String application_id;
        public String apply_content;
        public String apply_time;
        public String approve_status1;
        public String class_name;
        public String need_approve1;
        public String class_id;
        public String real_name;
        public String approve_status0;
        public String approve_status2;
        public String need_approve2;
        public String approve_status;
        public String grade_name;
        public String apply_type;
        public String raise_type;
        public String student_no;
        public String approve_opinion2;
        public String approve_status_name;
        public String is_syn_to_icsf;
        public String apply_type_name;
        public String leave_school_way;
        public String approve_opinion1;
        public String approve_time0;
        public String apply_user_id;
        public String approve_opinion;
        public String approve_time;
        public String leave_school_time;
        public String apply_user_type;
        public String approve_time2;
    }
}
