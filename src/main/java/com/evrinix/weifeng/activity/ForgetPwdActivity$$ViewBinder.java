/*
 * Connects ForgetPwdActivity to its layout. bind resolves the phone and code EditTexts and the
 * title TextView into the activity's fields, then gives the back row, send-code button and
 * next-step button debounced listeners that all call viewClick, which tells them apart by view id.
 * Each clickable view is kept in InnerUnbinder so unbind can remove its listener, and
 * findRequiredView requires every id to exist in the inflated layout.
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

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEt_phone'");
    target.mEt_phone = finder.castView(view, R.id.et_phone, "field 'mEt_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEt_code'");
    target.mEt_code = finder.castView(view, R.id.et_code, "field 'mEt_code'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    // From here on the views have no activity field, so only the unbinder's references let unbind
    // reach them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.rlBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a button
    // runs viewClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_code, "method 'viewClick'");
    unbinder.btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'viewClick'");
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View btnSendCodeView;

    View btnNextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guards against double unbinding: after the first call target is null, and a second call
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled before listeners are removed; the three listener views are always set,
     * because the unbinder is only created inside bind, which assigns them all.
     */
    protected void unbind(T target) {
      target.mEt_phone = null;
      target.mEt_code = null;
      target.mTv_title = null;

      rlBackView.setOnClickListener(null);
      btnSendCodeView.setOnClickListener(null);
      btnNextStepView.setOnClickListener(null);
    }
  }
}
