/*
 * Holds a paged list whose totalPage sits inside data; each item has a layout_type and a sunList
 * of entries carrying string ids.
 */
package com.evrinix.weifeng.model;

import java.util.ArrayList;
import java.util.List;

public class MyaccountBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public int layout_type;
            /**
             * Starts empty, so a new item never holds null here unless the field is reassigned.
             */
            public List<SunListBean> sunList = new ArrayList<>();

            public static class SunListBean {
                public String id;
            }
        }
    }
}
