/*
 * Shows the children's card list. initViews sends one loadChildList request carrying the stored
 * token, switches off pull-to-refresh, sets the title and attaches a ChildCardAdapter over an
 * empty list. On a 200 reply the callback swaps in the returned list through adapter.setDatas. The
 * back view is the only click handled, and it closes the screen.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ChildCardAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 子女一卡通
 * Lists the children's cards, loaded once when the screen is built. There is no
 * pull-to-refresh or paging.
 */

public class ChildCardActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.xrv_child_card)
    XRecyclerView xrvChildCard;
    /**
     * Starts empty and is replaced, not appended to, by the reply's list.
     */
    private List<ChildListEntity.DataBean.ListBean> mDatas;
    private ChildCardAdapter adapter;

    @Override
    protected int contentView() {
        return R.layout.activity_child_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getChildList();
        // With pull-to-refresh switched off, no later fetch can start from the list header.
        xrvChildCard.setPullRefreshEnabled(false);
        tvTopTitle.setText("子女一卡通");
        mDatas = new ArrayList<>();
        adapter = new ChildCardAdapter(this, mDatas, R.layout.empty_view, R.layout.item_child_card);
        // A vertical, non-reversed LinearLayoutManager stacks the cards from top to bottom.
        xrvChildCard.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        xrvChildCard.setAdapter(adapter);
    }

    private void getChildList() {
        // The only parameter is the token saved in shared preferences.
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .json();

        ApiWebService.query(this, "loadChildList", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                ChildListEntity listEntity = JsonUtil.getObjFromJson(obj.toString(), ChildListEntity.class);
                // Any code other than 200, and any network failure, leaves the list as it was and
                // shows no message.
                if (listEntity.code == 200) {
                    mDatas = listEntity.data.list;
                    adapter.setDatas(mDatas);
                }
            }

            @Override
            public void onFail(ApiException ex) {
                dismissProgressDialog();
            }
        }));
    }

    @OnClick({R.id.rl_back})
    public void viewClick(View v) {
        // Only rl_back is bound here, and it closes the screen.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
