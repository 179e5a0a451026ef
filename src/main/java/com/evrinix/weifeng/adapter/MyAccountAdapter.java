/*
 * Shows account entries with a fixed year label. Each row embeds an ExpandListView filled by a new
 * AccountDesAdapter from that entry's sunList. Tapping a sub-row opens AccountDesActivity with the
 * tapped SunListBean's id under account_sunid. The fields mLv_des and adapter hold only the most
 * recently bound row's list and adapter, because every bind overwrites them.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.account.AccountDesActivity;
import com.evrinix.weifeng.model.MyaccountBean;
import com.evrinix.weifeng.widget.ExpandListView;

import java.util.List;

public class MyAccountAdapter  extends BaseRcvAdapter<MyaccountBean.DataBean.ListBean> {
    private ExpandListView mLv_des;
    private AccountDesAdapter adapter;

    public MyAccountAdapter(Context context, List<MyaccountBean.DataBean.ListBean> mDatas, int... itemLayouRess) {
        super(context, mDatas, itemLayouRess);
    }

    @Override
    public void convert(ViewHolder holder, MyaccountBean.DataBean.ListBean listBean, int itemViewType) {
        if (itemViewType != -1) {
            holder.setText(R.id.tv_year,"2017年");




        }
    }

    @Override
    public void convert(int position, ViewHolder holder, final MyaccountBean.DataBean.ListBean listBean, int itemViewType) {
        super.convert(position, holder, listBean, itemViewType);
        if (itemViewType != -1){

                mLv_des = (ExpandListView) holder.getView(R.id.lv_des);
                adapter = new AccountDesAdapter(mContext, false, R.layout.item_account_des);
                mLv_des.setAdapter(adapter);



                // The click handler below reads sunList at the tapped position, so the adapter
                // must get this same list for the positions to line up.
                adapter.setDatas(listBean.sunList);

                mLv_des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, AccountDesActivity.class);
                        Bundle bundle = new Bundle();
                        // This position is the sub-row index and shadows the outer row position;
                        // with three sunList entries, taps give 0 to 2.
                        bundle.putString("account_sunid",listBean.sunList.get(position).id);

                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }

    }

}
