/*
 * Connects a ModifyPwdActivity to its layout through ButterKnife's Finder and sends clicks on
 * three views to the activity's viewClick method. bind looks up each required id, casts it and
 * stores it in the activity's fields. It also keeps the three clickable views in an InnerUnbinder.
 * Calling unbind on that object clears the fields and the listeners, and it works once per
 * binding, because a second call throws.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can override it to return its own InnerUnbinder
    // subtype. The object made here holds the clickable views until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id using the description string, so each of these ids
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEt_old_pwd'");
    target.mEt_old_pwd = finder.castView(view, R.id.et_old_pwd, "field 'mEt_old_pwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd1, "field 'mEt_new_pwd1'");
    target.mEt_new_pwd1 = finder.castView(view, R.id.et_new_pwd1, "field 'mEt_new_pwd1'");
    view = finder.findRequiredView(source, R.id.et_new_pwd2, "field 'mEt_new_pwd2'");
    target.mEt_new_pwd2 = finder.castView(view, R.id.et_new_pwd2, "field 'mEt_new_pwd2'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEt_code'");
    target.mEt_code = finder.castView(view, R.id.et_code, "field 'mEt_code'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    // btn_send_code is both stored in a field and given a listener, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'viewClick'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'");
    unbinder.sendCodeView = view;
    // DebouncingOnClickListener suppresses taps that come in quick succession, so one burst of
    // taps reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // rl_back and btn_confirm only get listeners. No activity field holds them, so the unbinder
    // keeps the only references used to detach them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'viewClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPwdActivity> implements Unbinder {
    private T target;

    View sendCodeView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a second unbind call fail with the "already cleared"
      // exception.
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, because two
     * of the three views have no field on the target.
     */
    protected void unbind(T target) {
      target.mEt_old_pwd = null;
      target.mEt_new_pwd1 = null;
      target.mEt_new_pwd2 = null;
      target.mEt_code = null;
      target.mTv_title = null;
      sendCodeView.setOnClickListener(null);
      target.btn_send_code = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
