/*
 * Lists help documents fetched from the server and filters them by title. Two lists share the
 * work: mDatas holds the full result of getHelpDoc, while mDatasSearch is the list the adapter
 * shows and the item click reads. mDatasSearch is refilled either with all of mDatas or with the
 * entries whose titles match the search text when Enter is released. Tapping an item opens
 * HelpMsgActivity with that document's id and title.
 */
package com.evrinix.weifeng.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.HelpAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.HelpEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.xrm_help)
    XRecyclerView mXrv_help;
    /**
     * Full server list; replaced wholesale on each successful fetch and never shown directly.
     */
    private List<HelpEntity.DataBean> mDatas = new ArrayList<>();
    /**
     * Displayed list; cleared and refilled in place rather than replaced, so the adapter, which
     * was handed this instance, and the item clicks stay in step.
     */
    private List<HelpEntity.DataBean> mDatasSearch = new ArrayList<>();
    private HelpAdapter adapter;

    @Override
    protected int contentView() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.help));
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter acts, so one press triggers one search rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == keyEvent.getAction()) {
                    String search = mEtSearch.getText().toString();
                    // An empty query restores the full list instead of filtering.
                    if (TextUtils.isEmpty(search)) {
                        mDatasSearch.clear();
                        mDatasSearch.addAll(mDatas);
                        adapter.setDatas(mDatasSearch);
                    } else {
                        toSearch(search);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
        // mDatas is still empty here; the real items arrive when getHelpList answers.
        mDatasSearch.addAll(mDatas);
        adapter = new HelpAdapter(this, mDatasSearch, R.layout.empty_view, R.layout.item_help);
        mXrv_help.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrv_help.setAdapter(adapter);
        mXrv_help.setLoadingMoreEnabled(false);
        mXrv_help.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                showMsg("当前：" + position);
                Bundle bundle = new Bundle();
                // position indexes mDatasSearch, the filtered list, so the id and title match the
                // row that was shown.
                bundle.putInt("id", mDatasSearch.get(position).help_doc_id);
                bundle.putString("msg", mDatasSearch.get(position).doc_title);
                startActivity(HelpMsgActivity.class, false, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
        // The fetch starts after the adapter exists, because onSuccess calls adapter.setDatas.
        getHelpList();
    }

    private void toSearch(String text) {
        mDatasSearch.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            HelpEntity.DataBean dataBean = mDatas.get(i);
            // Matching is a case-sensitive substring test on doc_title; e.g. the text "pass" keeps
            // "Reset password" but not "Password".
            if (dataBean.doc_title.contains(text)) {
                mDatasSearch.add(dataBean);
            }
        }
        adapter.setDatas(mDatasSearch);
    }

    @OnClick({R.id.rl_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
        }
    }

    /**
     * 拉取数据
     */
    private void getHelpList() {
        showProgressDialog();
        String json = RequestParam.getInstance()
                .addParam("app_type", "1")
                .json();
        ApiWebService.query(this, "getHelpDoc", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
                HelpEntity helpEntity = JsonUtil.getObjFromJson(data.toString(), HelpEntity.class);
                if (helpEntity.code == 200) {
                    // mDatas takes the new list itself, then mDatasSearch is refilled so any
                    // earlier filter is dropped.
                    mDatas = helpEntity.data;
                    mDatasSearch.clear();
                    mDatasSearch.addAll(mDatas);
                    adapter.setDatas(mDatasSearch);
                } else showMsg(helpEntity.msg);
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
            }
        }));
    }
}
