/*
 * Binds the title view and the account and password inputs of XszyActivateActivity, and routes
 * clicks on the back and activate views to its viewClick. Both clicked views are stored in the
 * unbinder, because the activity keeps no field for them and unbind must detach their listeners.
 * unbind clears the three fields, removes both listeners, and throws if called again.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;

import butterknife.Unbinder;

import com.evrinix.weifeng.R;

public class XszyActivateActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.XszyActivateActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    // viewClick reads etAccount and etPwd when activate is tapped, so these fields are set before
    // any listener is attached.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.view2131558805 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.viewClick(p0);
      }
    });
    // Both listeners call the same viewClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.btn_activate, "method 'viewClick'");
    unbinder.view2131558918 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.XszyActivateActivity> implements Unbinder {
    private T target;

    View view2131558805;

    View view2131558918;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is cleared after the first unbind, which makes a repeat call detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared before the listeners are removed; both stored views are non-null after a
     * successful bind.
     */
    protected void unbind(final T target) {
      target.mTv_top_title = null;
      target.etAccount = null;
      target.etPwd = null;
      view2131558805.setOnClickListener(null);
      view2131558918.setOnClickListener(null);
    }
  }
}
