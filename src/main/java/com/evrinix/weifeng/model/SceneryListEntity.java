/*
 * Shares SceneryDesEntity's shape: a single DataBean in data next to paging counters on the outer
 * object.
 */
package com.evrinix.weifeng.model;

public class SceneryListEntity {

    public int code;
    public String msg;
    public int currPage;
    public int totalPage;
    public DataBean data;

    public static class DataBean {
        public String scenery_id;
        public String scenery_name;

        /**
         * This is the only constructor; it leaves scenery_id null until that field is assigned.
         */
        public DataBean(String scenery_name, int layout_type) {
            this.scenery_name = scenery_name;
            this.layout_type = layout_type;
        }

        public int layout_type;
    }
}
