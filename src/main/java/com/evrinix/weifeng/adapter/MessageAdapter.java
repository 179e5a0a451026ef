/*
 * Lists messages with their content, creation time and a button whose label depends on
 * message_type: 0 for recharge, 1 for transfer. In every case the button opens
 * RechargeToChildAccountActivity, with the sender's id as text under child_id.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.mine.RechargeToChildAccountActivity;
import com.evrinix.weifeng.model.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseRcvAdapter<MessageBean.DataBean.ListBean> {
    public MessageAdapter(Context context, List< MessageBean.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, final MessageBean.DataBean.ListBean listBean, int itemViewType) {
        if (itemViewType != -1){
            holder.setText(R.id.tv_message,listBean.message_content);
            holder.setText(R.id.tv_time,listBean.create_time);
            // Types other than 0 and 1 get no label, also on a recycled row.
            if (listBean.message_type==0){
                holder.setText(R.id.btn_transport,"立即为他充值");
            }else if (listBean.message_type==1){
                holder.setText(R.id.btn_transport,"立即为他转账");
            }else {
                holder.setText(R.id.btn_transport,"");
            }
            // A new listener is set on every bind, so a recycled row replaces the previous item's
            // listener and captures this listBean.
            holder.setOnClickListener(R.id.btn_transport, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, RechargeToChildAccountActivity.class);
                    Bundle bundle=new Bundle();
                    // String.valueOf turns send_user_id into text, so the extra has the same
                    // String type that ChildCardAdapter puts under child_id.
                    bundle.putString("child_id",String.valueOf(listBean.send_user_id));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
