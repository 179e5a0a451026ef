/*
 * Fills a list of scenery comment rows, where the only binding is a star rating widget set to the
 * same rate of 5 on every row, whatever the item holds.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.SceneryDesEntity;
import com.evrinix.weifeng.widget.StarRatingView;

import java.util.List;

public class SceneryCommentAdapter extends BaseRcvAdapter<SceneryDesEntity.DataBean> {

    public SceneryCommentAdapter(Context mContext, List<SceneryDesEntity.DataBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Left empty, so rows are bound only through the position-taking override below.
     */
    @Override
    public void convert(ViewHolder holder, SceneryDesEntity.DataBean dataBean, int itemViewType) {

    }


    @Override
    public void convert(int position, ViewHolder holder, SceneryDesEntity.DataBean dataBean, int itemViewType) {
        // Runs the base class binding first; the rating is set afterwards.
        super.convert(position, holder, dataBean, itemViewType);
        if (itemViewType != -1) {
            // The view under srv_ratable must be a StarRatingView, or the cast throws
            // ClassCastException.
            StarRatingView ratingView = (StarRatingView) holder.getView(R.id.srv_ratable);
            ratingView.setRate(5);
        }
    }
}
