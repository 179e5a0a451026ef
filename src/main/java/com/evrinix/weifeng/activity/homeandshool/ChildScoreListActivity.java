/*
 * Shows the child's exam list in an XRecyclerView with pull-to-refresh and load-more. The base
 * activity's hooks set it up: contentView gives the layout, initViews sets the title and builds
 * the adapter over an empty list, initEvents wires the listeners and attaches the adapter, and
 * loadDatas fills it. getScoreList is the only data path: it parses the embedded demo JSON string
 * into an ExaminationListEntity and hands its data list to the adapter. Refresh and load-more both
 * call it, and track the page in currentPage against totalPage.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ExaminationListAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.ExaminationListEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildScoreListActivity extends BaseAppCompatActivity implements
        XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.xrcv_score)
    XRecyclerView mXrcv_score;
    private List<ExaminationListEntity.DataBean> mDatas;
    private ExaminationListAdapter mAdapter;
    /**
     * Set true by onRefresh and false by onLoadMore, recording which gesture started the latest
     * load.
     */
    private boolean isRefresh = false;
    private int pageSize = 10;
    /**
     * One-based page counter; refresh resets it to 1 and load-more advances it only while it is
     * below totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    private String demo = "{\"data\":[{\"exam_date\":\"2018-03-29\",\"listExamPlan\":[{\"id\":82,\"exam_subject\":\"英语\",\"exam_date\":\"2018-03-29\",\"exam_type_name\":\"模拟考试\",\"time_end\":\"13:00\",\"time_start\":\"09:00\",\"day_long\":7},{\"id\":83,\"exam_subject\":\"地理\",\"exam_date\":\"2018-03-29\",\"exam_type_name\":\"模拟考试\",\"time_end\":\"10:00\",\"time_start\":\"08:00\",\"day_long\":7}],\"exam_type_name\":\"模拟考试\",\"exam_date_weekday\":\"周四\",\"day_long\":\"7\"},{\"exam_date\":\"2018-04-02\",\"listExamPlan\":[{\"id\":80,\"exam_subject\":\"数学\",\"exam_date\":\"2018-04-02\",\"exam_type_name\":\"期中考试\",\"time_end\":\"15:30\",\"time_start\":\"14:00\",\"day_long\":11}],\"exam_type_name\":\"期中考试\",\"exam_date_weekday\":\"周一\",\"day_long\":\"11\"},{\"exam_date\":\"2018-04-04\",\"listExamPlan\":[{\"id\":78,\"exam_subject\":\"语文\",\"exam_date\":\"2018-04-04\",\"exam_type_name\":\"期中考试\",\"time_end\":\"11:00\",\"time_start\":\"09:00\",\"day_long\":13}],\"exam_type_name\":\"期中考试\",\"exam_date_weekday\":\"周三\",\"day_long\":\"13\"}],\"code\":200,\"msg\":\"success\"}";
    @BindView(R.id.tv_top_title)
    TextView mTv_title;

    @Override
    protected int contentView() {
        return R.layout.activity_child_score_lsit;
    }

    @Override
    protected void initViews() {
        mTv_title.setText(getString(R.string.has_title_item4));
        mDatas = new ArrayList<>();
        // Built over the still-empty mDatas; the adapter is attached to the list only later, in
        // initEvents.
        mAdapter = new ExaminationListAdapter(this, 1, mDatas, R.layout.empty_view, R.layout.item_exam);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_score.setLayoutManager(manager);
    }

    @Override
    protected void initEvents() {
        mXrcv_score.setLoadingListener(this);
        // With load-more on, scrolling to the end of the list calls onLoadMore.
        mXrcv_score.setLoadingMoreEnabled(true);
        mXrcv_score.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void loadDatas(Intent intent) {
        getScoreList();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void getScoreList() {
        // parse the built-in sample data
        ExaminationListEntity entity = JsonUtil.getObjFromJson(demo, ExaminationListEntity.class);
        // mDatas is replaced by the parsed list, so the list made in initViews is dropped, and
        // setDatas gives the adapter the new list.
        mDatas = entity.data;
        mAdapter.setDatas(mDatas);


    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        //刷新，当前页置1
        currentPage = 1;
        getScoreList();
        // getScoreList parses synchronously, so the refresh indicator is ended only after the
        // adapter already holds the new data.
        mXrcv_score.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with currentPage 2 and totalPage 3, the else branch raises currentPage to 3 and
        // reloads; the next call finds 3 >= 3 and shows the no-more footer with the given message
        // instead.
        if (currentPage >= totalPage) {
            mXrcv_score.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getScoreList();
        }
    }

    /**
     * Item clicks are accepted but trigger nothing.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
