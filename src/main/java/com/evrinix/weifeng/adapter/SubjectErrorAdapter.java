/*
 * Lists wrong exam answers grouped by subject, showing question number, subject, full score, the
 * student's score and the correct options as letters. The position-taking convert binds the fields
 * and handles the first row, while the overload that also receives the previous item decides
 * whether a subject header and divider appear. toFormatAnswer turns the stored option indexes into
 * letters through toGetAnswerByNum.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamErorBean;

import java.util.List;

public class SubjectErrorAdapter extends BaseRcvAdapter<ExamErorBean.DataBean.ListBean.ErrorListBean> {

    public SubjectErrorAdapter(Context mContext, List<ExamErorBean.DataBean.ListBean.ErrorListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    /**
     * Left empty; rows are bound by the two overloads below.
     */
    @Override
    public void convert(ViewHolder holder, ExamErorBean.DataBean.ListBean.ErrorListBean bean, int itemViewType) {

    }

    @Override
    public void convert(int position, ViewHolder holder, ExamErorBean.DataBean.ListBean.ErrorListBean bean, int itemViewType) {
        if (itemViewType != -1) {
            // The arrow icon is reset to the down state on every bind.
            holder.setImageResource(R.id.iv_up_down, R.drawable.icon_down);
            holder.setText(R.id.tv_title, bean.number)
                    .setText(R.id.tv_subject, bean.subject_name)
                    .setText(R.id.tv_total_score, bean.paper_score)
                    .setText(R.id.tv_score, String.valueOf(bean.score))
                    .setText(R.id.tv_right_answer, "正确答案：" + toFormatAnswer(bean.paper_answer));
            // The first row always shows the subject header since no earlier item exists; the
            // divider stays hidden in both branches.
            if (position == 0) {
                holder.setVisible(R.id.ll_topMsg, true);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setVisible(R.id.ll_topMsg, false);
                holder.setVisible(R.id.view_divider, false);
            }
        }
    }

    // shows the subject header only where the subject changes from the previous item
    @Override
    public void convert(int position, int positionPre, ViewHolder holder, ExamErorBean.DataBean.ListBean.ErrorListBean errorListBean, ExamErorBean.DataBean.ListBean.ErrorListBean previousBean, int itemViewType) {
        if (itemViewType != -1) {
            // Requires a non-null subject_name on the current item. Consecutive items of the same
            // subject hide the header, and a change of subject shows header and divider together.
            if (errorListBean.subject_name.equals(previousBean.subject_name)) {
                holder.setVisible(R.id.ll_topMsg, false);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setVisible(R.id.ll_topMsg, true);
                holder.setVisible(R.id.view_divider, true);
            }
        }
    }


    // converts comma-separated option indexes ("0,2") to letters ("AC")
    private String toFormatAnswer(String answer) {
        String text = "";
        if (answer != null) {
            // A one-character answer skips splitting, e.g. "2" gives "C"; "1,3" splits into "1"
            // and "3" and gives "BD". Pieces outside 0 to 3, or with spaces such as " 2", add
            // nothing.
            if (answer.length() == 1) {
                text = toGetAnswerByNum(answer);
            } else {
                String[] arr = answer.split(",");
                StringBuilder sb = new StringBuilder();
                for (String num : arr) {
                    sb.append(toGetAnswerByNum(num));
                }
                text = sb.toString();
            }
        } else {
            text = "";
        }
        return text;
    }

    /**
     * Maps "0" through "3" onto A through D and returns an empty string for any other value.
     */
    private String toGetAnswerByNum(String num) {
        String text = "";
        if (num.equals("0")) {
            text = "A";
        } else if (num.equals("1")) {
            text = "B";
        } else if (num.equals("2")) {
            text = "C";
        } else if (num.equals("3")) {
            text = "D";
        }
        return text;
    }
}
