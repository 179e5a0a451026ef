/*
 * Wraps a code and a message around a platform_money value that is held as text.
 */
package com.evrinix.weifeng.model;

public class BalanceEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String platform_money;

    }
}
