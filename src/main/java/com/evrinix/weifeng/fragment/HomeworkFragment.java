/*
 * Shows one day's homework in an XRecyclerView with refresh and load-more both off. initViews
 * parses the JSON string from the arguments into the list. When the list is empty or does not
 * parse, it adds a single placeholder row of layout_type -1, then binds the rows with
 * TodyWorkAdapter. Tapping a real row opens HomeworkDetailActivity with that row as the
 * Serializable extra "homework".
 */
package com.evrinix.weifeng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.HomeworkDetailActivity;
import com.evrinix.weifeng.adapter.TodyWorkAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.model.TodyWorkEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one day's homework, passed by TodyWorkActivity in the arguments as the JSON text of the
 * day's list under "homeworkFragment" ("null" when the day has none). A tap opens the detail.
 */
public class HomeworkFragment extends BaseFragment {

    /**
     * Set by the generated binder in BaseFragment.onCreateView before initViews runs, so it can be
     * used there.
     */
    @BindView(R.id.rv_fragment)
    XRecyclerView recyclerView;

    private TodyWorkAdapter mAdapter;

    private List<TodyWorkEntity.DataBean.ListDateWorkBean> mDatas = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override
    protected void initViews(View view) {
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // getArguments() is read without a check, so the fragment must be created with arguments.
        // A null parse result keeps the empty starting list.
        List<TodyWorkEntity.DataBean.ListDateWorkBean> list = JsonUtil.getObjFromJson(
                getArguments().getString("homeworkFragment"),
                new TypeToken<ArrayList<TodyWorkEntity.DataBean.ListDateWorkBean>>() {
                }.getType());
        if (list != null) {
            mDatas = list;
        }

        // An empty day gets one row of layout_type -1, which the adapter shows as the empty view.
        if (mDatas.size() == 0) {
            TodyWorkEntity.DataBean.ListDateWorkBean empty = new TodyWorkEntity.DataBean.ListDateWorkBean();
            empty.layout_type = -1;
            mDatas.add(empty);
        }

        // The empty view layout is passed before the row layout for the adapter's placeholder row.
        mAdapter = new TodyWorkAdapter(mContext, mDatas, R.layout.empty_view, R.layout.item_today_work);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The placeholder row ignores taps, so it never opens a detail.
                if (mDatas.get(position).layout_type == -1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("homework", mDatas.get(position));
                startActivity(HomeworkDetailActivity.class, false, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
