/*
 * Wallet top-up screen where the user picks an amount from three radio groups, requests a WeChat
 * Pay order from the server and hands the returned signed fields to the WeChat SDK. initViews
 * picks the visible group from the stored real_name, wires the listeners and registers with
 * EventBus and WeChat. The group listener keeps money in step with the checked button, while the
 * button listener clears the other groups. After sending the request, pay records money and a
 * source of 0 in DemoApplication statics. onDataSynEvent opens the success screen with that stored
 * amount when a PayResultBean with source 0 and state 0 arrives.
 */
package com.evrinix.weifeng.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.PayResultBean;
import com.evrinix.weifeng.model.TLOrderDesBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, PlatformActionListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;

    @BindView(R.id.rg_group0)
    RadioGroup rgGroup0;
    @BindView(R.id.rg_group1)
    RadioGroup rgGroup1;
    @BindView(R.id.rg_group2)
    RadioGroup rgGroup2;

    @BindView(R.id.rb_001)
    RadioButton rb001;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_10)
    RadioButton rb10;

    @BindView(R.id.rb_100)
    RadioButton rb100;
    @BindView(R.id.rb_150)
    RadioButton rb150;
    @BindView(R.id.rb_200)
    RadioButton rb200;

    @BindView(R.id.rb_250)
    RadioButton rb250;
    @BindView(R.id.rb_300)
    RadioButton rb300;
    @BindView(R.id.rb_500)
    RadioButton rb500;

    /**
     * Amount sent as rechargeMoney. It starts at 100, initViews resets it to 0.01 or 100 to match
     * the group it shows, and the RadioGroup listener then overwrites it on each check.
     */
    private double money = 100;
    /**
     * WeChat API handle created in initViews. pay uses it, so pay must not run before initViews.
     */
    private IWXAPI msgApi;

    @Override
    protected int contentView() {
        return R.layout.actiivty_recharge;
    }

    @Override
    protected void initViews() {
        // Must be matched by the unregister in onDestroy, otherwise the bus keeps holding and
        // delivering to this finished activity.
        EventBus.getDefault().register(this);
        mTv_top_title.setText(R.string.recharge_to_wallet);

        // Accounts whose stored real_name contains this marker see group 0 (0.01, 1, 10) instead
        // of group 1 (100, 150, 200), and money starts at the first amount of whichever group is
        // shown. Group 2 keeps its layout visibility either way.
        if(SharePrefsUtil.getInstance().getString("real_name").contains("测试")){
            rgGroup0.setVisibility(View.VISIBLE);
            rgGroup1.setVisibility(View.GONE);

            money = 0.01;
        }else {
            rgGroup0.setVisibility(View.GONE);
            rgGroup1.setVisibility(View.VISIBLE);

            money = 100;
        }

        // Each group reports its checked id to update money. A RadioGroup only keeps one button
        // checked inside itself, so the groups alone cannot keep a single amount across all three.
        rgGroup2.setOnCheckedChangeListener(this);
        rgGroup1.setOnCheckedChangeListener(this);
        rgGroup0.setOnCheckedChangeListener(this);

        // The per-button listeners supply the exclusivity across groups: checking a button in one
        // group clears the other two.
        rb001.setOnCheckedChangeListener(this);
        rb1.setOnCheckedChangeListener(this);
        rb10.setOnCheckedChangeListener(this);

        rb100.setOnCheckedChangeListener(this);
        rb150.setOnCheckedChangeListener(this);
        rb200.setOnCheckedChangeListener(this);

        rb250.setOnCheckedChangeListener(this);
        rb300.setOnCheckedChangeListener(this);
        rb500.setOnCheckedChangeListener(this);

        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.rl_back, R.id.btn_next_step})
    public void viewClick(View v) {
        // Both ids reach this method through the binder's debouncing click listeners.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next_step:
                pay();

                break;

        }
    }

    private void pay() {
        // The dialog stays up until one of the callbacks below dismisses it.
        showProgressDialog();
        // Order request for a self top-up paid by WeChat. rechargeMoney is whatever the last
        // checked button set, or the initViews default if no button was touched.
        String json = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("isSelf", "1")
                .addParam("payType", "weixin")
                .addParam("rechargeMoney", money)
                .addParam("orderType", "4")
                .addParam("appType", "weifeng")
                .addParam("forUserId", "")
                .json();
        ApiWebService.query(this, "loadOrderPayInfo", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                // Code 200 means the order was created. Any other code shows the server's msg and
                // sends nothing to WeChat.
                TLOrderDesBean bean = JsonUtil.getObjFromJson(result.toString(), TLOrderDesBean.class);
                if (bean.code == 200) {
                    // Copies the server's prepay fields one to one into the SDK request, with
                    // packageX supplying packageValue and paySign supplying sign.
                    PayReq req = new PayReq();
                    req.appId = bean.data.appId;
                    req.partnerId = bean.data.partnerId;
                    req.prepayId = bean.data.prepayId;
                    req.packageValue = bean.data.packageX;
                    req.nonceStr = bean.data.nonceStr;
                    req.timeStamp = bean.data.timeStamp;
                    req.sign = bean.data.paySign;
                    // The payment outcome is not returned by this call; onDataSynEvent reacts to a
                    // later PayResultBean.
                    msgApi.sendReq(req);
                    // Source 0 and the amount are kept in statics because onDataSynEvent accepts
                    // only source 0 and reads the amount back from cur_money, not from this
                    // activity's field.
                    DemoApplication.cur_source = 0;
                    DemoApplication.cur_money = money;
                } else {
                    showMsg(bean.msg);
                }

            }

            @Override
            public void onFail(ApiException e) {
                // The failure path also dismisses the dialog so it cannot stay up, then shows a
                // generic retry message.
                dismissProgressDialog();
                showMsg("获取数据出错，请重试");
            }
        }));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_001:
                rgGroup1.clearCheck();
                rgGroup2.clearCheck();
                break;
            case R.id.rb_1:
                rgGroup1.clearCheck();
                rgGroup2.clearCheck();
                break;
            case R.id.rb_10:
                rgGroup1.clearCheck();
                rgGroup2.clearCheck();
                break;
            case R.id.rb_100:
                rgGroup0.clearCheck();
                rgGroup2.clearCheck();
                break;
            case R.id.rb_150:
                rgGroup0.clearCheck();
                rgGroup2.clearCheck();
                break;
            case R.id.rb_200:
                rgGroup0.clearCheck();
                rgGroup2.clearCheck();
                break;

            case R.id.rb_250:
                rgGroup0.clearCheck();
                rgGroup1.clearCheck();
                break;
            case R.id.rb_300:
                rgGroup0.clearCheck();
                rgGroup1.clearCheck();
                break;
            case R.id.rb_500:
                rgGroup0.clearCheck();
                rgGroup1.clearCheck();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_001:
                money = 0.01;
                break;
            case R.id.rb_1:
                money = 1;
                break;
            case R.id.rb_10:
                money = 10;
                break;
            case R.id.rb_100:
                money = 100;
                break;
            case R.id.rb_150:
                money = 150;
                break;
            case R.id.rb_200:
                money = 200;
                break;
            case R.id.rb_250:
                money = 250;
                break;
            case R.id.rb_300:
                money = 300;
                break;
            case R.id.rb_500:
                money = 500;
                break;
        }
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, events posted to the bus are no longer delivered to this activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the handler can start the next activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultBean event) {
        // Only source 0 with state 0 moves on, and any other event leaves the user on this screen.
        // The amount comes from DemoApplication.cur_money as String.valueOf of a double, so a 150
        // top-up is passed as "150.0".
        if (event.source == 0 && event.state == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "钱包充值");
            bundle.putString("money", String.valueOf(DemoApplication.cur_money));
            startActivity(RechargeSuccessActivity.class, true, bundle);
        }
    }
}
