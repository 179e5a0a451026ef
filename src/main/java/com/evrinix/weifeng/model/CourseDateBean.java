/*
 * Holds a status code, a message and a single grade record, with numeric ids and its start, end
 * and selection fields stored as strings.
 */
package com.evrinix.weifeng.model;

public class CourseDateBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int ga_grade_id;
        public String ga_grade_code;
        public String ga_start;
        public int ga_unit_id;
        public String ga_end;
        public String ga_grade_name;
        public String ga_select_model;
    }
}
