/*
 * Lists scenery entries in a two-column grid below a header and opens a detail screen for the
 * entry that is tapped. initViews builds the list, the adapter and the grid; initEvents adds the
 * header, attaches the adapter and registers the item click listener; loadDatas fills mDatas.
 * Pull-to-refresh runs loadDatas again in refresh mode. Load-more is switched off in initViews,
 * and with a totalPage of 0 it would only report that there is no more data.
 */
package com.evrinix.weifeng.activity.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SceneryListAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.SceneryListEntity;

import java.util.ArrayList;
import java.util.List;

public class BeautySceneryActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {


    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.xrcv_scenery)
    XRecyclerView mXrcv_scenery;
    /**
     * Decides whether loadDatas clears the list first and which completion call it makes. It
     * starts true, so the first load clears the list and reports as a refresh.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * With currentPage at 1 and totalPage at 0, the check in onLoadMore (1 >= 0) holds, so the
     * no-more branch is taken.
     */
    private int totalPage = 0;

    /**
     * Created in initViews before the adapter receives it. loadDatas writes to it and onItemClick
     * reads from it.
     */
    private List<SceneryListEntity.DataBean> mDatas;
    private SceneryListAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_beauty_scenery;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        mTv_top_title.setText(getString(R.string.scenery_title));
        mAdapter = new SceneryListAdapter(this, mDatas, R.layout.empty_view, R.layout.item_scenery_list);
        mXrcv_scenery.setLayoutManager(new GridLayoutManager(this, 2));
        mXrcv_scenery.setLoadingListener(this);
        // Leaves pull-to-refresh as the only trigger that calls loadDatas from the list.
        mXrcv_scenery.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initEvents() {
        mXrcv_scenery.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_scenery_list, null));
        mXrcv_scenery.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }


    @Override
    protected void loadDatas(Intent intent) {
        // Adds eight entries. A refresh clears mDatas first, so it shows these eight again instead
        // of adding eight more.
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        mDatas.add(new SceneryListEntity.DataBean("茂名国际太酒店", 0));
        // Ends the indicator that belongs to the mode that started this load.
        if (isRefresh) {
            mXrcv_scenery.refreshComplete();
        } else {
            mXrcv_scenery.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and refresh mode makes loadDatas clear the list before it refills
        // it.
        isRefresh = true;
        currentPage = 1;
        loadDatas(null);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (currentPage >= totalPage) {
            mXrcv_scenery.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            loadDatas(null);
        }
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // Positions from the listener run one ahead of the indexes in mDatas: a tap reported at
        // position 1 reads mDatas.get(0). The two extra keys must match the keys
        // SceneryDesActivity reads in loadDatas.
        bundle.putString("beautyscenery_name", mDatas.get(position - 1).scenery_name);
        bundle.putString("beautyscenery_id", mDatas.get(position - 1).scenery_id);
        startActivity(SceneryDesActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
