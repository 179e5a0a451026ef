/*
 * Lists one subject per row, with course_name in tv_item and its score plus the 分 unit in
 * tv_score, e.g. "88分".
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExaminationDesEntity;

import java.util.List;

public class ChildScoreDesAdapter extends BaseRcvAdapter<ExaminationDesEntity.DataBean.ListBean> {
    public ChildScoreDesAdapter(Context context, List<ExaminationDesEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, ExaminationDesEntity.DataBean.ListBean data, int itemViewType) {
        // Every row type is bound here, with no check for view type -1.
        holder.setText(R.id.tv_item, data.course_name)
        .setText(R.id.tv_score, data.score + "分");
    }
}
