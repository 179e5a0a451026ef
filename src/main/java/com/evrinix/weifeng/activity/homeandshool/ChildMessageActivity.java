/*
 * Shows a paged message list for the student whose unit and user ids are read from shared
 * preferences, and posts new messages. loadDatas requests loadStudentMessage with currentPage and
 * pageSize. In refresh mode it replaces the list and inserts a placeholder with layout_type -1
 * when the page is empty. Otherwise it appends the page and drops a leading placeholder. The
 * list's own pull-refresh and load-more are turned off, so paging runs through the tv_more label:
 * scrolling hides it, stopping with first visible position 1 shows it, and tapping it loads the
 * next page. A successful send restarts from page 1 through onRefresh. The click handlers set
 * isRefresh, isClickMore and currentPage before each request, and the callbacks read them.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ChildMessageAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildMessageEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildMessageActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.et_send)
    EditText mEt_send;
    @BindView(R.id.xrcv_msg)
    XRecyclerView mXrcv_msg;
    @BindView(R.id.tv_more)
    TextView mTv_more;

    /**
     * On refresh this reference is swapped for the response's own list, so the adapter has to be
     * handed it again after every load.
     */
    private List<ChildMessageEntity.DataBean.ListBean> mDatas;
    private ChildMessageAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Both positions are refreshed on every scroll. The first is tested when scrolling stops, and
     * the last is the base for the scroll target after an older page loads.
     */
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;

    /**
     * Starts true so the first load replaces the list rather than appending to it.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    /**
     * Pages count from 1. totalPage is 0 until a response arrives, so a tap on tv_more before then
     * gives the no-more text (1 >= 0).
     */
    private int currentPage = 1;
    private int totalPage = 0;

    /**
     * Set by tapping tv_more and cleared by sending; it chooses where the list scrolls after a
     * load.
     */
    private boolean isClickMore = false;

    @Override
    protected int contentView() {
        return R.layout.activity_child_msg;

    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.has_title_item6));
        mDatas = new ArrayList<>();

        // The adapter gets an empty-view layout plus two item layouts.
        mAdapter = new ChildMessageAdapter(this, mDatas, R.layout.empty_view, R.layout.item_child_msg_left, R.layout.item_child_msg_right);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_msg.setLayoutManager(manager);

    }

    @Override
    protected void initEvents() {
        // The loading listener is registered, but both built-in gestures are disabled below.
        // Within this class, onRefresh is reached from sendMessage, and older pages come from
        // tapping tv_more.
        mXrcv_msg.setLoadingListener(this);
        mXrcv_msg.setLoadingMoreEnabled(false);
        mXrcv_msg.setPullRefreshEnabled(false);
        mXrcv_msg.setAdapter(mAdapter);
        mXrcv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                manager.getItemCount();
                // Any vertical movement hides the label; it comes back only when scrolling stops
                // with the first visible position at 1.
                if (dy != 0) {
                    mTv_more.setVisibility(View.GONE);
                }
            }
        });
        mXrcv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (firstVisibleItemPosition == 1) {
                            //滚动到顶部
                            if (currentPage >= totalPage) {
                                mTv_more.setText("没有更多数据了");
                            }
                            mTv_more.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });

    }

    @Override
    protected void loadDatas(Intent intent) {
        // The intent is not read, so the callers here pass null. The page is whatever currentPage
        // holds at call time.
        showProgressDialog();
        String params = RequestParam.getInstance().addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id")).addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id")).addParam("currentPage", currentPage).addParam("pageSize", pageSize).json();
        ApiWebService.query(this, "loadStudentMessage", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadStudentMessage", obj.toString());
                ChildMessageEntity entity = JsonUtil.getObjFromJson(obj.toString(), ChildMessageEntity.class);
                // totalPage is taken from every successful response, so later page checks use the
                // server's latest count.
                if (entity.code == 200) {
                    totalPage = entity.totalPage;
                    if (isRefresh) {
                        mDatas.clear();
                        //数据为空时显示空布局
                        if (entity.data.list.size() == 0) {
                            ChildMessageEntity.DataBean.ListBean listBean = new ChildMessageEntity.DataBean.ListBean();
                            listBean.layout_type = -1;
                            entity.data.list.add(listBean);
                        }
                        // After a refresh, mDatas is the response list itself, including any
                        // placeholder added just above.
                        mDatas = entity.data.list;
                    } else {
                        mTv_more.setVisibility(View.GONE);
                        // New items go after the existing ones. If the first page was empty, index
                        // 0 holds the placeholder and it is removed.
                        mDatas.addAll(entity.data.list);
                        //首条为空布局占位时将其移除
                        if (mDatas.get(0).layout_type == -1) {
                            mDatas.remove(0);
                        }
                    }
                    mAdapter.setDatas(mDatas);
                    // Example: after a tap with lastVisibleItemPosition 9 and 10 new items, the
                    // list scrolls to 19. After a send or the first load it scrolls to
                    // mDatas.size(), the end.
                    if (isClickMore) {
                        mXrcv_msg.smoothScrollToPosition(lastVisibleItemPosition + entity.data.list.size());
                    } else {
                        mXrcv_msg.smoothScrollToPosition(mDatas.size());
                    }
                } else {
                    showMsg(entity.msg);
                    // A refused older page is asked for again on the next tap.
                    if (!isRefresh) {
                        currentPage--;
                    }
                }
                // Runs after both the success and the refused branch, so the list's loading state
                // always ends.
                mXrcv_msg.refreshComplete();
            }

            @Override
            public void onFail(ApiException e) {
                // A failed older page is asked for again on the next tap.
                if (!isRefresh) {
                    currentPage--;
                }
                // Also ends the loading state and dialog on failure. No message is shown here.
                mXrcv_msg.refreshComplete();
                dismissProgressDialog();
            }
        }));

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode, so the next response replaces everything loaded so
        // far.
        isRefresh = true;
        currentPage = 1;
        loadDatas(null);

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with totalPage 3, at currentPage 3 this only ends loading; at currentPage 2 it
        // moves to 3 and loads.
        if (currentPage >= totalPage) {
            mXrcv_msg.loadMoreComplete();
        } else {
            currentPage++;
            loadDatas(null);
        }

    }

    @OnClick({R.id.rl_back, R.id.btn_send, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Stays true even when there is no more data, until the next send clears it.
                isClickMore = true;
                if (currentPage >= totalPage) {
                    mTv_more.setText("没有更多数据了");
                } else {
                    isRefresh = false;
                    currentPage++;
                    loadDatas(null);
                }
                break;
            case R.id.btn_send:
                // Empty input is ignored and no request is made.
                if (!TextUtils.isEmpty(getEditTextStr(mEt_send))) {
                    sendMessage();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void sendMessage() {
        // Cleared so the reload that follows a send scrolls to the end rather than relative to the
        // last visible item.
        isClickMore = false;
        showProgressDialog();
        // The content is read from the input when sending, and the same ids as loadDatas are used.
        String params = RequestParam.getInstance().addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id")).addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id")).addParam("content", getEditTextStr(mEt_send)).json();
        ApiWebService.query(this, "addGenearchMessage", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("addGenearchMessage", obj.toString());
                ChildMessageEntity entity = JsonUtil.getObjFromJson(obj.toString(), ChildMessageEntity.class);
                if (entity.code == 200) {
                    // The reload starts again from page 1, where the new message is. The input
                    // is cleared only on success, so text from a failed send stays.
                    onRefresh();
                    mEt_send.setText("");
                } else {
                    showMsg(entity.msg);
                }

            }

            @Override
            public void onFail(ApiException e) {
                // Only the dialog is closed; no message is shown and the input keeps its text.
                dismissProgressDialog();
            }
        }));

    }
}
