/*
 * Places a list of exam days directly in data, each day with its own listExamPlan of timed
 * entries.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class ExaminationListEntity {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String exam_date;
        /**
         * day_long is a String here but an int in each ListExamPlanBean, so copying it between the
         * levels needs parsing.
         */
        public String day_long;
        public String exam_type_name;
        public String exam_date_weekday;
        public int layout_type;
        public List<ListExamPlanBean> listExamPlan;

        public static class ListExamPlanBean {
            public int id;
            public String time_start;
            public String time_end;
            public String exam_date;
            public int day_long;
            public String exam_type_name;
            public String exam_subject;

        }
    }
}
