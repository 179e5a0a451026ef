/*
 * Binds ChildCardActivity's title text and card list into its fields and forwards debounced clicks
 * on the back view to viewClick. The InnerUnbinder keeps the back view so it can detach its
 * listener, nulls both fields, and throws if unbind is called twice.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ChildCardActivity$$ViewBinder<T extends ChildCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when activity_child_card lacks the
    // id.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.xrv_child_card, "field 'xrvChildCard'");
    target.xrvChildCard = finder.castView(view, R.id.xrv_child_card, "field 'xrvChildCard'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    // Stored only to clear its listener on unbind, since the activity has no field for it.
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends ChildCardActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target acts as the bound flag; nulling it below makes a repeated unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTopTitle = null;
      target.xrvChildCard = null;

      backView.setOnClickListener(null);
    }
  }
}
