/*
 * Groups wrong answers by subject: each list item names a subject and a paper and carries its own
 * error_list of question records.
 */
package com.evrinix.weifeng.model;

import java.util.List;

/**
 * 功能描述 错题
 */

public class ExamErorBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String uuid;
            public String subject_name;
            public int subject_id;
            public String paper_name;
            public List<ErrorListBean> error_list;

            public static class ErrorListBean {
                /**
                 * paper_score is text while score beside it is a double, so the two cannot be
                 * compared without parsing.
                 */
                public String paper_score;
                public String number;
                public String paper_answer;
                public int id;
                public String subject_name;
                public double score;
                public String answer_id;
                public String answer;
            }
        }
    }
}
