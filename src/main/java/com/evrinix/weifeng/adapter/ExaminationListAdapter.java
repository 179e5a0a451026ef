/*
 * Builds an exam list in which each row shows the date, the remaining days and an exam-type icon,
 * and hosts a nested ExaminationListExtendAdapter for that exam's sessions. The constructor's type
 * is kept in mType and handed to every nested adapter, which uses it to hide or show scores. The
 * overload that also receives the previous bean hides the icon when the exam type repeats, so only
 * the first exam of a run shows it.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExaminationListEntity;

import java.util.List;

public class ExaminationListAdapter extends BaseRcvAdapter<ExaminationListEntity.DataBean> {

    private int mType;

    public ExaminationListAdapter(Context context, int type, List<ExaminationListEntity.DataBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
        mType = type;
    }

    @Override
    public void convert(ViewHolder holder, ExaminationListEntity.DataBean data, int itemViewType) {

        if (itemViewType != -1) {
            holder.setText(R.id.tv_exam_date, data.exam_date)//设置考试时间
                    .setText(R.id.tv_rest_days, data.day_long);//设置剩余天数

            // Only the exact name 期中考试 picks exam_middle; every other name, null included, gets
            // exam_final.
            holder.setImageResource(R.id.iv_exam_type, "期中考试".equals(data.exam_type_name) ? R.drawable.exam_middle : R.drawable.exam_final);

            ExaminationListExtendAdapter adapter =
                    new ExaminationListExtendAdapter(holder.getConvertView().getContext(), mType, data.listExamPlan, R.layout.empty_view, R.layout.item_exam_extend);
            holder.setExtendAdapter(R.id.rv_exam_extand, adapter);
        }
    }

    @Override
    public void convert(int position, int positionPre, ViewHolder holder, ExaminationListEntity.DataBean listBean, ExaminationListEntity.DataBean previousBean, int itemViewType) {
        super.convert(position, positionPre, holder, listBean, previousBean, itemViewType);
        if (itemViewType != -1) {
            //考试类型是否跟上一个Bean一样，一样的话就隐藏
            if (listBean.exam_type_name.equals(previousBean.exam_type_name)) {
                holder.setVisible(R.id.iv_exam_type, false);
            } else
                holder.setVisible(R.id.iv_exam_type, true);
        }

    }

}
