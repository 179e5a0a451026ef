/*
 * List-view adapter for AccountDesBean list items whose bind step is empty. Rows keep whatever the
 * inflated layout shows, and no field of the bean is ever written to a view.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.weifeng.base.AbsBaseAdapter;
import com.evrinix.weifeng.model.AccountDesBean;

public class AccountDesDesAdapter extends AbsBaseAdapter<AccountDesBean.DataBean.ListBean> {
    public AccountDesDesAdapter(Context context, boolean isNeedToRemember, int resid) {
        super(context, isNeedToRemember, resid);
    }

    @Override
    public void bindDatas(int position, View convertView, ViewHolder viewHolder, AccountDesBean.DataBean.ListBean data) {

    }
}
