/*
 * Holds a parsed JSON reply: an integer code, a msg and data wrapping a list of ListBean rows.
 * Gson fills each public field from the JSON key of the same name, and absent keys leave 0, null
 * or false.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class SelectCourseBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public int ga_qty;
            public int is_select;
            public String ga_grade_name;
            public String ga_course_name;
            public int ga_course_id;
            public int ga_course_parent_id;
            public int course_plan_id;
            public int ga_grade_id;
            public boolean canSelect;
        }
    }
}
