/*
 * Holds the login result: account and profile fields plus a token and hx credentials, all as
 * strings, so ids such as user_id and role_id need parsing for numeric use.
 */
package com.evrinix.weifeng.model;

public class LoginUserInfoEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String account_number;
        public String last_login_time;
        public String user_id;
        public String token;
        public String real_name;
        public String hx_account;
        public String hx_password;
        public String link_person_type;
        public String link_person_id;
        public String nick_name;
        public String phone;
        public String role_id;
    }
}
