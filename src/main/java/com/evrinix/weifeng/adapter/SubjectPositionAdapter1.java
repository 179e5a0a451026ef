/*
 * Shows per-subject exam results with score, class rank and grade rank, plus the class and grade
 * rank changes, each colored by direction.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.graphics.Color;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamPositionBean;

import java.util.List;

public class SubjectPositionAdapter1 extends BaseRcvAdapter<ExamPositionBean.DataBean.SubjectListBean> {

    public SubjectPositionAdapter1(Context mContext, List<ExamPositionBean.DataBean.SubjectListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Left empty; rows are bound by the position-taking override.
     */
    @Override
    public void convert(ViewHolder holder, ExamPositionBean.DataBean.SubjectListBean bean, int itemViewType) {

    }

    @Override
    public void convert(int position, ViewHolder holder, ExamPositionBean.DataBean.SubjectListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // Numbers are passed through String.valueOf before reaching setText.
            holder.setText(R.id.tv_subject_name, bean.subject_name)
                    .setText(R.id.tv_score, String.valueOf(bean.student_score))
                    .setText(R.id.tv_class_rank, String.valueOf(bean.class_rank))
                    .setText(R.id.tv_grade_rank, String.valueOf(bean.grade_rank));
            // A change containing "-" is shown red and unchanged, e.g. "-4"; otherwise it is shown
            // green with "+" in front, so "5" becomes "+5". The field must be non-null.
            if (bean.class_advance_or_retreat.contains("-")) {
                holder.setTextColor(R.id.tv_up_down_class, Color.RED);
                holder.setText(R.id.tv_up_down_class, bean.class_advance_or_retreat);
            } else {
                holder.setTextColor(R.id.tv_up_down_class, Color.GREEN);
                holder.setText(R.id.tv_up_down_class, "+" + bean.class_advance_or_retreat);
            }
            // Same rule as the class change, applied independently, so one row can show a red
            // class change next to a green grade change.
            if (bean.grade_advance_or_retreat.contains("-")) {
                holder.setTextColor(R.id.tv_up_down_grade, Color.RED);
                holder.setText(R.id.tv_up_down_grade, bean.grade_advance_or_retreat);
            } else {
                holder.setTextColor(R.id.tv_up_down_grade, Color.GREEN);
                holder.setText(R.id.tv_up_down_grade, "+" + bean.grade_advance_or_retreat);
            }
        }
    }
}
