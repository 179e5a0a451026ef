/*
 * Binds the welcome screen's container layout to WelcomeActivity's mLl_welcome field and returns
 * an InnerUnbinder that clears it. No click handlers are bound, so unbinding only nulls the field,
 * and a second unbind throws.
 */
package com.evrinix.weifeng.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_welcome, "field 'mLl_welcome'");
    target.mLl_welcome = finder.castView(view, R.id.ll_welcome, "field 'mLl_welcome'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target), so the overridable step still receives the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mLl_welcome = null;
    }
  }
}
