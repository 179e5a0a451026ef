/*
 * Holds a status code, a message and a payload whose list items expose only a layout_type number.
 */
package com.evrinix.weifeng.model;

import java.util.List;

/**
 * 功能描述 记账详情Bean
 */

public class AccountDesBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int layout_type;
        }
    }
}
