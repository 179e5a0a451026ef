/*
 * Binds the reset-password screen's two password fields and its title to ResetPwdActivity. Clicks
 * on the back area and on the confirm button are routed to viewClick. bind must run after the
 * layout is inflated. The InnerUnbinder it returns holds both clickable views so unbind can detach
 * their listeners and null the three fields, and it refuses a second unbind.
 */
package com.evrinix.weifeng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'mEt_pwd1'");
    target.mEt_pwd1 = finder.castView(view, R.id.et_pwd1, "field 'mEt_pwd1'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'mEt_pwd2'");
    target.mEt_pwd2 = finder.castView(view, R.id.et_pwd2, "field 'mEt_pwd2'");
    // The field mTv_title is bound to tv_top_title, so the layout must contain that ID.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.rlBackView = view;
    // Debounced, so rapid repeat taps on back or confirm reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'viewClick'");
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ResetPwdActivity> implements Unbinder {
    private T target;

    View rlBackView;
    View btnConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * An override of this method still receives the activity, because unbind() nulls target only
     * after this call returns.
     */
    protected void unbind(T target) {
      target.mEt_pwd1 = null;
      target.mEt_pwd2 = null;
      target.mTv_title = null;

      rlBackView.setOnClickListener(null);
      btnConfirmView.setOnClickListener(null);
    }
  }
}
