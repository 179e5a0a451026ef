/*
 * Holds a parsed JSON reply whose data class declares no fields, so only code and msg are kept.
 */
package com.evrinix.weifeng.model;

public class XszyActivateBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
    }
}
