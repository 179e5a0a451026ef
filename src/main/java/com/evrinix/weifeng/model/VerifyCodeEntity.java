/*
 * Holds a parsed JSON reply; data gives verify_code as text and verify_code_time as a long.
 */
package com.evrinix.weifeng.model;

public class VerifyCodeEntity {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String verify_code;
        public long verify_code_time;
    }
}
