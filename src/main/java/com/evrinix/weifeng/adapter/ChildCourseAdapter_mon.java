/*
 * List-view adapter that shows one course per row by writing the DetailBean's ga_course_name into
 * tv_cname. Nothing else of the bean is used.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.AbsBaseAdapter;
import com.evrinix.weifeng.model.WeekCourseBean;

public class ChildCourseAdapter_mon extends AbsBaseAdapter<WeekCourseBean.DataBean.ListBean.DetailBean> {
    /**
     * isNeedToRemember and resid go straight to AbsBaseAdapter; resid is the row layout, which
     * must contain tv_cname.
     */
    public ChildCourseAdapter_mon(Context context, boolean isNeedToRemember, int resid) {
        super(context, isNeedToRemember, resid);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder viewHolder, WeekCourseBean.DataBean.ListBean.DetailBean data) {
        viewHolder.bindTextView(R.id.tv_cname, data.ga_course_name);
    }
}
