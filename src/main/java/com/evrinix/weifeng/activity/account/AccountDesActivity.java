/*
 * Shows a bill-detail screen: a titled ExpandListView whose rows come from AccountDesDesAdapter.
 * initViews sets the title and creates the empty list and the adapter. loadDatas then reads an id
 * from the launching Intent and calls getList, which depends on the list and adapter made in
 * initViews.
 */
package com.evrinix.weifeng.activity.account;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.AccountDesDesAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.AccountDesBean;
import com.evrinix.weifeng.widget.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class AccountDesActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.lv_account_des)
    ExpandListView mLv_des;
    @BindView(R.id.tv_all_account)
    TextView mTv_all;
    private List<AccountDesBean.DataBean.ListBean> mDatas;
    private AccountDesDesAdapter mAdapter;
    private String id;

    @Override
    protected int contentView() {
        return R.layout.activity_account_des;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        mTv_top_title.setText("账单详情");
        mAdapter = new AccountDesDesAdapter(this, false, R.layout.item_account_des_des);
        mLv_des.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Both checks are needed because getExtras can be null; without extras no id is read and
        // the list stays empty.
        if (intent != null && intent.getExtras() != null) {
            id = intent.getExtras().getString("account_sunid");
            getList();
        }
    }

    /**
     * 获取账单详情
     */
    private void getList() {
        // Each call appends eight empty ListBean rows to mDatas without clearing it first, so a
        // second loadDatas would leave sixteen rows.
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mDatas.add(new AccountDesBean.DataBean.ListBean());
        mAdapter.setDatas(mDatas);

    }
}
