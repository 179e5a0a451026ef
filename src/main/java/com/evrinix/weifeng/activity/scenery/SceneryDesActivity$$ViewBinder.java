/*
 * Binds the detail screen's title and comment list to the activity's fields and sends clicks on
 * the back row to its onClick. The back view is kept on the unbinder so unbind can remove its
 * listener, while the two fields are cleared on the activity itself. Calling unbind twice throws.
 */
package com.evrinix.weifeng.activity.scenery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class SceneryDesActivity$$ViewBinder<T extends SceneryDesActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing title or comment list id makes findRequiredView throw, and castView rejects a view
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.xrcv_comment, "field 'mXrcv_comment'");
    target.mXrcv_comment = finder.castView(view, R.id.xrcv_comment, "field 'mXrcv_comment'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // rl_back has no activity field, so the unbinder holds the view itself.
    unbinder.rlBack = view;
    // The debouncing listener drops a second quick tap, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.scenery.SceneryDesActivity> implements Unbinder {
    private T target;

    View rlBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both fields and detaches the listener while target is still set; the public unbind
     * sets target to null only after this returns.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mXrcv_comment = null;
      rlBack.setOnClickListener(null);
    }
  }
}
