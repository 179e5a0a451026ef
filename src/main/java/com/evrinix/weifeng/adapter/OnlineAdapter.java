/*
 * Lists cameras by writing each item's camera_name into tv_name, one camera per row. Rows of view
 * type -1 are skipped, and nothing else of the bean is shown.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.CameraListEntity;

import java.util.List;

public class OnlineAdapter extends BaseRcvAdapter<CameraListEntity.DataBean.ListBean> {

    public OnlineAdapter(Context context, List<CameraListEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, CameraListEntity.DataBean.ListBean listBean, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_name, listBean.camera_name);
        }
    }
}
