/*
 * Binds each public-course item of a RecyclerView list to its row, showing the course name and the
 * teacher name, each behind a fixed label prefix.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.PublicCourseOnlineEntity;

import java.util.List;

public class PublicCourseOnlineAdapter extends BaseRcvAdapter<PublicCourseOnlineEntity.DataBean.ListPublicBean> {

    public PublicCourseOnlineAdapter(Context mContext, List<PublicCourseOnlineEntity.DataBean.ListPublicBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PublicCourseOnlineEntity.DataBean.ListPublicBean listBean, int itemViewType) {
        // Rows whose view type is -1 are left unbound; every other row reads course_name and
        // teacher_name, and a null field shows as the text "null" because it is joined by string
        // concatenation.
        if (itemViewType != -1) {
            holder.setText(R.id.tv_course_name, "课程名称：" + listBean.course_name)
                    .setText(R.id.tv_teacher_name, "主讲老师：" + listBean.teacher_name);
        }
    }
}
