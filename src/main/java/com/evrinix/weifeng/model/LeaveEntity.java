/*
 * Holds a paged leave-application listing, with currPage and totalPage on the outer object; every
 * entry field is a String except layout_type.
 */
package com.evrinix.weifeng.model;

import java.util.List;

public class LeaveEntity {

    public int code;
    public String msg;
    public DataBean data;
    public int currPage;
    public int totalPage;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * The 1 and 0 flags are strings, so compare them with "1" and "0"; a null value
             * matches neither.
             */
            public String need_approve1;//1:  本单位 （有权限审批）; 0: 非本单位 无权限审批
            public String need_approve2;//1:  本班级 （有权限审批）; 0: 非本班 无权限审批
            /**
             * The status codes are text as well, so check them against "0", "1" or "2", not
             * against ints.
             */
            public String approve_status0;//0：待审批 1：同意 2：拒绝
            public String approve_status1;//0：待审批 1：同意 2：拒绝
            public String approve_status2;//0：待审批 1：同意 2：拒绝
            public String apply_time;
            public String student_no;
            public String is_syn_to_icsf;
            /**
             * Held as text here, while LeaveApprovedDesEntity types the same field as an int.
             */
            public String application_id;                //申请单id
            public String apply_type_name;                //申请单类型名称
            public String approve_status_name;
            public String apply_user_id;
            public String unit_id;
            public String apply_type;
            public String approve_user_id;
            /**
             * Times are raw strings; they can be turned into Date values with
             * StringUtils.dateValue2 or datetimeValue.
             */
            public String time_start;
            public String approve_status;
            public String raise_type;
            public String time_end;
            public String class_id;
            public String apply_content;
            public String leave_school_way;
            public String class_name;
            public String leave_school_time;
            public String apply_user_type;
            public String approve_opinion;
            public int layout_type;
            public String attachment_path;

            /**
             * notice_genearch :1 待通知 2：已通知
             */

            public String notice_genearch;

            /**
             * notice_genearch_status :1 未监控 2：监控中
             */
            public String notice_genearch_status;//摄像头显示状态：1 未监控 2：监控中


        }

    }
}
