/*
 * Wires CallStatisticsActivity to its layout. bind looks up the title and time TextViews by id,
 * assigns them to the activity's fields, and attaches a debounced click listener on the back row
 * that forwards to the activity's onClick. The returned InnerUnbinder keeps the back-row view so
 * that unbind can later detach that listener and null the fields.
 */
package com.evrinix.weifeng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class CallStatisticsActivity$$ViewBinder<T extends CallStatisticsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_time, "field 'mTv_time'");
    // The back-row view is stored in the unbinder because the activity has no field for it, yet
    // unbind must reach it to clear its listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallStatisticsActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once; a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_time = null;

      rlBackView.setOnClickListener(null);
    }
  }
}
