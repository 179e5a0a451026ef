/*
 * Fills a detail page from one wallet record passed as a Serializable extra. The labels, the
 * amount's color and the purpose text are all chosen by whether the record's order_type_code is
 * "income".
 */
package com.evrinix.weifeng.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.WalletListEntity;

/** One wallet record, handed over as the extra "wallet_data". */
public class WalletMsgActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_wallet_msg;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.wallet_record);
        closeOnBack();
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            WalletListEntity.DataBean.ListBean data = (WalletListEntity.DataBean.ListBean) intent.getExtras().getSerializable("wallet_data");
            // Any order_type_code other than "income", null included, is shown as expenditure.
            boolean income = "income".equals(data.order_type_code);
            text(R.id.tv_msg_type, income ? "入账金额" : "出账金额");
            // The amount is formatted to two decimals, so 12.5 shows as ￥12.50; unlike the list
            // rows, the detail carries no sign.
            text(R.id.tv_money, "￥" + String.format("%.2f", data.order_amount));
            ((TextView) findViewById(R.id.tv_money)).setTextColor(getResources().getColor(income ? R.color.green_text : R.color.text_33));
            text(R.id.tv_type, income ? "收入" : "支出");
            // Income reads as a WeChat payment, while expenditure names the transfer's target from
            // for_user_name.
            text(R.id.tv_purpose, income ? "微信支付" : "转账一卡通 " + data.for_user_name);
            text(R.id.tv_time, data.create_time);
            text(R.id.tv_order_no, data.order_number);
            // The balance uses the same two-decimal format as the amount.
            text(R.id.tv_balance, "￥" + String.format("%.2f", data.platform_money));
            text(R.id.tv_result, data.order_status);
        }
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
