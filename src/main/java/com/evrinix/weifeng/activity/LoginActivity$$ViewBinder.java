/*
 * Wires the login screen's views to LoginActivity. bind looks up the user, password and
 * remember-me views by ID and stores them in the activity's fields. It then hooks the login button
 * and the find-password link to the activity's onClick. The returned InnerUnbinder keeps both
 * clickable views so unbind can later detach their listeners and null the fields. bind must run
 * after the layout is set, and unbind may run only once.
 */
package com.evrinix.weifeng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks this ID, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEt_user'");
    target.mEt_user = finder.castView(view, R.id.et_user, "field 'mEt_user'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEt_pwd'");
    target.mEt_pwd = finder.castView(view, R.id.et_pwd, "field 'mEt_pwd'");
    view = finder.findRequiredView(source, R.id.cb_remember, "field 'mCb_remember'");
    target.mCb_remember = finder.castView(view, R.id.cb_remember, "field 'mCb_remember'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    unbinder.btnLoginView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "method 'onClick'");
    unbinder.tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can override it to supply an InnerUnbinder that
   * clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btnLoginView;
    View tvFindPwdView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first. target is cleared only after
     * unbind(target), so the overridable step still receives the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEt_user = null;
      target.mEt_pwd = null;
      target.mCb_remember = null;

      btnLoginView.setOnClickListener(null);
      tvFindPwdView.setOnClickListener(null);
    }
  }
}
