/*
 * Shows the homework entries held in element 5 of the data list of the TodyWorkEntity passed in
 * the fragment arguments, and opens HomeworkDetailActivity for a tapped entry. initViews relies on
 * recyclerView already being bound and builds the TodyWorkAdapter. setDatas later replaces the
 * list, so it must follow initViews. The click listener and setDatas share mDatas.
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
import com.evrinix.weifeng.activity.homeandshool.HomeworkDetailActivity;
import com.evrinix.weifeng.adapter.TodyWorkAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.model.TodyWorkEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFragment6 extends BaseFragment {
    @BindView(R.id.rv_fragment)
    XRecyclerView recyclerView;

    private TodyWorkAdapter mAdapter;
    /**
     * Replaced rather than filled by initViews and setDatas, so the starting empty list is never
     * shown.
     */
    private List<TodyWorkEntity.DataBean.ListDateWorkBean> mDatas = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override
    protected void initViews(View view) {
        // With both gestures off, no pull or scroll reloads the list, and new content arrives only
        // through setDatas.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Needs arguments holding a TodyWorkEntity under "homeworkFragment" whose data list has at
        // least 6 entries. For example, with 7 entries this reads index 5, the sixth, while a list
        // of 5 entries throws IndexOutOfBoundsException.
        mDatas = ((TodyWorkEntity)getArguments().getSerializable("homeworkFragment")).data.get(5).listDateWork;

        /**
         * 如果mDatas.size()==0
         * 添加一个只包含了layout_type=-1的一个元素
         * 再配合adapter能显示一个作业为空的提示
         */
        if (mDatas.size()==0){
            //创建一个空的ListDateWorkBean，把layout_type设置为-1
            TodyWorkEntity.DataBean.ListDateWorkBean empty = new TodyWorkEntity.DataBean.ListDateWorkBean();
            empty.layout_type=-1;
            mDatas.add(empty);
        }

        // By this point mDatas has at least one element, either real entries or the placeholder.
        mAdapter=new TodyWorkAdapter(mContext, mDatas, R.layout.empty_view,R.layout.item_today_work);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Bundle bundle=new Bundle();
                // The anonymous listener reads the mDatas field at click time, so after setDatas
                // the position indexes the new list.
                bundle.putSerializable("homework",mDatas.get(position));
                startActivity(HomeworkDetailActivity.class,false,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
    }

    /**
     * mAdapter is created only in initViews, so calling this earlier throws NullPointerException.
     * Unlike initViews, it adds no placeholder entry when datas is empty.
     */
    public void setDatas(ArrayList<TodyWorkEntity.DataBean.ListDateWorkBean> datas) {
        mDatas = datas;
        mAdapter.setDatas(mDatas);
    }

}
