/*
 * Groups course entries by week_day: each outer item holds a week_day and a childList whose
 * entries repeat that week_day next to plan, class, unit and teacher ids.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class MyCourseEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * Both levels carry week_day, so a child entry can be read without its parent.
             */
            public String week_day;
            public List<ChildListBean> childList;

            public static class ChildListBean {
                public String week_day;
                public int course_plan_id;
                public String course_num;
                public String course_val;
                public int class_id;
                public int unit_id;
                public int teacher_id;
                public String class_name;
                public String grade_name;
                public String remark;
            }
        }
    }
}
