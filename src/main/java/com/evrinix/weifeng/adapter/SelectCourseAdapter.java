/*
 * Renders selectable course chips, styling each one's background and text color from its canSelect
 * and is_select fields.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.SelectCourseBean;

import java.util.List;

public class SelectCourseAdapter extends BaseRcvAdapter<SelectCourseBean.DataBean.ListBean> {

    public SelectCourseAdapter(Context mContext, List<SelectCourseBean.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SelectCourseBean.DataBean.ListBean bean, int itemViewType) {
        // There is no view type check here, so every row, including any of type -1, gets bound.
        holder.setText(R.id.tv_course, bean.ga_course_name);

        // When canSelect is false the style follows is_select: 1 gives the selected background
        // with white text, any other value the normal background with dark text. When canSelect is
        // true the lock background with white text is used regardless of is_select.
        if (!bean.canSelect) {
            if (bean.is_select == 1) {
                holder.setBackgroundRes(R.id.tv_course, R.drawable.transport_sel);
                holder.setTextColor(R.id.tv_course, mContext.getResources().getColor(R.color.white));
            } else {
                holder.setBackgroundRes(R.id.tv_course, R.drawable.transport_nor);
                holder.setTextColor(R.id.tv_course, mContext.getResources().getColor(R.color.text_33));
            }
        } else {
            holder.setBackgroundRes(R.id.tv_course, R.drawable.bg_button_lock);
            holder.setTextColor(R.id.tv_course, mContext.getResources().getColor(R.color.white));
        }
    }
}
