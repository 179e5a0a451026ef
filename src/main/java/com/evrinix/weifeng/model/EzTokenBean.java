/*
 * Wraps a code and a message around a single accessToken string.
 */
package com.evrinix.weifeng.model;

public class EzTokenBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String accessToken;
    }
}
