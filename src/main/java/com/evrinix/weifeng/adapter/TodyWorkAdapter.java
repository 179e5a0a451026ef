/*
 * Lists the day's homework entries with course name, content and publisher, and gives the first
 * three rows distinct icons.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.TodyWorkEntity;

import java.util.List;

public class TodyWorkAdapter extends BaseRcvAdapter<TodyWorkEntity.DataBean.ListDateWorkBean> {

    public TodyWorkAdapter(Context mContext, List<TodyWorkEntity.DataBean.ListDateWorkBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TodyWorkEntity.DataBean.ListDateWorkBean data, int itemViewType) {
        // Rows of view type -1 are skipped; other rows get the course, the content and the teacher
        // name, the last after a fixed label.
        if (itemViewType != -1) {
            holder.setText(R.id.tv_title, data.course_name);
            holder.setText(R.id.tv_content, data.work_content);
            holder.setText(R.id.tv_publisher, "发布人:" + data.teacher_name);
        }
    }

    @Override
    public void convert(int position, ViewHolder holder, TodyWorkEntity.DataBean.ListDateWorkBean listBean, int itemViewType) {
        // The base class binding runs first, then the icon is chosen from the position.
        super.convert(position, holder, listBean, itemViewType);
        if (itemViewType != -1) {
            // Only positions 0 to 2 get an icon here. Later rows show none, also in a recycled view.
            switch (position) {
                case 0:
                    holder.setImageResource(R.id.iv_pic, R.drawable.icon_work_1);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_pic, R.drawable.icon_work_2);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_pic, R.drawable.icon_work_3);
                    break;
                default:
                    holder.setImageResource(R.id.iv_pic, 0);
                    break;
            }
        }
    }
}
