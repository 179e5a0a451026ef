/*
 * Shows message items from the last list element to the first. Both the bound data and the view
 * type come from the same mirrored element, so layout and content always match. View type 0 puts
 * the sender name before the time; any other type except -1 puts the time first.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ChildMessageEntity;

import java.util.List;

public class ChildMessageAdapter extends BaseRcvAdapter<ChildMessageEntity.DataBean.ListBean> {
    public ChildMessageAdapter(Context context, List<ChildMessageEntity.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //以相反的方式返回数据
        int reversePosition = mDatas.size() - 1 - position;
        super.onBindViewHolder(holder, reversePosition);

    }

    /**
     * Picks the left or right row from the same mirrored element that is bound.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(mDatas.size() - 1 - position);
    }

    @Override
    public void convert(ViewHolder holder, ChildMessageEntity.DataBean.ListBean data, int itemViewType) {
        if (itemViewType != -1) {
            String nameTime = null;
            if (itemViewType == 0) {
                //接受的消息     发送人姓名+ 时间
                nameTime = data.send_user_name + "  " + data.send_time;
            } else {
                //发送的消息     时间+发送人姓名
                nameTime = data.send_time + "  " + data.send_user_name;
            }
            holder.setText(R.id.tv_timename, nameTime)
                    .setText(R.id.tv_content, data.content);

        }
    }


}
