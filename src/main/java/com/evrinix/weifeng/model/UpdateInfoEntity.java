/*
 * Same fields as UpdateEntity with code placed before msg; Gson matches by key name, so field
 * order does not change parsing.
 */
package com.evrinix.weifeng.model;

public class UpdateInfoEntity {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String type;
        public String versionCode;
        public String versionName;
        public String changeLog;
        public String apkUrl;
        public String appName;
    }
}
