/*
 * Replacement for the list library the app was written against (not served in that form): a
 * RecyclerView with a pull-to-refresh header at adapter position 0, optional header views after
 * it, the data rows, and a load-more footer that loads the next page when it comes into view at
 * the end of a list longer than the screen.
 */
package com.mine.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -10000;
    private static final int TYPE_FOOTER = -10001;
    private static final int TYPE_HEADER_BASE = -20000;
    private static final int PULL_DISTANCE = 120;

    private final TextView refreshHeader;
    private final TextView footer;
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float pullStartY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = row(context, "正在刷新...");
        showRefreshHeader(false);
        footer = row(context, "正在加载...");
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(text);
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** The refresh header, which takes no room while it is hidden. */
    private void showRefreshHeader(boolean show) {
        refreshHeader.setVisibility(show ? VISIBLE : GONE);
        refreshHeader.getLayoutParams().height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        refreshHeader.requestLayout();
    }

    /**
     * Shows the refresh header and, when asked to refresh, reloads from the first page; the footer
     * asks for no page until the reload is complete.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && loadingListener != null) {
            this.refreshing = true;
            showRefreshHeader(true);
            loadingListener.onRefresh();
        }
    }

    /** Ends a reload from the first page: the list may go on past it again. */
    public void refreshComplete() {
        refreshing = false;
        showRefreshHeader(false);
        setNoMore(false, false, null);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footer.setText("正在加载...");
    }

    /** Stops loading more pages and shows the given text in the footer. */
    public void setNoMore(boolean noMore, boolean showText, String text) {
        this.noMore = noMore;
        loadingMore = false;
        footer.setText(noMore && showText ? text : "正在加载...");
    }

    /**
     * Loads more only while the footer is still shown as the last row of a list longer than the
     * screen, with no new rows waiting for layout, so an empty list waiting for its first page, or
     * a footer bound before a reload, asks for nothing.
     */
    private void loadMoreIfIdle() {
        if (loadingMoreEnabled && !noMore && !loadingMore && !refreshing && loadingListener != null
                && !hasPendingAdapterUpdates()
                && footer.getParent() == this && getChildAdapterPosition(footer) == wrapAdapter.getItemCount() - 1
                && getLayoutManager().getItemCount() > getChildCount()) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * Follows a pull wherever it starts, rows included: a drag that begins while the refresh
     * header is laid out at the top and ends further down than the pull distance reloads. Each
     * gesture starts with ACTION_DOWN, which sets or clears the start of the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean atTop = refreshHeader.getParent() == this && refreshHeader.getTop() >= getPaddingTop();
                pullStartY = pullRefreshEnabled && !refreshing && atTop ? e.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (pullStartY >= 0 && e.getY() - pullStartY > PULL_DISTANCE) {
                    setRefreshing(true);
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.dataIndex(position) < 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Puts the refresh header, the header views and the footer around the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        /** The row's index in the app's adapter, or -1 for the header, header views and footer. */
        int dataIndex(int position) {
            int index = position - 1 - headerViews.size();
            return index >= 0 && index < inner.getItemCount() ? index : -1;
        }

        @Override
        public int getItemCount() {
            return 1 + headerViews.size() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= headerViews.size()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            int index = dataIndex(position);
            return index >= 0 ? inner.getItemViewType(index) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - headerViews.size()) {
                return new FixedHolder(headerViews.get(TYPE_HEADER_BASE - viewType));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = dataIndex(position);
            if (index >= 0) {
                inner.onBindViewHolder(holder, index);
            } else if (holder.getItemViewType() == TYPE_FOOTER) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreIfIdle();
                    }
                });
            }
        }
    }
}
