/*
 * Holds one class's per-subject results. The class and grade ids are strings, and each subject
 * carries class and grade averages, a class count and four int counters in scoreSegment.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class ExamAnalysisBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * gradeId and classId are Strings here, while ExamHistoryBean and ExamPositionBean use int
         * grade_id, so joining them needs parsing.
         */
        public String gradeId;
        public String className;
        public String gradeName;
        public String classId;
        public List<SubjectListBean> subjectList;

        public static class SubjectListBean {
            public double classAverageScore;
            public String paperName;
            public ScoreSegmentBean scoreSegment;
            public String subjectName;
            public int classNum;
            public double gradeAverageScore;
            public int layout_type;

            public static class ScoreSegmentBean {
                public int type1;
                public int type2;
                public int type3;
                public int type4;
            }
        }
    }
}
