/*
 * Lists past exam results, one row per exam with date, total score, class rank, grade rank and a
 * colored change in class rank.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.graphics.Color;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamHistoryBean;

import java.util.List;

public class ScoreHistoryAdapter extends BaseRcvAdapter<ExamHistoryBean.DataBean.ListBean> {

    private String totalScoreList;

    public ScoreHistoryAdapter(Context mContext, List<ExamHistoryBean.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }


    public void setTotalScoreList(String msg) {
        totalScoreList = msg;
    }

    @Override
    public void convert(ViewHolder holder, ExamHistoryBean.DataBean.ListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // Numeric fields go through String.valueOf so that setText receives text rather than a
            // number.
            holder.setText(R.id.tv_exam_time, bean.exam_date)
                    .setText(R.id.tv_exam_total_scores, String.valueOf(bean.student_score))
                    .setText(R.id.tv_class_rank, String.valueOf(bean.class_rank))
                    .setText(R.id.tv_grade_rank, String.valueOf(bean.grade_rank));

            // A value containing "-" is treated as a drop and shown red as it is, e.g. "-3";
            // anything else is shown green with "+" prepended, so "2" becomes "+2" and "0" becomes
            // "+0". The field must be non-null.
            if (bean.class_advance_or_retreat.contains("-")) {
                holder.setTextColor(R.id.tv_up_down, Color.RED);
                holder.setText(R.id.tv_up_down, bean.class_advance_or_retreat);
            } else {
                holder.setTextColor(R.id.tv_up_down, Color.GREEN);
                holder.setText(R.id.tv_up_down, "+" + bean.class_advance_or_retreat);
            }
        }
    }

}
