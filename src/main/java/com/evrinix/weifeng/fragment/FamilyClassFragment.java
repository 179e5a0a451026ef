/*
 * Lists family-education entries in an XRecyclerView one page at a time from the
 * loadFamilyEducationList service. loadDatas sends the type from familyType, the current page and
 * a page size of 20, stores totalPage and appends the returned list to mDatas. onLoadMore advances
 * currentPage and loads again until currentPage reaches totalPage, then shows the no-more footer.
 * A subclass changes the listed type by overriding familyType.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.FamilyAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.FamilyEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The class courses tab of the family-education screen: the entries of type 1, from
 * loadFamilyEducationList, 20 a page, the next page loaded from the list's footer.
 */
public class FamilyClassFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView recyclerView;
    private FamilyAdapter mAdapter;
    private List<FamilyEntity.DataBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Page counter starting at 1, raised only by onLoadMore before the next request.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first successful reply, so a load-more before then shows the no-more
     * footer at once.
     */
    private int totalPage = 0;

    /** The FamilyEntity type this tab lists. */
    protected int familyType() {
        return 1;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_family;
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.rv_family);
        recyclerView.setLoadingListener(this);
        // Only loading more is used, which is why onRefresh is left empty.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FamilyAdapter(mContext, mDatas, R.layout.empty_view, R.layout.item_family);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas() {
        String json = RequestParam.getInstance()
                .addParam("type", familyType())
                .addParam("currentPage", currentPage)
                .addParam("pageSize", 20)
                .json();
        ApiWebService.query(mContext, "loadFamilyEducationList", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                FamilyEntity entity = JsonUtil.getObjFromJson(result.toString(), FamilyEntity.class);
                if (entity.code == 200) {
                    // Taken from every successful reply, so it always reflects the latest page's
                    // count.
                    totalPage = entity.data.totalPage;
                    // an empty list shows the empty view; later pages are appended
                    mDatas.addAll(entity.data.list);
                    mAdapter.setDatas(mDatas);
                } else {
                    showMsg(entity.msg);
                }
                // The success path, the error code path and onFail all call loadMoreComplete, so
                // the footer leaves its loading state whatever the outcome.
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onFail(ApiException e) {
                showMsg("获取数据出错，请重试");
                recyclerView.loadMoreComplete();
            }
        }));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3, two load-mores fetch pages 2 and 3; the third finds 3 >= 3 and shows
        // the footer instead of a request.
        if (currentPage >= totalPage) {
            recyclerView.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            loadDatas();
        }
    }
}
