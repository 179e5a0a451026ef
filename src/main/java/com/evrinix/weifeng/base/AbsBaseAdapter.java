/*
 * Base for ListView adapters that use a single row layout. Rows are recycled through a ViewHolder
 * kept as the view's tag, which caches the views it finds, and each row is handed to bindDatas.
 * setDatas replaces the list and rebuilds map_isSelected with one unselected entry per index, so
 * the keys match the current positions after every reset. changeSel marks a row and records it as
 * the last selection, but only when the adapter was built to remember. It does not clear any other
 * row; cleanSel does that, whatever the remember setting.
 */
package com.evrinix.weifeng.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter of one row layout. Each position has a selection entry in map_isSelected; the
 * remembering adapters select one row at a time through changeSel and cleanSel.
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    /** Whether a row is selected. */
    public static class Selection {
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected Map<Integer, Selection> map_isSelected = new HashMap<>();
    /**
     * Fixed at construction; when it is false, changeSel does nothing.
     */
    private final boolean isNeedToRemember;
    private final int mConvertViewResId;
    /**
     * Stays -1 until changeSel records a row or setClickPosition sets a value, which is stored
     * without being checked against the list.
     */
    private int lastSelectPosition = -1;

    public AbsBaseAdapter(Context context, boolean isNeedToRemember, int layoutResId) {
        mContext = context;
        this.isNeedToRemember = isNeedToRemember;
        mConvertViewResId = layoutResId;
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mDatas = datas != null ? datas : new ArrayList<T>();
        map_isSelected.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            map_isSelected.put(i, new Selection());
        }
        notifyDataSetChanged();
    }

    public void setClickPosition(int position) {
        lastSelectPosition = position;
    }

    public int getLastSeletPosition() {
        return lastSelectPosition;
    }

    public void changeSel(int position) {
        // Positions without a map entry, such as -1 or one past the end, are ignored instead of
        // throwing.
        if (isNeedToRemember && map_isSelected.containsKey(position)) {
            map_isSelected.get(position).selected = true;
            lastSelectPosition = position;
            notifyDataSetChanged();
        }
    }

    public void cleanSel(int position) {
        if (map_isSelected.containsKey(position)) {
            map_isSelected.get(position).selected = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different row after the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A newly inflated row gets a new holder stored as its tag, and a recycled row brings its
        // holder back, so the cached views are reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mConvertViewResId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindDatas(position, convertView, holder, mDatas.get(position));
        return convertView;
    }

    public abstract void bindDatas(int position, View convertView, ViewHolder viewHolder, T data);

    /** Finds a row's views once and sets them. */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * Looks up each id once and caches the view. An id that is not found caches null, which
         * reads as not cached, so it is searched again on the next call.
         */
        private View find(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        public void bindTextView(int viewId, String text) {
            ((TextView) find(viewId)).setText(text);
        }

        public void bindImageView(int viewId, int drawableRes) {
            ((ImageView) find(viewId)).setImageResource(drawableRes);
        }
    }
}
