/*
 * Fills each row of a list-view adapter built on AbsBaseAdapter with a month label and an amount.
 * The bound SunListBean is never read, so every row shows the same fixed text.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.AbsBaseAdapter;
import com.evrinix.weifeng.model.MyaccountBean;

public class AccountDesAdapter extends AbsBaseAdapter<MyaccountBean.DataBean.ListBean.SunListBean> {
    public AccountDesAdapter(Context context, boolean isNeedToRemember, int resid) {
        super(context, isNeedToRemember, resid);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder viewHolder, MyaccountBean.DataBean.ListBean.SunListBean data) {
        viewHolder.bindTextView(R.id.tv_month,"11月");
        viewHolder.bindTextView(R.id.tv_money,"100.0元");

    }
}
