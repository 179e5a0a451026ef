/*
 * Holds a list_public list of public course entries; course_time_id_list and class_id_list are
 * single strings, not lists.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class PublicCourseOnlineEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListPublicBean> list_public;

        public static class ListPublicBean {
            public String course_name;
            public String course_time_id_list;
            public int public_camera_id;
            public int open_type;
            public String end_date;
            public String class_id_list;
            public String teacher_name;
            public int unit_id;
            public String start_date;
            public int layout_type;
        }
    }
}
