/*
 * Holds a parsed JSON reply whose data object carries seven string fields; timeStamp stays text
 * even when the reply sends it as a number.
 */
package com.evrinix.weifeng.model;

import com.google.gson.annotations.SerializedName;

public class TLOrderDesBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * package is a Java keyword, so this annotation binds the JSON key "package" to packageX
         * both when reading and when writing JSON.
         */
        @SerializedName("package")
        public String packageX;
        public String paySign;
        public String partnerId;
        public String appId;
        public String prepayId;
        public String timeStamp;
        public String nonceStr;
    }
}
