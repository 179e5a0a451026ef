/*
 * Connects LaunchActivity to its layout. bind assigns the ad FrameLayout and the countdown
 * TextView to the activity's fields and attaches debounced listeners to the ad frame and the skip
 * row, both calling onClick. InnerUnbinder keeps those two views so unbind can detach the
 * listeners and clear the fields.
 */
package com.evrinix.weifeng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The ad frame is both a field and a click target, so one lookup serves both, and the
    // description names both uses for the missing-view error message.
    view = finder.findRequiredView(source, R.id.fl_guanggao, "field 'mFl_guanggao' and method 'onClick'");
    target.mFl_guanggao = finder.castView(view, R.id.fl_guanggao, "field 'mFl_guanggao'");
    unbinder.flGuanggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_millis, "field 'mTv_millis'");
    target.mTv_millis = finder.castView(view, R.id.tv_millis, "field 'mTv_millis'");
    // The skip row has no activity field; only the unbinder's reference lets unbind clear its
    // listener.
    view = finder.findRequiredView(source, R.id.ll_skip, "method 'onClick'");
    unbinder.llSkipView = view;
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

  protected static class InnerUnbinder<T extends LaunchActivity> implements Unbinder {
    private T target;

    View flGuanggaoView;

    View llSkipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: target is nulled after the first unbind, and a repeat call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      flGuanggaoView.setOnClickListener(null);
      target.mFl_guanggao = null;
      target.mTv_millis = null;

      llSkipView.setOnClickListener(null);
    }
  }
}
