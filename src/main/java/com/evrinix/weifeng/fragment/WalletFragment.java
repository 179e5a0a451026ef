/*
 * Shows the wallet balance and opens the wallet screens. On creation the label is filled from the
 * balance cached in shared preferences. On each resume a logged-in user's info is fetched again;
 * the reply is written back to that cache before the label is redrawn from it. Clicks on four of
 * the bound views start an activity when logged in, and the login screen otherwise; two of them
 * pass the cached child id along.
 */
package com.evrinix.weifeng.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.mine.RechargeActivity;
import com.evrinix.weifeng.activity.mine.RechargeToChildAccountActivity;
import com.evrinix.weifeng.activity.mine.TransportActivity;
import com.evrinix.weifeng.activity.mine.WalletNewActivity;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.BalanceEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.view_top_bar_height)
    View viewTopBarHeight;

    @Override
    protected int contentView() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initViews(View view) {
        // Sizes the spacer view so content starts below the status bar area; the helper is
        // provided by BaseFragment.
        setFullScreenTopViewHeight(viewTopBarHeight);

        // Cached value from the last successful fetch, so the label has something to show before
        // the request in onResume answers.
        String balance = SharePrefsUtil.getInstance().getString("user_balance");
        tvBalance.setText("￥" + balance);
    }

    @OnClick({R.id.rl_1, R.id.rl_0, R.id.rl_2, R.id.iv_recharge, R.id.tv_wallet_detail})
    public void viewClick(View v) {
        // The case is chosen by the clicked view's id; every handled case checks the login flag
        // first.
        switch (v.getId()) {
            case R.id.tv_wallet_detail:
                if (DemoApplication.getInstance().isLogin) {
                    startActivity(WalletNewActivity.class, false);
                } else {
                    startActivity(LoginActivity.class, true);
                }
                break;
            case R.id.iv_recharge:

                if (DemoApplication.getInstance().isLogin) {

                    startActivity(RechargeActivity.class, false);
                } else {
                    startActivity(LoginActivity.class, true);
                }
                break;
            case R.id.rl_1:

                if (DemoApplication.getInstance().isLogin) {
                    Bundle bundle = new Bundle();
                    // The child id is read from preferences at click time, so it reflects whatever
                    // was last stored under that key.
                    bundle.putString("child_id", SharePrefsUtil.getInstance().getString("child_id"));
                    startActivity(TransportActivity.class, false, bundle);
                } else {
                    startActivity(LoginActivity.class, true);
                }
                break;
            case R.id.rl_0:

                if (DemoApplication.getInstance().isLogin) {

                    Bundle bundle = new Bundle();
                    bundle.putString("child_id", SharePrefsUtil.getInstance().getString("child_id"));
                    startActivity(RechargeToChildAccountActivity.class, false, bundle);
                } else {
                    startActivity(LoginActivity.class, true);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, for example after coming back from the recharge or transfer
        // screen started in viewClick.
        getWalletMsg();
    }

    /**
     * * 获取钱包信息
     */
    private void getWalletMsg() {
        // Logged-out users send no request, so the label keeps the cached value set in initViews.
        if (DemoApplication.getInstance().isLogin) {
            String params = RequestParam.getInstance()
                    .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                    .json();
            ApiWebService.query(mContext, "loadUserInfo", params,
                    new ResponseStringCallBack(new ResponseListener() {
                        @Override
                        public void onSuccess(Object response) {
                            dismissProgressDialog();
                            BalanceEntity balanceEntity = JsonUtil.getObjFromJson(response.toString(), BalanceEntity.class);
                            // An empty platform_money is stored as "0.0", so the label reads
                            // "￥0.0" rather than a bare "￥".
                            SharePrefsUtil.getInstance().putString("user_balance",
                                    TextUtils.isEmpty(balanceEntity.data.platform_money) ? "0.0" : balanceEntity.data.platform_money);
                            // Reads the value back from preferences, so the label always shows
                            // exactly what was cached.
                            tvBalance.setText("￥" + SharePrefsUtil.getInstance().getString("user_balance"));
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // A failed request leaves both the cache and the label as they were.
                            dismissProgressDialog();
                        }
                    }));
        }
    }
}
