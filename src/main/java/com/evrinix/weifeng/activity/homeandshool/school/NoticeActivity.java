/*
 * Shows a paged list of school notices for the unit id kept in shared preferences, with
 * pull-to-refresh and load-more on an XRecyclerView. initViews builds the adapter over an empty
 * list, initEvents points the list's loading and item-click callbacks at this activity, and each
 * resume starts a refresh. onRefresh and onLoadMore set isRefresh and currentPage before calling
 * getNoticeList, whose callbacks read the same two fields to choose between replacing and
 * appending rows and which indicator to end. Tapping a row opens the detail screen with that
 * notice's id and title.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 校园通知
 */
public class NoticeActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.tv_right)
    TextView textViewActionBarRightText;
    @BindView(R.id.fl_right)
    FrameLayout tvActionBarRightText;
    @BindView(R.id.xrv_exam)
    XRecyclerView mXrcv_notice;

    /**
     * On refresh this reference is swapped for the response list, and it is the list handed to the
     * adapter and indexed by onItemClick.
     */
    private List<EduNotifyEntity.DataBean.ListBean> mDatas;
    private SchoolNoticeAdapter mAdapter;

    /**
     * Set by onRefresh or onLoadMore and read when the response arrives.
     */
    private boolean isRefresh = true;

    private int pageSize = 10;
    /**
     * One-based page number: reset to 1 by refresh, raised before a load-more and lowered again
     * when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response; until one arrives it is 0, so a load-more sees
     * currentPage 1 >= 0 and reports no more.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        // The adapter takes the empty-state layout as well as the row layout.
        mAdapter = new SchoolNoticeAdapter(this, mDatas, R.layout.empty_view, R.layout.item_school_notice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_notice.setLayoutManager(linearLayoutManager);
        mTv_title.setText(getString(R.string.title_school_notice));
        textViewActionBarRightText.setText(getString(R.string.title_school_notice_record));
    }

    @Override
    protected void initEvents() {
        mXrcv_notice.setLoadingListener(this);
        mXrcv_notice.setLoadingMoreEnabled(true);
        mXrcv_notice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {

    }

    /**
     * 校园通知
     */
    private void getNoticeList() {
        showProgressDialog();
        // Request body: unit id, page and page size; the second load-more page, for example, is
        // currentPage 2 with pageSize 10.
        String json = RequestParam.getInstance().addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id"))
                .addParam("currentPage", currentPage).addParam("pageSize", pageSize).json();
        ApiWebService.query(this, "loadNoticeListForGenearch", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                EduNotifyEntity noticeEntity = JsonUtil.getObjFromJson(obj.toString(),EduNotifyEntity.class);

                if (noticeEntity.code == 200) {
                    // totalPage is refreshed on every successful response, so onLoadMore always
                    // compares with the latest count.
                    totalPage = noticeEntity.totalPage;
                    if (isRefresh) {
                        mDatas.clear();
                        if (noticeEntity.data.list.size() == 0) {
                            // placeholder item so the adapter shows the empty view
                            EduNotifyEntity.DataBean.ListBean emptyEntity = new EduNotifyEntity.DataBean.ListBean();
                            emptyEntity.layout_type = -1;
                            noticeEntity.data.list.add(emptyEntity);
                        }
                        // The response list itself becomes mDatas, so later load-mores append to
                        // it.
                        mDatas = noticeEntity.data.list;
                    } else {
                        // Example: pages 1 and 2 of size 10 leave 20 rows.
                        mDatas.addAll(noticeEntity.data.list);
                    }
                    // setDatas receives the same list that onItemClick reads, keeping positions
                    // and rows in step.
                    mAdapter.setDatas(mDatas);
                } else {
                    showMsg(noticeEntity.msg);
                    // a failed load-more asks for the same page next time
                    if (!isRefresh) {
                        currentPage--;
                    }
                }
                // Runs whether or not the code was 200, so the indicator ends on every server
                // reply.
                if (isRefresh) {
                    mXrcv_notice.refreshComplete();
                } else {
                    mXrcv_notice.loadMoreComplete();
                }

            }

            @Override
            public void onFail(ApiException e) {
                // Failure also ends the indicator, so a failed request does not leave the list
                // stuck loading; a failed load-more asks for the same page next time.
                if (isRefresh) {
                    mXrcv_notice.refreshComplete();
                } else {
                    currentPage--;
                    mXrcv_notice.loadMoreComplete();
                }
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts from page 1; the reply then replaces the whole list.
        currentPage = 1;
        getNoticeList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with totalPage 3, currentPage 3 shows the no-more footer and sends nothing;
        // currentPage 2 becomes 3 and page 3 is requested.
        if (currentPage >= totalPage) {
            mXrcv_notice.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getNoticeList();
        }
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int position) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into mDatas.
        bundle.putString("schoolNoticeId", mDatas.get(position).notice_id);
        bundle.putString("schoolNoticeTitle", mDatas.get(position).notice_title);
        startActivity(SchoolNoticeDetailsActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    /**
     * Runs on every resume, including the first start, and reloads from page 1 so read marks
     * changed in the detail show. The reload goes through the list, so that its footer asks for
     * no page until page 1 is back. Apart from refresh and load more, this is the only place the
     * list loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mXrcv_notice.setRefreshing(true);
    }

    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binder's click listeners.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_right:
                startActivity(TongZhiActivity.class,false);
                break;
        }
    }
}
