/*
 * Screen for moving money from the wallet to a child's one-card account. On setup it shows the
 * stored balance, chooses which preset-amount radio group is visible and the default amount, and
 * requests the child list. From that list it preselects the child whose id came in the launch
 * intent. The three radio groups act as one choice: checking a button clears the other groups, and
 * the group callback maps the checked id to the amount. Next step needs a selected child and a
 * balance that covers the amount, then posts the transfer and opens the result screen on code 200.
 */
package com.evrinix.weifeng.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.TransportAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.OrderDesBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Registered as both listener kinds: the RadioGroup callback sets the amount, and the
 * CompoundButton callback keeps one button checked across all three groups.
 */
public class TransportActivity extends BaseAppCompatActivity implements RadioGroup
        .OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_top_money)
    TextView mTv_top_money;
    @BindView(R.id.et_transport_money)
    EditText mEt_money;
    @BindView(R.id.rv_transport)
    RecyclerView mRv_transport;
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
    @BindView(R.id.tv_banlance)
    TextView mTv_banlance;
    private TransportAdapter adapter;
    /**
     * Amount to transfer. initViews resets it to match the visible group, and after that only the
     * group callback changes it.
     */
    private double money = 100;
    /**
     * Student id from the launch extras. When it is absent it stays null, and the first child in
     * the list remains selected.
     */
    private String child_id;
    /**
     * Transfer target. It is null until the child list loads or an item is tapped, and next step
     * checks for that.
     */
    private ChildListEntity.DataBean.ListBean child;
    private ArrayList<ChildListEntity.DataBean.ListBean> data;
    /**
     * Wallet balance parsed from preferences, compared exactly against the amount before a
     * transfer.
     */
    private BigDecimal mBd_banlance;


    @Override
    protected int contentView() {
        return R.layout.actiivty_transport;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText("转账一卡通");

        // A stored real name containing the given text shows group 0 (0.01, 1, 10) with a default
        // of 0.01. Any other name shows group 1 (100, 150, 200) with a default of 100. Group 2
        // keeps its layout visibility either way.
        if (!SharePrefsUtil.getInstance().getString("real_name").contains("测试")) {
            rgGroup0.setVisibility(View.GONE);
            rgGroup1.setVisibility(View.VISIBLE);

            money = 100;
        } else {
            rgGroup0.setVisibility(View.VISIBLE);
            rgGroup1.setVisibility(View.GONE);
            money = 0.01;
        }

        String balance = SharePrefsUtil.getInstance().getString("user_balance");
        mTv_banlance.setText("￥"+balance);
        // The stored balance is a plain decimal string, or empty while the wallet tab has not
        // got it yet, which counts as "0.0" as the wallet tab stores an empty balance. It is
        // parsed once here and not refreshed while the screen is open.
        mBd_banlance = new BigDecimal(TextUtils.isEmpty(balance) ? "0.0" : balance);

        // The layout's text is used as a format pattern filled with a fixed "1000". If the text
        // has no placeholder, it is left unchanged.
        mTv_top_money.setText(String.format(mTv_top_money.getText().toString(), "1000"));


        // data is still null at this point. The list reaches the adapter later through setDatas,
        // when the loadChildList reply arrives.
        adapter = new TransportAdapter(data);
        // Child items are laid out in three vertical columns.
        mRv_transport.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager
                .VERTICAL, false));
        mRv_transport.setAdapter(adapter);
        adapter.setOnItemClickListener(new TransportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap marks the item in the adapter and makes that child the transfer target.
                adapter.setPosition(position);
                child = data.get(position);
            }
        });

        // Every group and every button reports to this activity, so both onCheckedChanged
        // overloads see each change.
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

    }

    @Override
    protected void loadDatas(Intent intent) {
        // child_id is read only later, inside the child-list reply.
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
                // Without a loaded child (the child list failed or was empty) there is no target.
                if (child == null) {
                    showMsg("请选择孩子");
                    break;
                }
                // compareTo returns -1 when the balance is lower. A balance of 50 against 100
                // blocks the transfer, while an equal balance of 100 passes. BigDecimal.valueOf
                // turns 0.01 into exactly 0.01, so the small preset compares without binary
                // rounding.
                if (mBd_banlance.compareTo(BigDecimal.valueOf(money))==-1) {
                    showMsg("钱包余额不足支付上次转账操作");
                }else{
                    transport();
                }
                break;

        }
    }

    /**
     * 转帐
     */
    private void transport() {
        showProgressDialog();

        // isSelf is always "1" and forUserId is the selected child's student id. The amount is
        // sent as the double held in money.
        String json = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("isSelf", "1")
                .addParam("forUserId", child.student_user_id)
                .addParam("appType", "weifeng")
                .addParam("transferMoney", money)
                .json();

        ApiWebService.query(this, "transferToOneCard", json, new
                ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        // The reply is parsed into OrderDesBean. Only code 200 counts as success,
                        // and the server's msg is shown in both branches.
                        OrderDesBean entity = JsonUtil.getObjFromJson(obj.toString(),
                                OrderDesBean.class);
                        if (entity.code == 200) {
                            showMsg(entity.msg);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "转账结果");
                            // The result screen gets the amount as String.valueOf of a double, so
                            // 100 becomes "100.0" and 0.01 stays "0.01".
                            bundle.putString("money",String.valueOf(money));
                            startActivity(RechargeSuccessActivity.class, true, bundle);
                        } else {
                            showMsg(entity.msg);
                        }
                    }

                    @Override
                    public void onFail(ApiException ex) {
                        // A failed request only closes the dialog; no message is shown here.
                        dismissProgressDialog();

                    }
                }));
    }


    /**
     * 获取当前学生列表
     */
    private void getChildList() {
        showProgressDialog();

        // No parameters are added before the request body is built.
        String json = RequestParam.getInstance()
                .json();

        ApiWebService.query(this, "loadChildList", json, new
                ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        ChildListEntity entity = JsonUtil.getObjFromJson(obj.toString(),
                                ChildListEntity.class);
                        if (entity.code == 200) {
                            // The adapter receives the list even when it is null or empty; a child
                            // is only selected when the list is non-empty.
                            data = entity.data.list;
                            adapter.setDatas(data);
                            if (data != null && data.size() > 0) {
                                // The first child is the default target. The loop then moves the
                                // selection to each child whose student id equals child_id, so the
                                // last match wins and a null child_id leaves the first child
                                // selected.
                                child = data.get(0);
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).student_user_id.equals(child_id)) {
                                        adapter.setPosition(i);
                                        child = data.get(i);
                                    }
                                }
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

    /**
     * Keeps a single choice across the three groups: a newly checked button clears the two other
     * groups. For example, checking rb_250 in group 2 clears groups 0 and 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked button clears the other groups
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_001:
                // clearCheck makes the cleared group report id -1 to its group callback. That id
                // matches no case there, so the amount set by the newly checked button is kept.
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

    /**
     * Maps the newly checked id from any of the three groups to the amount. An id of -1 from a
     * cleared group, or any other unmatched id, leaves money unchanged.
     */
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
}
