/*
 * Screen that tops up a chosen child's account through WeChat Pay. Setup picks which amount group
 * to show from the saved real name, lays out the child list as a grid and wires the amount radio
 * buttons. It then requests the child list and registers the WeChat API. The next-step button
 * sends the selected child and amount to the server, and passes the returned signed order to
 * WeChat. The payment outcome later arrives as a PayResultBean event on the main thread, which
 * opens the success screen. The three radio groups behave as one choice: checking a button clears
 * the other two groups, and the group listener stores the matching amount in money.
 */
package com.evrinix.weifeng.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.TransportAdapter;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.PayResultBean;
import com.evrinix.weifeng.model.TLOrderDesBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeToChildAccountActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;

    @BindView(R.id.rv_transport)
    RecyclerView mRv_transport;
    private TransportAdapter adapter;
    /**
     * This stays null until the child list response arrives; the response then replaces it with
     * its list, which is passed to the adapter.
     */
    private ArrayList<ChildListEntity.DataBean.ListBean> data;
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
     * Recipient sent as forUserId. It can come from the launching intent, from the loaded list's
     * preselection, or from a tap on a grid item.
     */
    private String child_id;
    private IWXAPI msgApi;
    /**
     * This is the amount sent as rechargeMoney. initViews overrides this default according to
     * which amount group it shows.
     */
    private double money = 100;
    private ChildListEntity.DataBean.ListBean child;

    @Override
    protected int contentView() {
        return R.layout.actiivty_recharge_to_child_account_2;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        mTv_top_title.setText("充值到孩子账户");
        // rgGroup0 holds the small amounts 0.01, 1 and 10, and rgGroup1 holds 100, 150 and 200.
        // When the saved real name contains the marker text, rgGroup0 is shown and money starts at
        // 0.01. Otherwise rgGroup1 is shown and money starts at 100. rgGroup2's visibility is not
        // changed here.
        if (!SharePrefsUtil.getInstance().getString("real_name").contains("测试")) {
            rgGroup0.setVisibility(View.GONE);
            rgGroup1.setVisibility(View.VISIBLE);
            money = 100;
        } else {
            rgGroup0.setVisibility(View.VISIBLE);
            rgGroup1.setVisibility(View.GONE);
            money = 0.01;
        }
        // The adapter starts with the current data, which is still null at this point. The list
        // response fills it through setDatas.
        adapter = new TransportAdapter(data);
        // This lays the children out three per row, scrolling vertically.
        mRv_transport.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mRv_transport.setAdapter(adapter);
        adapter.setOnItemClickListener(new TransportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap both highlights the item and makes that child the payment recipient.
                adapter.setPosition(position);
                child = data.get(position);
                child_id = child.student_user_id;
            }
        });
        // Each group gets the group listener, which sets money, and each button gets the button
        // listener, which clears the other groups.
        rgGroup2.setOnCheckedChangeListener(this);
        rgGroup1.setOnCheckedChangeListener(this);
        rgGroup0.setOnCheckedChangeListener(this);

        rb001.setOnCheckedChangeListener(this);
        rb1.setOnCheckedChangeListener(this);
        rb10.setOnCheckedChangeListener(this);
        rb100.setOnCheckedChangeListener(this);
        rb150.setOnCheckedChangeListener(this);
        rb200.setOnCheckedChangeListener(this);
        rb250.setOnCheckedChangeListener(this);
        rb300.setOnCheckedChangeListener(this);
        rb500.setOnCheckedChangeListener(this);
        getChildList();
        // msgApi must be created and registered here before pay() runs, because pay calls sendReq
        // on it.
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void loadDatas(Intent intent) {
        // If the launcher passes a child_id, getChildList's response preselects that child when
        // the id is in the list.
        if (intent != null && intent.getExtras() != null) {
            child_id = intent.getExtras().getString("child_id");
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_next_step})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next_step:
                pay();
                break;
        }
    }

    private void pay() {
        showProgressDialog();
        // The request carries the session token, the current money and the child_id. The other
        // values are fixed for every top-up from this screen.
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("isSelf", "1")
                .addParam("payType", "weixin")
                .addParam("rechargeMoney", money)
                .addParam("orderType", "4")
                .addParam("appType", "weifeng")
                .addParam("forUserId", child_id)
                .json();
        ApiWebService.query(this, "loadOrderPayInfo", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                TLOrderDesBean entity = JsonUtil.getObjFromJson(obj.toString(), TLOrderDesBean.class);
                // Code 200 means the order was created. Any other code only shows the server's
                // message, and WeChat is not called.
                if (entity.code == 200) {
                    // This copies the server's signed prepay fields into the WeChat request
                    // unchanged. packageX maps to packageValue and paySign maps to sign.
                    PayReq request = new PayReq();
                    request.appId = entity.data.appId;
                    request.partnerId = entity.data.partnerId;
                    request.prepayId = entity.data.prepayId;
                    request.packageValue = entity.data.packageX;
                    request.nonceStr = entity.data.nonceStr;
                    request.timeStamp = entity.data.timeStamp;
                    request.sign = entity.data.paySign;
                    msgApi.sendReq(request);
                    // cur_source is set to 0, the same source value that onDataSynEvent accepts.
                    // cur_money keeps the amount so the success screen can show it after WeChat
                    // returns.
                    DemoApplication.cur_source = 0;
                    DemoApplication.cur_money = money;
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException ex) {
                // A failed request only closes the progress dialog; no message is shown.
                dismissProgressDialog();
            }
        }));
    }

    /**
     * 获取孩子列表
     */
    private void getChildList() {
        showProgressDialog();
        String params = RequestParam.getInstance()
                .json();
        ApiWebService.query(this, "loadChildList", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                ChildListEntity entity = JsonUtil.getObjFromJson(obj.toString(), ChildListEntity.class);
                if (entity.code == 200) {
                    data = entity.data.list;
                    adapter.setDatas(data);
                    // The first child is the default. The loop then checks every entry against
                    // child_id, and a match replaces the default. child_id is finally rewritten to
                    // the chosen child's id. For example, with no child_id from the intent, the
                    // first child becomes the recipient.
                    if (data != null && data.size() > 0) {
                        child = data.get(0);
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).student_user_id.equals(child_id)) {
                                adapter.setPosition(i);
                                child = data.get(i);
                            }
                        }
                        child_id = child.student_user_id;
                    }
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException ex) {
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This listener only clears the groups that do not own the button. For example, rb_150
        // belongs to rgGroup1, so it clears rgGroup0 and rgGroup2. isChecked is not consulted, so
        // the same clearing also runs when a button becomes unchecked.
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
        // clearCheck reports checkedId -1, which matches no case. Clearing a group therefore
        // leaves money at its last selected value.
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
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initViews, so the activity stops receiving payment
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultBean bean) {
        // Only events with source 0 and state 0 open the success screen; any other result is
        // ignored here.
        if (bean.source == 0 && bean.state == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "充值到孩子账户");
            // The displayed amount comes from the global value saved in pay(), not from this
            // activity's current money field.
            bundle.putString("money", String.valueOf(DemoApplication.cur_money));
            startActivity(RechargeSuccessActivity.class, true, bundle);
        }
    }
}
