/*
 * Holds a paged list whose totalPage sits inside data rather than on the outer object.
 */
package com.evrinix.weifeng.model;

import java.util.ArrayList;
import java.util.List;

public class FamilyEntity {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public int totalPage;
        /**
         * Starts empty, so a new DataBean never holds null here unless the field is reassigned.
         */
        public List<ListBean> list = new ArrayList<>();


        public static class ListBean {

            public String time;
            public String content;
            public int type;
            public String title;
            public String zone;
            public String age;

        }

    }
}
