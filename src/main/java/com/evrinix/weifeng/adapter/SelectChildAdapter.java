/*
 * Shows children in a selectable list, each row with the student's name and a checked or unchecked
 * radio icon.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.AbsBaseAdapter;
import com.evrinix.weifeng.model.ChildListEntity;

public class SelectChildAdapter extends AbsBaseAdapter<ChildListEntity.DataBean.ListBean> {

    public SelectChildAdapter(Context context, boolean isNeedToRemember, int layoutId) {
        super(context, isNeedToRemember, layoutId);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder viewHolder, ChildListEntity.DataBean.ListBean item) {
        viewHolder.bindTextView(R.id.tv_name, item.student_name);
        // Selection state comes from the inherited map_isSelected keyed by position, which must
        // hold an entry for every bound position, or get returns null and isSelected throws.
        if (map_isSelected.get(position).isSelected()) {
            viewHolder.bindImageView(R.id.iv_sel, R.drawable.radio_gou_sel);
        } else {
            viewHolder.bindImageView(R.id.iv_sel, R.drawable.radio_gou_def);
        }
    }
}
