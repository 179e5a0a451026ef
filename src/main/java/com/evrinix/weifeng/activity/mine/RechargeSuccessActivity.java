/*
 * Result screen that shows a title and an amount taken from the launching intent's extras. Its
 * back row is hidden, leaving the finish button as the on-screen way out.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class RechargeSuccessActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;

    @Override
    protected int contentView() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rlBack.setVisibility(View.GONE);

        // Without extras, the layout's default title and amount stay. RechargeActivity passes a
        // double as text, so 150 shows as ￥150.0元, and a missing money extra shows as null.
        if(getIntent() != null && getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            tvTopTitle.setText(title);
            tvMoney.setText("￥" + getIntent().getExtras().getString("money") + "元");

            // Only this title swaps in the transfer icon, while the recharge title keeps the
            // layout's image.
            if("转账结果".equals(title)){
                ivSuccess.setImageResource(R.drawable.transport_success);
            }
        }
    }

    @OnClick({R.id.btn_finish})
    public void viewClick(View v){
        switch(v.getId()){
            case R.id.btn_finish:
                finish();
                break;
        }
    }
}
