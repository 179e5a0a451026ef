/*
 * Holds one exam's header fields directly in data, not in a list, plus a per-subject list with
 * score, class and grade ranks and advance-or-retreat text.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class ExamPositionBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String exam_date;
        public int grade_id;
        public int id;
        public int unit_id;
        public String exam_name;
        public List<SubjectListBean> subject_list;

        public static class SubjectListBean {
            public String grade_advance_or_retreat;
            public String paper_name;
            public int subject_id;
            public double student_score;
            public String subject_name;
            /**
             * uuid also appears on the subject entries of ExamErorBean and ExamPositionBean2,
             * which lets records be matched by that string.
             */
            public String uuid;
            public String class_advance_or_retreat;
            public int class_rank;
            public int grade_rank;
            public int layout_type;
        }
    }
}
