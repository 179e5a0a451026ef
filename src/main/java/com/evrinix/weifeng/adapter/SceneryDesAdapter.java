/*
 * Shows a list of scenery entries, writing each entry's scenery_name into the row's name text and
 * nothing else.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.SceneryDesEntity;

import java.util.List;

public class SceneryDesAdapter extends BaseRcvAdapter<SceneryDesEntity.DataBean> {

    public SceneryDesAdapter(Context mContext, List<SceneryDesEntity.DataBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Left empty; binding happens in the position-taking override.
     */
    @Override
    public void convert(ViewHolder holder, SceneryDesEntity.DataBean dataBean, int itemViewType) {

    }


    @Override
    public void convert(int position, ViewHolder holder, SceneryDesEntity.DataBean dataBean, int itemViewType) {
        super.convert(position, holder, dataBean, itemViewType);
        if (itemViewType != -1) {
            // TextUtils.isEmpty treats null and "" alike, so a null name becomes an empty string
            // before it reaches setText.
            holder.setText(R.id.tv_name,TextUtils.isEmpty(dataBean.scenery_name)?"":dataBean.scenery_name);
        }
    }
}
