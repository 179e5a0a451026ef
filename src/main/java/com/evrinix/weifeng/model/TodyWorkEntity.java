/*
 * Holds a parsed JSON reply whose data is a list of day entries, each with date strings and an
 * ArrayList of work items. Every nested class is Serializable because Java serialization of the
 * reply fails with NotSerializableException if any object it reaches is not.
 */
package com.evrinix.weifeng.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TodyWorkEntity implements Serializable {


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String date;
        public String date_str;
        public String week_day;
        public ArrayList<ListDateWorkBean> listDateWork;

        public static class ListDateWorkBean implements Serializable{

            public int layout_type;
            public String work_content;
            public String teacher_name;
            public String create_datetime;
            public String work_date;
            public String course_name;
            public String submit_date;
        }
    }
}
