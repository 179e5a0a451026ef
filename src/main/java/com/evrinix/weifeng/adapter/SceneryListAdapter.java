/*
 * Lays out scenery items as rows with a name and side padding that depends on whether the row's
 * position is even or odd.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.SceneryListEntity;

import java.util.List;

public class SceneryListAdapter extends BaseRcvAdapter<SceneryListEntity.DataBean> {

    public SceneryListAdapter(Context mContext, List<SceneryListEntity.DataBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Left empty; all binding is done in the position-taking override below.
     */
    @Override
    public void convert(ViewHolder holder, SceneryListEntity.DataBean dataBean, int itemViewType) {

    }


    @Override
    public void convert(int position, ViewHolder holder, SceneryListEntity.DataBean dataBean, int itemViewType) {
        super.convert(position, holder, dataBean, itemViewType);
        if (itemViewType != -1) {
            holder.setText(R.id.tv_name,dataBean.scenery_name);
            // alternate side padding for the two grid columns
            if (position % 2 == 1) {
                holder.getView(R.id.ll_root).setPadding(10, 0, 20, 0);
            } else {
                holder.getView(R.id.ll_root).setPadding(20, 0, 10, 0);
            }
        }
    }
}
