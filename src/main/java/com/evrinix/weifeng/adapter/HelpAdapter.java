/*
 * Shows help documents one per row by writing each item's doc_title into tv_content. Rows of view
 * type -1 get nothing bound.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.HelpEntity;

import java.util.List;

public class HelpAdapter extends BaseRcvAdapter<HelpEntity.DataBean> {
    public HelpAdapter(Context context, List<HelpEntity.DataBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, HelpEntity.DataBean data, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_content, data.doc_title);
        }
    }

}
