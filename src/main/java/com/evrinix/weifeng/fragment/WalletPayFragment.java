/*
 * Lists the user's wallet expenditure records page by page in a pull-to-refresh list.
 * getRecordList posts the token, type "expenditure" and paging values to
 * "loadPackageRecordDetail". Its callback uses isRefresh, set by onRefresh or onLoadMore just
 * before the call, to decide whether to replace the list or append to it. currentPage, totalPage
 * and mDatas are shared between those callbacks and the item-click handler, which opens a detail
 * screen for the tapped record.
 */
package com.evrinix.weifeng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.mine.WalletMsgActivity;
import com.evrinix.weifeng.adapter.WalletPayAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.WalletListEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletPayFragment extends BaseFragment implements OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.rv_fragment)
    XRecyclerView recyclerView;

    WalletPayAdapter adapter;

    //跟新机制参数
    private boolean isRefresh = true;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 10;
    /**
     * Page of the last request; onLoadMore advances it before asking, and failures step it back.
     */
    private int currentPage = 1;
    /**
     * Filled from each successful reply; while it is 0 the first onLoadMore stops at once because
     * currentPage, at least 1, is already at or past it.
     */
    private int totalPage = 0;

    /**
     * The list shown by the adapter; a refresh replaces this reference with the reply's list, so
     * nothing should keep the old one.
     */
    private List<WalletListEntity.DataBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override
    protected void initViews(View view) {
        // The first request starts before the adapter exists; its reply is handled asynchronously
        // by the callback below.
        getRecordList();
        adapter = new WalletPayAdapter(getActivity(), mDatas, R.layout.empty_view, R.layout.item_wallet_pay_recharge);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);

        adapter.setOnItemClickListener(this);
    }

    private void getRecordList() {
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("type", "expenditure")
                .addParam("currentPage", isRefresh ? 1 : currentPage)
                .addParam("pageSize", pageSize)
                .json();

        ApiWebService.query(mContext, "loadPackageRecordDetail", params,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        dismissProgressDialog();
                        WalletListEntity entity = JsonUtil.getObjFromJson(response.toString(), WalletListEntity.class);
                        // Only code 200 changes the list; any other code shows the server message
                        // instead.
                        if (entity.code == 200) {
                            totalPage = entity.totalPage;
                            if (isRefresh) {
                                currentPage = 1;
                                mDatas.clear();

                                // An empty first page gets one placeholder row with layout_type
                                // -1, so the adapter has a row for its empty-view layout.
                                if (entity.data.list.size() == 0) {
                                    WalletListEntity.DataBean.ListBean emptyData = new WalletListEntity.DataBean.ListBean();
                                    emptyData.layout_type = -1;
                                    entity.data.list.add(emptyData);
                                }

                                mDatas = entity.data.list;
                            } else {
                                // Load more appends, so mDatas grows page by page until onLoadMore
                                // sees currentPage reach totalPage.
                                mDatas.addAll(entity.data.list);
                            }

                            adapter.setDatas(mDatas);
                        } else {
                            showMsg(entity.msg);
                            // A refused load-more is asked for again by the next one.
                            if (!isRefresh) {
                                currentPage--;
                            }
                        }
                        // Exactly one of the two completion calls runs, matching the kind of load
                        // that started the request, so the list's spinner stops.
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            // Undoes the increment from onLoadMore: with totalPage 3, a failed
                            // request for page 2 resets currentPage to 1, so the next load more
                            // asks for page 2 again.
                            currentPage--;
                            recyclerView.loadMoreComplete();
                        }
                        dismissProgressDialog();
                    }
                }));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        getRecordList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // With totalPage 3 and currentPage 3 nothing is requested and the list shows its no-more
        // footer; with currentPage 2 it moves to 3 and fetches that page.
        if (currentPage >= totalPage) {
            recyclerView.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getRecordList();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mDatas directly, so on an empty list the tap passes along the
        // placeholder row.
        bundle.putSerializable("wallet_data", mDatas.get(position));
        startActivity(WalletMsgActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
