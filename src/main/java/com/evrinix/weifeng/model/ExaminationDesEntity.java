/*
 * Holds one exam's name, the student's name and a list of course scores, with paging counters on
 * the outer object.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class ExaminationDesEntity {

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean {
        public String exam_name;
        public String student_name;
        public List<ListBean> list;

        public static class ListBean {
            public String course_name;
            public double score;
        }
    }
}
