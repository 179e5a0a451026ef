/*
 * Connects AccountDesActivity's three view fields to the views in its layout and clears them
 * again. bind looks up each id, casts the view to the field's type and returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls the same three fields, and a second
 * call throws because the target has been dropped.
 */
package com.evrinix.weifeng.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.widget.ExpandListView;

public class AccountDesActivity$$ViewBinder<T extends AccountDesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required: a missing id is reported using the quoted field name instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.lv_account_des, "field 'mLv_des'");
    target.mLv_des = (ExpandListView) finder.castView(view, R.id.lv_account_des, "field 'mLv_des'");
    view = finder.findRequiredView(source, R.id.tv_all_account, "field 'mTv_all'");
    target.mTv_all = (TextView) finder.castView(view, R.id.tv_all_account, "field 'mTv_all'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccountDesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag; it is set to null after the first unbind, so any repeat
      // call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mLv_des = null;
      target.mTv_all = null;
    }
  }
}
