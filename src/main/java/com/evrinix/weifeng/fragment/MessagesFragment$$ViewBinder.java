/*
 * Connects a MessagesFragment's two annotated view fields to views found in its layout, and clears
 * them again on unbind. bind looks up each id through the Finder, casts to XRecyclerView where the
 * field needs that type, and returns an InnerUnbinder holding the same target.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class MessagesFragment$$ViewBinder<T extends com.evrinix.weifeng.fragment.MessagesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is Butter Knife's required lookup, which throws when the id is not in the layout.
    // Binding stops here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.xrv_message, "field 'xrvMessage'");
    target.xrvMessage = finder.<XRecyclerView>castView(view, R.id.xrv_message, "field 'xrvMessage'");
    view = finder.findRequiredView(source, R.id.view_top_bar_height, "field 'viewTopBarHeight'");
    target.viewTopBarHeight = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.fragment.MessagesFragment> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xrvMessage = null;
      target.viewTopBarHeight = null;
    }
  }
}
