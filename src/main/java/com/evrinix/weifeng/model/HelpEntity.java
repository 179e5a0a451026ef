/*
 * Places a list of help document entries, each with an id, an index and a title, directly in data.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class HelpEntity {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int help_doc_id;
        public int doc_index;
        public String doc_title;
    }
}
