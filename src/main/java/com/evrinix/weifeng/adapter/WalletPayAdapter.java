/*
 * Binds wallet records to list rows through BaseRcvAdapter. Each row's purpose text, sign and
 * color come from whether order_type_code is "income".
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.WalletListEntity;

import java.util.List;

/**
 * Rows of the wallet records: what the record was for, when, and the amount, green and signed +
 * for income, signed - for expenditure.
 */
public class WalletPayAdapter extends BaseRcvAdapter<WalletListEntity.DataBean.ListBean> {

    public WalletPayAdapter(Context mContext, List<WalletListEntity.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, WalletListEntity.DataBean.ListBean data, int itemViewType) {
        // Rows of view type -1 are skipped and keep their layout as inflated.
        if (itemViewType != -1) {
            boolean income = "income".equals(data.order_type_code);
            holder.setText(R.id.tv_purpose, income ? "微信支付" : "转账一卡通 " + data.for_user_name);
            holder.setText(R.id.tv_time, data.create_time);
            // An income of 5 becomes +5.00 in green, and an expenditure of 5 becomes -5.00 in the
            // text_33 color.
            holder.setText(R.id.tv_money, (income ? "+" : "-") + String.format("%.2f", data.order_amount));
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(income ? R.color.green_text : R.color.text_33));
        }
    }
}
