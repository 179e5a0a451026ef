/*
 * Holds one leave application's details in data, mixing int ids and flags with string times, names
 * and status text.
 */
package com.evrinix.weifeng.model;

public class LeaveApprovedDesEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String apply_content;
        public String real_name;
        /**
         * application_id is an int here but a String in LeaveEntity and LeaveDesEntity, so
         * matching records across these classes needs conversion.
         */
        public int application_id;
        public String student_no;
        public int is_syn_to_icsf;
        public String leave_school_way;
        public String approve_status_name;
        public String grade_name;
        public String apply_type;
        public String approve_time;
        public String raise_type;
        /**
         * notice_genearch is an int here but a String in LeaveEntity.
         */
        public int notice_genearch;
        public String leave_school_time;
        public int apply_user_id;
        public int unit_id;
        public String apply_type_name;
        public int class_id;
        public String apply_user_type;
        public String class_name;
        public String approve_status;
        public String time_end;
        public int approve_user_id;
        public String time_start;
        public String syn_to_icsf_time;
        public String apply_time;
    }
}
