/*
 * Lists exam subjects in a pull-to-refresh XRecyclerView filled with random sample entries, and
 * opens SubjectInfoActivity with the tapped entry's id and title. initViews creates mDatas and
 * mAdapter, which initEvents and loadDatas then use, so it has to run before either of them.
 * Refreshing rebuilds the list in place. Loading more stops straight away, because totalPage never
 * changes from 0.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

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
import com.evrinix.weifeng.adapter.SubjectListAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.EduNotifyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description: 科目列表
 */
public class SubjectListActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.xrv_exam)
    XRecyclerView mXrcv_notice;
    @BindView(R.id.tv_right)
    TextView textViewActionBarRightText;
    @BindView(R.id.fl_right)
    FrameLayout tvActionBarRightText;


    /**
     * getNoticeList clears and refills this same mDatas list and then notifies mAdapter, so the
     * list object given to the adapter is never replaced.
     */
    private SubjectListAdapter mAdapter;
    private List<EduNotifyEntity.DataBean.ListBean> mDatas;
    private boolean isRefresh = false;

    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;


    @Override
    protected int contentView() {
        return R.layout.examination_list_activity;
    }

    @Override
    protected void initViews() {


        mDatas = new ArrayList<>();
        // Besides the data, the adapter is given a layout for the empty state and a layout for
        // each row.
        mAdapter = new SubjectListAdapter(this, mDatas, R.layout.empty_view, R.layout.item_school_notice);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_notice.setLayoutManager(manager);

        mTv_title.setText(getString(R.string.title_examination_subject_list_title));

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
        getNoticeList();
    }

    /*测试数据*/
    private void getNoticeList() {
        Random r = new Random();
        // Clearing the list first makes each call replace the entries rather than add to them, so
        // a refresh never shows duplicates.
        mDatas.clear();

        List<EduNotifyEntity.DataBean.ListBean> array = new ArrayList<>();

        String [] arr = {"语文","数学","英语","地理","历史","化学","生物"};

        // Exactly eight entries are built on every call, whatever the value of currentPage.
        for (int i = 0; i < 8; i++) {
            EduNotifyEntity.DataBean.ListBean b = new EduNotifyEntity.DataBean.ListBean();
            // Days 01 to 08, one per item.
            b.create_time = "2017年01月0" + (i + 1);
            // Both nextInt(100) % 4 results fall in 0..3, so only the first four subjects can
            // appear. For example, draws of 57 and 90 give 57 % 4 = 1 (数学) and 90 % 4 = 2, which
            // makes the title "数学2".
            b.notice_title = arr[r.nextInt(100) % 4] + r.nextInt(100)%4 ;
            array.add(b);

        }
        mDatas.addAll(array);
        mAdapter.notifyDataSetChanged();

    }


    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:

                finish();

                break;
        }
    }


    @Override
    public void onRefresh() {
        // Refresh starts again from page 1. Because getNoticeList fills the list synchronously,
        // refreshComplete runs only once the new rows are already there.
        isRefresh = true;
        currentPage = 1;
        getNoticeList();
        mXrcv_notice.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;

        // totalPage is 0, so even on the first call the check 1 >= 0 is true and the no-more
        // message is shown. The else branch is not reached in the shown code.
        if (currentPage >= totalPage) {
            mXrcv_notice.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getNoticeList();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {


        Bundle bundle = new Bundle();
        // position is used directly as an index into mDatas. The two keys must match the ones
        // SubjectInfoActivity reads from its extras.
        bundle.putString("examinationSubjectInfoId", mDatas.get(position).notice_id);
        bundle.putString("examinationSubjectInfoTitle", mDatas.get(position).notice_title);

        startActivity(SubjectInfoActivity.class, false, bundle);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Long presses get no special handling.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();



    }
}
