/*
 * Finds the title text view and the scenery list in source and assigns them directly to the
 * activity's fields; no click listeners are involved. Unbinding sets those two fields to null. The
 * unbinder tracks the target only so that a second unbind can be refused.
 */
package com.evrinix.weifeng.activity.scenery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class BeautySceneryActivity$$ViewBinder<T extends BeautySceneryActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    // castView checks the found view against the field's type, so a wrong widget type for this id
    // fails here instead of at first use.
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.xrcv_scenery, "field 'mXrcv_scenery'");
    target.mXrcv_scenery = finder.castView(view, R.id.xrcv_scenery, "field 'mXrcv_scenery'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.scenery.BeautySceneryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null target marks an earlier unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // After this, the activity must not touch either view field.
      target.mTv_top_title = null;
      target.mXrcv_scenery = null;
    }
  }
}
