/*
 * Marks the envelope and both nested types Serializable, so the whole tree, including each entry's
 * float account_money, can be written with Java serialization.
 */
package com.evrinix.weifeng.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChildListEntity implements Serializable{

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean implements Serializable{
        /**
         * Declared as ArrayList rather than List, so the field's own type is serializable.
         */
        public ArrayList<ListBean> list;

        public static class ListBean implements Serializable{
            public String student_user_id;
            public String unit_id;
            public String student_no;
            public String student_name;
            public String card_no;
            public String hx_account;
            public String hx_password;
            public float account_money;
        }
    }
}
