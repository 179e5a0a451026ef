/*
 * Holds a parsed JSON reply nested three levels deep: data.list holds entries made of a week
 * string and a detail list, and each DetailBean has three string and five int fields read from
 * keys of the same name.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class WeekCourseBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String week;
            public List<DetailBean> detail;

            public static class DetailBean {

                public String ga_course_name;
                public String ga_teacher_name;
                public int ga_class_room_id;
                public int ga_course_id;
                public int ga_period_sn;
                public int ga_teacher_id;
                public String ga_class_room_name;
                public int ga_period_week;
            }
        }
    }
}
