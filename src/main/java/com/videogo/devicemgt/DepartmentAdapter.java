/*
 * Shows each PartyListEntity.DataBean record in a list row by writing its unit_name into the
 * R.id.tv_name text view; the constructor passes its arguments straight to AbsBaseAdapter.
 */
package com.videogo.devicemgt;

import android.content.Context;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.AbsBaseAdapter;

public class DepartmentAdapter extends AbsBaseAdapter<PartyListEntity.DataBean> {

    public DepartmentAdapter(Context mContext, boolean isNeedToRemember, int mConvertViewResId) {
        super(mContext, isNeedToRemember, mConvertViewResId);
    }
    @Override
    public void bindDatas(int position, View convertView, ViewHolder holder, PartyListEntity.DataBean item) {
        // A null unit_name goes straight to bindTextView without a check.
        holder.bindTextView(R.id.tv_name,item.unit_name);
    }
}
