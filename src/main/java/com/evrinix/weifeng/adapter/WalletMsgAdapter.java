/*
 * Fills wallet transaction rows. The amount, time, order number, balance and result shown are the
 * same fixed text for every row, whatever the item holds. The position-taking override then labels
 * even positions as income and odd ones as expense.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.WalletListEntity;

import java.util.List;

public class WalletMsgAdapter extends BaseRcvAdapter<WalletListEntity.DataBean.ListBean> {

    public WalletMsgAdapter(Context mContext, List<WalletListEntity.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, WalletListEntity.DataBean.ListBean data, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_money, "￥500");
            holder.setText(R.id.tv_time, "2018-03-17 08:08:08");
            holder.setText(R.id.tv_order_no, "4874132154654");
            holder.setText(R.id.tv_balance, "￥200");
            holder.setText(R.id.tv_result, "转账完成");
        }
    }

    @Override
    public void convert(int position, ViewHolder holder, WalletListEntity.DataBean.ListBean listBean, int itemViewType) {
        // The base class binding runs first, then the position decides the row's type labels and
        // amount color.
        super.convert(position, holder, listBean, itemViewType);
        if (itemViewType != -1) {
            // Positions 0, 2, 4 get the income labels with green amount text; positions 1, 3, 5
            // get the expense labels with dark text. Colors come from the resources of the row
            // view's context.
            if (position % 2 == 0) {
                holder.setText(R.id.tv_msg_type, "入账金额");
                holder.setTextColor(R.id.tv_money, holder.getConvertView().getContext().getResources().getColor(R.color.green_text));
                holder.setText(R.id.tv_type, "收入");
                holder.setText(R.id.tv_purpose, "微信支付");
            } else {
                holder.setText(R.id.tv_msg_type, "出账金额");
                holder.setTextColor(R.id.tv_money, holder.getConvertView().getContext().getResources().getColor(R.color.text_33));
                holder.setText(R.id.tv_type, "支出");
                holder.setText(R.id.tv_purpose, "转账一卡通");
            }
        }
    }
}
