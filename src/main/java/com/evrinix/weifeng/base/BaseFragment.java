package com.evrinix.weifeng.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates contentView(), binds the views, then runs initViews(),
 * initEvents(), loadDatas() and getDatas(getArguments()). The helpers act through the host
 * screen, which is a BaseAppCompatActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(contentView(), container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        initEvents();
        loadDatas();
        getDatas(getArguments());
        return view;
    }

    protected abstract int contentView();

    protected void initViews(View view) {
    }

    protected void initEvents() {
    }

    protected void loadDatas() {
    }

    protected void getDatas(Bundle bundle) {
    }

    /** Called when the fragment is shown again: as a pager page or as a tab. */
    protected void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    private BaseAppCompatActivity host() {
        return (BaseAppCompatActivity) mContext;
    }

    public void showMsg(String msg) {
        host().showMsg(msg);
    }

    public void showProgressDialog(String msg) {
        host().showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        if (mContext != null) {
            host().dismissProgressDialog();
        }
    }

    /** Opens a screen; with finishSelf the host screen closes. */
    public void startActivity(Class<?> cls, boolean finishSelf) {
        host().startActivity(cls, finishSelf);
    }

    public void startActivity(Class<?> cls, boolean finishSelf, Bundle bundle) {
        host().startActivity(cls, finishSelf, bundle);
    }

    /** Gives the placeholder at the top of a full-screen page the status bar's height. */
    public void setFullScreenTopViewHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
