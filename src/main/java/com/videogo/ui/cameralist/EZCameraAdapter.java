/*
 * Binds device names into list rows and reports taps on a row's settings button to one listener.
 * The owning activity gives the data list and layout ids to the base adapter and registers itself
 * through setOnItemSettingListener. The four-argument convert fills each row, while the
 * three-argument one does nothing.
 */
package com.videogo.ui.cameralist;

import android.content.Context;
import android.view.View;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.evrinix.weifeng.R;

import java.util.List;

public class EZCameraAdapter extends BaseRcvAdapter<EZDeviceInfo> {

    private OnItemSettingListener listener;

    public EZCameraAdapter(Context context, List<EZDeviceInfo> datas, int... resid) {
        super(context, datas, resid);
    }

    @Override
    public void convert(ViewHolder holder, EZDeviceInfo ezDeviceInfo, int itemViewType) {

    }

    public void setOnItemSettingListener(OnItemSettingListener listener) {
        this.listener = listener;
    }


    @Override
    public void convert(final int position, ViewHolder holder, EZDeviceInfo ezDeviceInfo,
                        int itemViewType) {
        super.convert(position, holder, ezDeviceInfo, itemViewType);
        // -1 is the empty view type
        if (itemViewType == -1) {
            return;
        }
        holder.setText(R.id.tv_name, ezDeviceInfo.getDeviceName());
        // A new listener is set at every bind and captures that row's position, so the callback
        // names the row now shown in that holder.
        holder.getView(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemSetting(position);
            }
        });
    }

    public interface OnItemSettingListener {
        void onItemSetting(int position);

    }
}
