/*
 * Binds MyAccountActivity's title text and XRecyclerView fields, and routes clicks on the back row
 * to its onClick. bind fills the fields, keeps the back view in the returned InnerUnbinder and
 * gives it a debouncing listener. unbind later nulls the two fields and removes that listener, and
 * a second unbind throws.
 */
package com.evrinix.weifeng.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous listener below captures it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.xrcv_account, "field 'mXrcv_account'");
    target.mXrcv_account = (XRecyclerView) finder.castView(view, R.id.xrcv_account, "field 'mXrcv_account'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The back view is kept here so that unbind can reach it, because the activity has no field
    // for it.
    unbinder.rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAccountActivity> implements Unbinder {
    View rlBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mXrcv_account = null;

      // Clearing the listener releases the anonymous class and, with it, the captured target.
      rlBackView.setOnClickListener(null);
    }
  }
}
