/*
 * Holds a parsed JSON reply; data gives expenditure and income as strings, not numbers.
 */
package com.evrinix.weifeng.model;

public class WalletPayRechargeTotalEntity {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String expenditure;
        public String income;
    }
}
