/* Replacement for the list library's row click listener (see XRecyclerView). */
package com.mine.xrecyclerview.rcvadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position);

    boolean onItemLongClick(ViewGroup parent, View view, int position);
}
