/*
 * Binds school notices to rows, showing creation time and title, and shows an unread marker unless
 * the notice's read flag is exactly "read".
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.EduNotifyEntity;

import java.util.List;

public class SchoolNoticeAdapter extends BaseRcvAdapter<EduNotifyEntity.DataBean.ListBean> {

    public SchoolNoticeAdapter(Context mContext, List<EduNotifyEntity.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EduNotifyEntity.DataBean.ListBean data, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_time, data.create_time)
                    .setText(R.id.tv_content, data.notice_title);
            // attend_is_read must be non-null since equals is called on it; any other value, such
            // as "" or "READ", counts as unread. Both branches set visibility, so a recycled row
            // never keeps the previous notice's marker.
            if (!data.attend_is_read.equals("read")) {
                holder.setVisible(R.id.tv_isread, true);
            } else {
                holder.setVisible(R.id.tv_isread, false);
            }
        }
    }
}
