/*
 * Binds the image view of WelcomeVPFragment and returns an unbinder that releases it. bind finds
 * the view by id in the source and casts it into target.mIV_wel. unbind works once: it nulls that
 * field and the stored target, and a second call throws.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class WelcomeVPFragment$$ViewBinder<T extends WelcomeVPFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_wel, "field 'mIV_wel'");
    target.mIV_wel = finder.castView(view, R.id.iv_wel, "field 'mIV_wel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeVPFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIV_wel = null;
    }
  }
}
