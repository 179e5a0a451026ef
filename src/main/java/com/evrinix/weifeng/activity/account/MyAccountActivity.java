/*
 * Shows the user's bill list in a pull-to-refresh XRecyclerView fed by MyAccountAdapter, and
 * closes when the back row is tapped. The activity is the list's LoadingListener: onRefresh and
 * onLoadMore set isRefresh and currentPage, then getList rebuilds or extends mDatas and tells the
 * view which gesture has finished. initViews creates the list, the adapter and the layout manager
 * that initEvents then attaches.
 */
package com.evrinix.weifeng.activity.account;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.MyAccountAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.MyaccountBean;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.xrcv_account)
    XRecyclerView mXrcv_account;
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    private MyAccountAdapter mAdapter;
    /**
     * getList reads this flag to decide whether to clear the list first and whether to end a
     * refresh or a load-more.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * This stays 0 in the code shown, so onLoadMore takes the no-more branch: with currentPage at
     * 1, the test 1 >= 0 is true.
     */
    private int totalPage = 0;
    private List<MyaccountBean.DataBean.ListBean> mDatas;

    @Override
    protected int contentView() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText("账单");
        // mDatas must exist before any getList call, because getList clears and appends to it.
        mDatas = new ArrayList<MyaccountBean.DataBean.ListBean>();
        mAdapter = new MyAccountAdapter(this, mDatas,
                R.layout.empty_view, R.layout.item_account);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_account.setLayoutManager(layoutManager);
    }

    @Override
    protected void initEvents() {
        mXrcv_account.setLoadingListener(this);
        mXrcv_account.setLoadingMoreEnabled(true);
        mXrcv_account.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resets paging so that later load-mores count from page 1 again.
        currentPage=1;
        getList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (currentPage >= totalPage) {
            // This branch ends without calling getList, so loadMoreComplete is not called on this
            // path.
            mXrcv_account.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage = currentPage + 1;
            getList();
        }
    }

    /**
     * 获取我的账单列表
     */
    public void getList() {
        // This adds five items: one with three sunList children, then four empty ones. A refresh
        // clears mDatas first, so it shows these five again instead of adding five more.
        if (isRefresh) {
            mDatas.clear();
        }
        MyaccountBean.DataBean.ListBean bean = new MyaccountBean.DataBean.ListBean();
        bean.sunList.add(new MyaccountBean.DataBean.ListBean.SunListBean());
        bean.sunList.add(new MyaccountBean.DataBean.ListBean.SunListBean());
        bean.sunList.add(new MyaccountBean.DataBean.ListBean.SunListBean());
        mDatas.add(bean);
        mDatas.add(new MyaccountBean.DataBean.ListBean());
        mDatas.add(new MyaccountBean.DataBean.ListBean());
        mDatas.add(new MyaccountBean.DataBean.ListBean());
        mDatas.add(new MyaccountBean.DataBean.ListBean());
        mAdapter.setDatas(mDatas);
        // Each gesture is ended by its matching completion call on the view.
        if (isRefresh) {
            mXrcv_account.refreshComplete();
        } else {
            mXrcv_account.loadMoreComplete();
        }
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
