/*
 * Binds one card per exam subject: the subject's first character in a badge, the paper name, class
 * count, class and grade averages, and a histogram fed with four score-segment counts. The
 * three-argument convert fills the text and the chart. The position-aware overload only alternates
 * the badge background between two drawables.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamAnalysisBean;
import com.evrinix.weifeng.widget.ExamHistogramView;

import java.util.List;

public class ExamAnalysisAdapter extends BaseRcvAdapter<ExamAnalysisBean.DataBean.SubjectListBean> {
    public ExamAnalysisAdapter(Context context, List<ExamAnalysisBean.DataBean.SubjectListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, ExamAnalysisBean.DataBean.SubjectListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // charAt(0) needs a non-empty subjectName; an empty name throws
            // StringIndexOutOfBoundsException.
            holder.setText(R.id.tv_course_bg, bean.subjectName.charAt(0) + "")
                    .setText(R.id.tv_course, bean.subjectName)
                    .setText(R.id.tv_exam_name, bean.paperName)
                    .setText(R.id.tv_class_num, bean.classNum + "个班")
                    .setText(R.id.tv_class_average_score, bean.classAverageScore + "分")
                    .setText(R.id.tv_grade_average_score, bean.gradeAverageScore + "分");
            //初始化智能统计，数据
            ExamHistogramView examAnalysisView = (ExamHistogramView) holder.getView(R.id.eav_exam_analysis);
            // Index 0 of the array holds type4 and index 3 holds type1, so the histogram receives
            // the segments in reverse type order.
            int[] segmentCounts = {bean.scoreSegment.type4, bean.scoreSegment.type3, bean.scoreSegment.type2, bean.scoreSegment.type1};
            examAnalysisView.setRangNums(segmentCounts);
        }
    }


    @Override
    public void convert(int position, ViewHolder holder, ExamAnalysisBean.DataBean.SubjectListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // Positions 0, 2 and 4 get bg_exam_chinese and positions 1, 3 and 5 get bg_exam_math,
            // whatever the subject.
            if (position % 2 == 0) {
                holder.setBackgroundRes(R.id.tv_course_bg, R.drawable.bg_exam_chinese);
            } else
                holder.setBackgroundRes(R.id.tv_course_bg, R.drawable.bg_exam_math);


        }
    }
}
