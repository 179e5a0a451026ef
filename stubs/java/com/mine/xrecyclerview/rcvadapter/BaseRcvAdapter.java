/*
 * Replacement for the list library's adapter base (see XRecyclerView). The layouts are given with
 * the empty view first: an item's view type is its layout_type field (-1 the empty view, none
 * counts as 0), and type k uses layout k + 1. An empty list shows one empty view, which takes no
 * clicks.
 */
package com.mine.xrecyclerview.rcvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mine.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final int[] layouts;
    private OnItemClickListener onItemClickListener;

    public BaseRcvAdapter(Context context, List<T> datas, int... layouts) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
        this.layouts = layouts;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return Math.max(1, mDatas.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return -1;
        }
        T item = mDatas.get(position);
        try {
            Field field = item.getClass().getField("layout_type");
            return field.getInt(item);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layouts[viewType + 1], parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                // In an XRecyclerView the refresh header is row 0.
                if (parent instanceof XRecyclerView) {
                    position--;
                }
                if (onItemClickListener != null && !mDatas.isEmpty()) {
                    onItemClickListener.onItemClick(parent, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition() - (parent instanceof XRecyclerView ? 1 : 0);
                return onItemClickListener != null && !mDatas.isEmpty()
                        && onItemClickListener.onItemLongClick(parent, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        T data = mDatas.get(position);
        int type = holder.getItemViewType();
        convert(holder, data, type);
        convert(position, holder, data, type);
        if (position > 0) {
            convert(position, position - 1, holder, data, mDatas.get(position - 1), type);
        }
    }

    public abstract void convert(ViewHolder holder, T data, int itemViewType);

    public void convert(int position, ViewHolder holder, T data, int itemViewType) {
    }

    public void convert(int position, int positionPre, ViewHolder holder, T data, T previousData, int itemViewType) {
    }
}
