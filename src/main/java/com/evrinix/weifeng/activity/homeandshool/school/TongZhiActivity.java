/*
 * Shows the school notice list with pull-to-refresh and paging. onRefresh and onLoadMore set
 * isRefresh and currentPage, then getNoticeList posts the page request. Its callback either
 * replaces or extends mDatas, hands the list to the adapter and closes the matching header or
 * footer spinner. onResume starts a refresh each time the screen is shown, and a tapped item opens
 * the detail screen with that notice's id and title.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SchoolNoticeAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.EduNotifyEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class TongZhiActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_title;

    @BindView(R.id.xrcv_listen)
    XRecyclerView mXrcv_listen;

    @BindView(R.id.fl_right)
    FrameLayout mRl_right;

    @BindView(R.id.tv_right)
    TextView mTv_right;

    private SchoolNoticeAdapter mAdapter;
    /**
     * Rows handed to the adapter on each successful load; onItemClick reads the tapped row from
     * here by position.
     */
    private List<EduNotifyEntity.DataBean.ListBean> mDatas;
    /**
     * Read inside the callback: true means replace the list and close the header spinner, false
     * means append and close the footer spinner.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Set from each successful response; while it is still 0, onLoadMore treats the list as
     * complete.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_listen_public;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        mAdapter = new SchoolNoticeAdapter(this, mDatas, R.layout.empty_view, R.layout.item_school_notice);
        mAdapter.setOnItemClickListener(this);

        mTv_title.setText(getString(R.string.TZHistory_title));
        mTv_right.setVisibility(View.GONE);
        mDatas = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_listen.setLayoutManager(manager);
        mXrcv_listen.setPullRefreshEnabled(true);
        mXrcv_listen.setLoadingListener(this);
        mXrcv_listen.setLoadingMoreEnabled(true);
        mXrcv_listen.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
    }

    private void getNoticeList() {
        showProgressDialog("努力为您加载中...");
        // The unit id comes from shared preferences under child_unit_id, sent together with the
        // page number and page size.
        String params = RequestParam.getInstance()
                .addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id"))
                .addParam("currentPage", currentPage)
                .addParam("pageSize", pageSize)
                .json();
        ApiWebService.query(this, "loadNoticeListForGenearch", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadNoticeList", obj.toString());
                EduNotifyEntity listEntity = JsonUtil.getObjFromJson(obj.toString(), EduNotifyEntity.class);
                // Only code 200 changes the list or totalPage; any other code shows the server
                // message.
                if (listEntity.code == 200) {
                    totalPage = listEntity.totalPage;
                    // A refresh shows the response list itself, while a load-more appends to it.
                    // For example, 10 rows plus a second page of 10 gives 20.
                    if (isRefresh) {
                        mDatas.clear();
                        mDatas = listEntity.data.list;
                    } else {
                        mDatas.addAll(listEntity.data.list);
                    }
                    mAdapter.setDatas(mDatas);

                } else {
                    showMsg(listEntity.msg);
                    // a failed load-more asks for the same page next time
                    if (!isRefresh) {
                        currentPage--;
                    }
                }
                // Runs for both success and error codes, so the pull header or footer stops either
                // way.
                if (isRefresh) {
                    mXrcv_listen.refreshComplete();
                }else{
                    mXrcv_listen.loadMoreComplete();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Without this the header or footer would keep spinning after a network failure. A
                // failed load-more asks for the same page next time.
                if (isRefresh) {
                    mXrcv_listen.refreshComplete();
                }else{
                    currentPage--;
                    mXrcv_listen.loadMoreComplete();
                }
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Starts from page 1 again; the response then replaces the list.
        currentPage = 1;
        getNoticeList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // For example, with totalPage 3, pages 1 and 2 lead to requests for pages 2 and 3. At page
        // 3 the footer shows the no-more text instead of sending a request.
        if (currentPage >= totalPage) {
            mXrcv_listen.setNoMore(true, true, "没有更多数据了");
        } else {
            // Incremented before the request so that getNoticeList sends the next page number.
            currentPage++;
            getNoticeList();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mDatas directly; the notice id and title travel to
        // SchoolNoticeDetailsActivity in a Bundle.
        bundle.putString("schoolNoticeId", mDatas.get(position).notice_id);
        bundle.putString("schoolNoticeTitle", mDatas.get(position).notice_title);
        startActivity(SchoolNoticeDetailsActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first show and the return from the detail screen,
        // from page 1 again, through the list, so that its footer asks for no page meanwhile.
        mXrcv_listen.setRefreshing(true);
    }
}
