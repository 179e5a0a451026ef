/*
 * Binds notice items to rows showing their creation time and title, with no read marker.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.EduNotifyEntity;

import java.util.List;

public class SubjectListAdapter extends BaseRcvAdapter<EduNotifyEntity.DataBean.ListBean> {

    public SubjectListAdapter(Context mContext, List<EduNotifyEntity.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EduNotifyEntity.DataBean.ListBean data, int itemViewType) {
        // Rows of view type -1 are left untouched; every other row gets create_time and
        // notice_title.
        if (itemViewType != -1) {
            holder.setText(R.id.tv_time, data.create_time)
                    .setText(R.id.tv_content, data.notice_title);
        }
    }
}
