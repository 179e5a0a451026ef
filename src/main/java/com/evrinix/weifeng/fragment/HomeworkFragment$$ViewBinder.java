/*
 * Connects HomeworkFragment's recyclerView field to the rv_fragment view found in the given
 * source. Binding fails if that view is missing. The returned unbinder clears the field again and
 * can be used only once.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class HomeworkFragment$$ViewBinder<T extends HomeworkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field's description in its message when the source lacks
    // rv_fragment.
    view = finder.findRequiredView(source, R.id.rv_fragment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_fragment, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops the view reference so the fragment keeps no view after unbind.
      target.recyclerView = null;
    }
  }
}
