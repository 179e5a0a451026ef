/*
 * Recycler adapter over plain strings whose convert is empty. Rows show only what the item layouts
 * passed to the constructor contain.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;

import java.util.List;

public class ExamKnowledgeAdapter extends BaseRcvAdapter<String> {
    public ExamKnowledgeAdapter(Context context, List<String> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, String examKnowBean, int itemViewType) {

    }
}
