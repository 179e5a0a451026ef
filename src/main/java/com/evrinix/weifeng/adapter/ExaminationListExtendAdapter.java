/*
 * Lists the sessions of one exam with a time span, a subject and a morning/afternoon label derived
 * from the start time. When mType is 0 the score view is hidden; any other value shows it with the
 * fixed text "56分".
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExaminationListEntity;

import java.util.List;

/**
 * 考试Item适配器
 */


public class ExaminationListExtendAdapter extends BaseRcvAdapter<ExaminationListEntity.DataBean.ListExamPlanBean> {
    private int mType;

    public ExaminationListExtendAdapter(Context context, int type, List<ExaminationListEntity.DataBean.ListExamPlanBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
        mType = type;
    }

    @Override
    public void convert(ViewHolder holder, ExaminationListEntity.DataBean.ListExamPlanBean data, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_day_time, data.time_start + "-" + data.time_end)
                    .setText(R.id.tv_day_class, data.exam_subject)
                    .setText(R.id.tv_day_type, getType(data.time_start));
            if (mType == 0) {
                holder.setVisible(R.id.tv_score, false);
            } else {
                holder.setVisible(R.id.tv_score, true);
                holder.setText(R.id.tv_score, "56" + "分");
            }

        }
    }

    private String getType(String time) {
        // Reads the first two characters as the hour: "08:30" gives 8, which is below 12, so 上午,
        // and "14:00" gives 下午. A non-numeric prefix leaves the label empty. A start time shorter
        // than two characters throws StringIndexOutOfBoundsException before the try.
        String hour = time.substring(0, 2);
        String label = "";
        try {
            label = Integer.parseInt(hour) < 12 ? "上午" : "下午";
        } catch (NumberFormatException e) {
        }
        return label;

    }
}
