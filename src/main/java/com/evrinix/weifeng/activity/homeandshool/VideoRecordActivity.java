/*
 * Shows a paged, pull-to-refresh list of video-call records for the child id stored in shared
 * preferences. initViews builds the adapter and layout manager, initEvents attaches them with this
 * activity as loading listener, and loadDatas fetches the first page. onRefresh and onLoadMore set
 * isRefresh and currentPage before calling getDesList. The response callback then replaces or
 * appends rows and stops the matching spinner. isRefresh, currentPage and totalPage are shared
 * state read by the request and by its callbacks.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.VideoRecodAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.VideoRecodEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录
 */
public class VideoRecordActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.xrcv_video_record)
    XRecyclerView mXrcv_record;
    /**
     * Replaced on refresh by the server's list object and handed to the adapter through setDatas
     * after every successful load.
     */
    private List<VideoRecodEntity.DataBean.ListBean> mDatas;
    private VideoRecodAdapter mAdapter;
    /**
     * Starts true so the first load from loadDatas replaces rows and ends with refreshComplete.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Stays 0 until a response arrives, so a load-more before then hits currentPage 1 >= 0 and
     * shows the no-more footer.
     */
    private int totalPage = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        mTv_top_title.setText("通话记录");
        // The empty_view layout is what the placeholder row from an empty refresh is drawn with.
        mAdapter = new VideoRecodAdapter(this, mDatas, R.layout.empty_view, R.layout.item_video_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_record.setLayoutManager(layoutManager);
    }

    @Override
    protected void initEvents() {
        mXrcv_record.setLoadingListener(this);
        mXrcv_record.setLoadingMoreEnabled(true);
        mXrcv_record.setAdapter(mAdapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getDesList();
    }


    private void getDesList() {
        showProgressDialog("努力为您加载中...");
        // Body carries the child id with the current page number and the fixed page size of 10.
        String json = RequestParam.getInstance()
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("currentPage", currentPage)
                .addParam("pageSize", pageSize)
                .json();

        ApiWebService.query(this, "loadVideoRecord", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                Log.d("loadVideoRecord", result.toString());
                VideoRecodEntity entity = JsonUtil.getObjFromJson(result.toString(), VideoRecodEntity.class);
                // Any code other than 200 keeps the shown rows and only displays the server
                // message.
                if (entity.code == 200) {
                    // totalPage from the response is what onLoadMore compares against to stop
                    // paging.
                    totalPage = entity.totalPage;
                    if (isRefresh) {
                        mDatas.clear();
                        if(entity.data.list.size()==0){
                            // placeholder item so the adapter shows the empty view
                            VideoRecodEntity.DataBean.ListBean listBean = new VideoRecodEntity.DataBean.ListBean();
                            listBean.layout_type = -1;
                            entity.data.list.add(listBean);
                        }
                        // mDatas now refers to the parsed list itself, so later load-more pages
                        // append into that object.
                        mDatas = entity.data.list;
                    } else {
                        // Example: after page 1 and page 2 at pageSize 10, the list holds 20 rows
                        // in page order.
                        mDatas.addAll(entity.data.list);
                    }
                    mAdapter.setDatas(mDatas);
                } else {
                    showMsg(entity.msg);
                    // a failed load-more asks for the same page next time
                    if (!isRefresh)
                        currentPage--;
                }
                // Runs for both success and server-error codes so the spinner that started the
                // request always stops.
                if (isRefresh)
                    mXrcv_record.refreshComplete();
                else
                    mXrcv_record.loadMoreComplete();
            }

            @Override
            public void onFail(ApiException e) {
                // Stops the matching spinner and leaves the shown rows as they were; a failed
                // load-more asks for the same page next time.
                if (isRefresh) {
                    mXrcv_record.refreshComplete();
                } else {
                    currentPage--;
                    mXrcv_record.loadMoreComplete();
                }
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and switches the callback into replace mode.
        isRefresh = true;
        currentPage = 1;
        getDesList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with totalPage 3, currentPage 3 shows the no-more footer, while currentPage 2
        // becomes 3 and fetches page 3.
        if (currentPage >= totalPage) {
            mXrcv_record.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getDesList();
        }
    }

    @OnClick({R.id.rl_back})
    public void onClick(View v) {
        // Only the back view is routed here; it closes the screen.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
