/*
 * Binds WalletRechargeFragment's list view and returns an unbinder that clears it again. bind
 * finds the view by id in the source and casts it into target.recyclerView. unbind works once: it
 * nulls the field, then the target, and a second call throws.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class WalletRechargeFragment$$ViewBinder<T extends WalletRechargeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_fragment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_fragment, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WalletRechargeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Forgetting the target is what makes a repeated unbind fail instead of silently running
      // twice.
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;

    }
  }
}
