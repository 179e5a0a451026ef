/*
 * Binds GroupListActivity's title TextView and group ListView to views in the source, and sends
 * back-view clicks to onClick. The InnerUnbinder returned by bind keeps the back view, so its
 * single unbind call can null both fields and detach the listener.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first so the back view can be recorded in it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field, when the id is absent; castView converts the view
    // to the field's type.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.lv_group_list, "field 'mLv_group'");
    target.mLv_group = finder.castView(view, R.id.lv_group_list, "field 'mLv_group'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.backView = view;
    // Debouncing drops quick repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mLv_group = null;

      backView.setOnClickListener(null);
    }
  }
}
