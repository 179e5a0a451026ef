/*
 * Binds leave requests: start, end and leave-school times formatted by TimeUtils.secondToMinute,
 * the way of leaving, the reason, the shared student_name and a status badge. The badge is chosen
 * from four approval fields. Passed is tested first, then refused, and anything else shows as
 * pending.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.http.util.TimeUtils;
import com.evrinix.weifeng.model.LeaveEntity;

import java.util.List;

public class LeaveAdapterr extends BaseRcvAdapter<LeaveEntity.DataBean.ListBean> {
    /**
     * The name of the child whose list is shown; the list sets it with each page.
     */
    public String student_name;
    public LeaveAdapterr(Context context, List<LeaveEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, LeaveEntity.DataBean.ListBean listBean, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_start_time, TimeUtils.secondToMinute(listBean.time_start))
                    .setText(R.id.tv_end_time, TimeUtils.secondToMinute(listBean.time_end))
                    .setText(R.id.tv_leave_time, TimeUtils.secondToMinute(listBean.leave_school_time))
                    .setText(R.id.tv_leave_way, TextUtils.isEmpty(listBean.leave_school_way) ? "不离校" : listBean.leave_school_way)
                    .setText(R.id.tv_reason, listBean.apply_content)
                    .setText(R.id.tv_child_name,student_name);
            // Passed wins over refused because it is tested first. With need_approve1 "0" and
            // approve_status1 "refuse", both checks are true and the badge shows 通过.
            if (checkApplyPassed(listBean)) {
                holder.setBackgroundRes(R.id.tv_type, R.drawable.transport_nor);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.wallet_msg));
                holder.setText(R.id.tv_type, "通过");
            } else if (checkApplyRefuse(listBean)) {
                holder.setBackgroundRes(R.id.tv_type, R.drawable.transport_sel);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
                holder.setText(R.id.tv_type, "不同意");
            } else {
                holder.setBackgroundRes(R.id.tv_type, R.drawable.transport_sel);
                holder.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
                holder.setText(R.id.tv_type, "审批中");

            }

        }
    }

    //检查请假申请是否被拒绝了
    private boolean checkApplyRefuse(LeaveEntity.DataBean.ListBean listBean) {
        // A single "refuse" at any of the four steps is enough, even on a step whose need_approve
        // flag is "0".
        return ("refuse".equals(listBean.approve_status0)) ||
                ("refuse".equals(listBean.approve_status)) ||
                ("refuse".equals(listBean.approve_status1)) ||
                ("refuse".equals(listBean.approve_status2));
    }

    //检查请假申请是否通过了
    private boolean checkApplyPassed(LeaveEntity.DataBean.ListBean listBean) {
        // approve_status0 and approve_status must both be "agree". Steps 1 and 2 pass when agreed
        // or when their need_approve flag is "0". For example, need_approve1 "0" with
        // need_approve2 "1" and approve_status2 "agree" gives true.
        return ("agree".equals(listBean.approve_status0))
                && ("agree".equals(listBean.approve_status))
                && ("0".equals(listBean.need_approve1) || "agree".equals(listBean.approve_status1))
                && ("0".equals(listBean.need_approve2) || "agree".equals(listBean.approve_status2));
    }
}
