/*
 * Sets up a one-list screen. The title is the stored child name followed by a fixed suffix. An
 * adapter over mDatas, a list of strings, is attached with an empty-view layout and an item
 * layout. Pull-to-refresh and load-more are both turned off, and nothing here sends a request.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ExamKnowledgeAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectKnowledgeFragment extends BaseFragment {

    @BindView(R.id.rv_subject_knowledge)
    XRecyclerView rvSubjectKnowledge;
    @BindView(R.id.tv_student_analysis)
    TextView tvStudent;
    private ExamKnowledgeAdapter mAdapter;

    /**
     * Starts empty and is the list the adapter is built over.
     */
    private List<String> mDatas = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_subject_knowledge;
    }

    @Override
    protected void initViews(View view) {
        tvStudent.setText(SharePrefsUtil.getInstance().getString("child_name") + "个人成绩分析");
        mAdapter = new ExamKnowledgeAdapter(mContext, mDatas, R.layout.empty_view, R.layout.item_subject_knowledge);
        rvSubjectKnowledge.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // With both gestures off the list never calls back for loading, which is why no
        // LoadingListener is registered.
        rvSubjectKnowledge.setPullRefreshEnabled(false);
        rvSubjectKnowledge.setLoadingMoreEnabled(false);
        // Here the layout manager is attached in initEvents, separately from the adapter set in
        // initViews.
        rvSubjectKnowledge.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }
}
