/*
 * Binds the title, time, age and zone of each family item to four text views. The three-argument
 * convert is empty. Binding runs in the position-aware overload after the base class call, and
 * rows of view type -1 are left alone.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.FamilyEntity;

import java.util.List;

public class FamilyAdapter extends BaseRcvAdapter<FamilyEntity.DataBean.ListBean> {
    public FamilyAdapter(Context context, List<FamilyEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, FamilyEntity.DataBean.ListBean listBean, int itemViewType) {

    }

    @Override
    public void convert(int position, ViewHolder holder, FamilyEntity.DataBean.ListBean listBean, int itemViewType) {
        super.convert(position, holder, listBean, itemViewType);
        if (itemViewType != -1) {
            holder.setText(R.id.tv_title, listBean.title);
            holder.setText(R.id.tv_time, listBean.time);
            holder.setText(R.id.tv_age, listBean.age);
            holder.setText(R.id.tv_zone, listBean.zone);
        }
    }
}
