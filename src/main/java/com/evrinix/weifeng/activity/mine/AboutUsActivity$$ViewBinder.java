/*
 * Binds AboutUsActivity's title and version text views into its fields. Clicks on the back,
 * check-update and privacy views go to viewClick through debouncing listeners. The InnerUnbinder
 * returned by bind holds those three click views, so unbind can null both fields and detach every
 * listener. It refuses a second unbind.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails with an exception naming the field or method when its id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTv_version'");
    target.mTv_version = finder.castView(view, R.id.tv_version, "field 'mTv_version'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    // The three click views are stored here because the activity has no fields for them, yet their
    // listeners must be cleared on unbind.
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_update, "method 'viewClick'");
    unbinder.btnCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_privacy, "method 'viewClick'");
    unbinder.btnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable, which lets a binder subclass return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View btnCheckUpdateView;

    View btnPrivacyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is the bound flag; nulling it after the first unbind makes later calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_version = null;

      rlBackView.setOnClickListener(null);
      btnCheckUpdateView.setOnClickListener(null);
      btnPrivacyView.setOnClickListener(null);
    }
  }
}
