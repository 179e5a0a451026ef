/*
 * Holds a parsed JSON reply with an int id and six strings; versionCode is text, so comparing it
 * with VersionUtil.getVersionCode needs parsing first.
 */
package com.evrinix.weifeng.model;

public class UpdateEntity {


    public String msg;
    public int code;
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
