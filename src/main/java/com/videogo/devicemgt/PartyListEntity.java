/*
 * Holds a response made of an int status code, a message and a list of unit records. Every field
 * is public, mutable and unvalidated, and no defaults are set, so any unassigned object field
 * stays null.
 */
package com.videogo.devicemgt;

import java.util.List;

public class PartyListEntity {

    public int code;
    public String msg;
    /**
     * Stays null until assigned; DepartmentAdapter reads unit_name from each element of this list.
     */
    public List<DataBean> data;

    /**
     * Every unit attribute, including sort and the start and end service times, is stored as a
     * String, so callers must parse numbers or times themselves.
     */
    public static class DataBean {

        public String unit_id;
        public String unit_name;
        public String unit_pid;
        public String unit_type;
        public String unit_cls;
        public String unit_code;
        public String unit_director;
        public String unit_address;
        public String unit_postcode;
        public String unit_tel;
        public String unit_fax;
        public String unit_mail;
        public String unit_logo;
        public String unit_page;
        public String unit_area;
        public String unit_remark;
        public String unit_level;
        public String sort;
        public String reg_capital;
        public String biz_scope;
        public String jd;
        public String wd;
        public String water_qc_id;
        public String director_tel;
        public String director_mob;
        public String director_position;
        public String serv_time1_start;
        public String serv_time1_end;
        public String serv_time2_start;
        public String serv_time2_end;
        public String fun_map_path;
        public String unit_status;
        public String verify_type;
        public String bank_account;
        public String bank_name;
        public String bank_account_name;
        public String bank_sub_name;
    }
}
