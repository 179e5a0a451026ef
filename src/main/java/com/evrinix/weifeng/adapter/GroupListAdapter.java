/*
 * List-view adapter over Hyphenate EMGroup objects that shows each group's name from
 * getGroupName() in tv_name, one group per row.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.view.View;

import com.hyphenate.chat.EMGroup;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.AbsBaseAdapter;

public class GroupListAdapter extends AbsBaseAdapter<EMGroup> {
    public GroupListAdapter(Context context, boolean isNeedToRemember, int resid) {
        super(context, isNeedToRemember, resid);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder viewHolder, EMGroup data) {
        viewHolder.bindTextView(R.id.tv_name, data.getGroupName());
    }
}
