package com.evrinix.weifeng.model;

/** The reply of getHelpDocDetail: one help document. */
public class HelpDocEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String doc_content;
    }
}
