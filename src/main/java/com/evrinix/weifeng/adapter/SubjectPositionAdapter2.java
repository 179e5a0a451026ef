/*
 * Draws a score trend chart per row: each item's ExamLineView is fed that item's scores over past
 * exams, with row 0 and later rows given different scale values.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamLineBean;
import com.evrinix.weifeng.model.ExamPositionBean2;
import com.evrinix.weifeng.widget.ExamLineView;

import java.util.ArrayList;
import java.util.List;

public class SubjectPositionAdapter2 extends BaseRcvAdapter<ExamPositionBean2.DataBean.ListBean> {

    public SubjectPositionAdapter2(Context mContext, List<ExamPositionBean2.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ExamPositionBean2.DataBean.ListBean bean, int itemViewType) {

    }

    @Override
    public void convert(int position, ViewHolder holder, ExamPositionBean2.DataBean.ListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // The view under elv_subject must be an ExamLineView, or the cast throws
            // ClassCastException.
            ExamLineView examLineView = (ExamLineView) holder.getView(R.id.elv_subject);
            holder.setText(R.id.tv_subject_analysis, bean.subject_name);
            // first item is the total score, the rest are single subjects
            if (position == 0) {
                examLineView.setMaxScore(750, 150);
                examLineView.setDatas(initDateList(bean, 750));
            } else {
                examLineView.setMaxScore(150, 30);
                examLineView.setDatas(initDateList(bean, 150));
            }
        }
    }

    /**
     * Builds one ExamLineBean per score_list entry in list order, labelled by exam_date without
     * its first five characters; for a value shaped yyyy-MM-dd this leaves MM-dd. score_list must
     * be non-null and each exam_date at least five characters long, or substring throws.
     */
    private List<ExamLineBean> initDateList(ExamPositionBean2.DataBean.ListBean bean, int max) {
        List<ExamLineBean> beans = new ArrayList<>();
        for (ExamPositionBean2.DataBean.ListBean.ScoreListBean scoreListBean : bean.score_list) {
            beans.add(new ExamLineBean(scoreListBean.exam_date.substring(5), scoreListBean.student_score));
        }
        return beans;
    }
}
