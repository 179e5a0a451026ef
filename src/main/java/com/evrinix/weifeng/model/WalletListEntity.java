/*
 * Holds one page of a parsed JSON list reply, with currPage and totalPage at top level and rows in
 * data.list. All three classes are Serializable, so the whole reply can pass through Java
 * serialization. Amounts parse into double: a JSON 12 becomes 12.0.
 */
package com.evrinix.weifeng.model;

import java.io.Serializable;
import java.util.List;

public class WalletListEntity implements Serializable {


    public int code;
    public String msg;
    public int currPage;
    public int totalPage;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String order_type_code;
            public String order_number;
            public double platform_money;
            public double order_arrival_amount;
            public String parameter_key;
            public String for_user_name;
            public String create_time;
            public String create_user_name;
            public String order_status;
            public double order_amount;
            public int pay_id;
            public int order_type;
            public int layout_type;
        }
    }
}
