/*
 * Holds a list of past exam records, each with a student score, class and grade ranks, and
 * advance-or-retreat values.
 */
package com.evrinix.weifeng.model;

import java.util.List;

/**
 * 功能描述 历次考试
 */

public class ExamHistoryBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * Stored as text, unlike the int rank fields in the same entry.
             */
            public String grade_advance_or_retreat;
            public int grade_id;
            public double student_score;
            public String exam_date;
            public int grade_rank;
            public String class_advance_or_retreat;
            public int id;
            public String exam_name;
            public int class_rank;
            public int unit_id;
            public int layout_type;
        }
    }
}
