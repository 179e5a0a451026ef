/*
 * Binds one recycler row per child account with name, student number and a balance rounded to
 * cents. The row's transfer button opens RechargeToChildAccountActivity with that child's id in
 * the extras. The three-argument convert is empty; all work happens in the position-aware
 * overload, after the base class call.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.mine.RechargeToChildAccountActivity;
import com.evrinix.weifeng.model.ChildListEntity;

import java.util.List;

public class ChildCardAdapter extends BaseRcvAdapter<ChildListEntity.DataBean.ListBean> {

    public ChildCardAdapter(Context context, List<ChildListEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, ChildListEntity.DataBean.ListBean listBean, int itemViewType) {

    }

    @Override
    public void convert(int position, ViewHolder holder, final ChildListEntity.DataBean.ListBean listBean, int itemViewType) {
        super.convert(position, holder, listBean, itemViewType);
        // Rows of view type -1 are skipped; only other types get a ListBean bound.
        if (itemViewType != -1) {
            holder.setText(R.id.tv_child_name, listBean.student_name)
                    .setText(R.id.tv_school_no, listBean.student_no)
                    .setText(R.id.tv_balance, "￥" + (float) (Math.round(listBean.account_money * 100)) / 100);

            holder.setOnClickListener(R.id.btn_transport, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RechargeToChildAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("child_id", listBean.student_user_id);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
