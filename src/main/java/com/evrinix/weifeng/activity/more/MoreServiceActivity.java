/*
 * Shows the more-service screen and handles taps on its back row and its item rows in a single
 * onClick. The binder attaches this handler to every id listed in @OnClick, and onClick picks the
 * action from the clicked view's id.
 */
package com.evrinix.weifeng.activity.more;

import android.view.View;

import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.wallet.WalletActivity;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class MoreServiceActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        // The base class inflates this layout. It must contain every id named in @OnClick, because
        // binding requires each one.
        return R.layout.activity_more_service;
    }


    /**
     * An id added here also needs a case in the switch below. The switch has no default, so an
     * unmatched id does nothing.
     */
    @OnClick({R.id.rl_back, R.id.ll_more_cy_item1, R.id.ll_more_cy_item2, R.id.ll_more_cy_item3, R.id.ll_more_cy_item4, R.id.ll_more_zqfw_item1, R.id.ll_more_zqfw_item2, R.id.ll_more_zqfw_item3, R.id.ll_more_zqfw_item4, R.id.ll_more_tsfw_item1, R.id.ll_more_tsfw_item2, R.id.ll_more_tsfw_item3, R.id.ll_more_tsfw_item4, R.id.ll_more_tsfw_item5, R.id.ll_more_tsfw_item6, R.id.ll_more_tsfw_item7, R.id.ll_more_tsfw_item8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Closes this screen and returns to the one that started it.
                this.finish();
                break;
            case R.id.ll_more_cy_item1:
                // Only this row and the first zqfw row navigate. Both go through the base-class
                // startActivity helper with the flag false.
                startActivity(WalletActivity.class, false);
                break;
            case R.id.ll_more_cy_item2:

                break;
            case R.id.ll_more_cy_item3:

                break;
            case R.id.ll_more_cy_item4:

                break;

            case R.id.ll_more_zqfw_item1:
                startActivity(HomeActivity.class, false);
                break;
            case R.id.ll_more_zqfw_item2:

                break;
            case R.id.ll_more_zqfw_item3:

                break;
            case R.id.ll_more_zqfw_item4:

                break;

            case R.id.ll_more_tsfw_item1:

                break;
            case R.id.ll_more_tsfw_item2:

                break;
            case R.id.ll_more_tsfw_item3:

                break;
            case R.id.ll_more_tsfw_item4:

                break;
            case R.id.ll_more_tsfw_item5:

                break;
            case R.id.ll_more_tsfw_item6:

                break;
            case R.id.ll_more_tsfw_item7:

                break;
            case R.id.ll_more_tsfw_item8:

                break;
        }
    }
}
