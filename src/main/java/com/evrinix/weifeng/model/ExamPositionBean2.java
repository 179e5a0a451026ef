/*
 * For each subject, keeps a score_list of exam name, date and score entries; each entry could map
 * onto an ExamLineBean date and score pair.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class ExamPositionBean2 {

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
            public List<ScoreListBean> score_list;

            public static class ScoreListBean {
                public String exam_name;
                public String exam_date;
                public double student_score;
            }
        }
    }
}
