/*
 * Shows the signed-in user's messages in a paged list with pull-to-refresh and load-more. A
 * pull-down and each return to the foreground reload page 1, and scrolling to the end asks for the
 * next page. Both paths go through getMessageList, which reads isRefresh to pick the page. On
 * reply it either replaces or extends mData and closes the matching indicator. onLoadMore and the
 * callbacks share currentPage and totalPage: the page is raised before the request and lowered
 * again when that request fails or is refused.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.MessageAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.MessageBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnItemClickListener {


    @BindView(R.id.xrv_message)
    XRecyclerView xrvMessage;
    @BindView(R.id.view_top_bar_height)
    View viewTopBarHeight;

    /**
     * Picks both the page that is sent and whether the reply replaces or extends the list.
     * onResume, onRefresh and onLoadMore set it just before each request.
     */
    private boolean isRefresh = true;
    private int pageSize = 10;
    /**
     * 1-based page last asked for by load-more. A refresh sends 1 without touching it, and it is
     * reset to 1 only when the refresh reply is accepted.
     */
    private int currentPage = 1;
    /**
     * Taken from each accepted reply. While it is still 0, the first load-more goes to the no-more
     * branch.
     */
    private int totalPage = 0;
    private MessageAdapter mAdapter;
    private List<MessageBean.DataBean.ListBean> mData;

    @Override
    protected int contentView() {
        return R.layout.fragment_messages;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setFullScreenTopViewHeight(viewTopBarHeight);
        xrvMessage.setLoadingListener(this);
        xrvMessage.setLoadingMoreEnabled(true);
        mData = new ArrayList<>();
        // The adapter gets both the empty-view layout and the item layout. The refresh path feeds
        // it a layout_type -1 item when a page comes back empty.
        mAdapter = new MessageAdapter(mContext, mData, R.layout.empty_view, R.layout.item_mesage);
        xrvMessage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        xrvMessage.setAdapter(mAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground always reloads from page 1; the counter goes back to 1 only
        // once that page has come.
        isRefresh = true;
        getMessageList();
    }

    private void getMessageList() {
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("currentPage", isRefresh ? 1 : currentPage)
                .addParam("pageSize", pageSize).json();
        ApiWebService.query(mContext, "loadPersonMessage", params, new ResponseStringCallBack(new ResponseListener() {

            @Override
            public void onFail(ApiException exception) {
                // Close whichever indicator started this request, or it keeps spinning. A failed
                // load-more is asked for again by the next one.
                if (isRefresh) {
                    xrvMessage.refreshComplete();
                } else {
                    currentPage--;
                    xrvMessage.loadMoreComplete();
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                MessageBean entity = JsonUtil.getObjFromJson(response.toString(), MessageBean.class);
                // Any other code leaves mData and totalPage unchanged, but the indicator below is
                // still closed.
                if (entity.code == 200) {
                    totalPage = entity.totalPage;
                    if (isRefresh) {
                        currentPage = 1;
                        mData.clear();
                        if (entity.data.list.size() == 0) {
                            // placeholder item so the adapter shows the empty view
                            MessageBean.DataBean.ListBean bean  = new MessageBean.DataBean.ListBean();
                            bean.layout_type = -1;
                            entity.data.list.add(bean);
                        }
                        // From here mData is the reply's own list, placeholder included, so later
                        // load-mores append to that list before it goes to setDatas.
                        mData = entity.data.list;
                    } else {
                        mData.addAll(entity.data.list);
                    }
                    mAdapter.setDatas(mData);
                } else if (!isRefresh) {
                    // A refused load-more is asked for again by the next one.
                    currentPage--;
                }
                if (isRefresh) {
                    xrvMessage.refreshComplete();
                } else {
                    xrvMessage.loadMoreComplete();
                }
            }
        }));

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        getMessageList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: with totalPage 3 and currentPage 3, no request is sent and the footer shows its
        // no-more text.
        if (currentPage >= totalPage) {
            xrvMessage.setNoMore(true, true, "没有更多数据了");
        } else {
            // Raised before the request so that getMessageList sends the new page. onFail or a
            // refused reply lowers it back.
            currentPage++;
            getMessageList();
        }
    }
}
