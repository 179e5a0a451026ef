/*
 * Connects a VideoRecordActivity's title and list fields, plus its back-button click, to views
 * found in the given source, and returns an unbinder that undoes this wiring. bind looks up each
 * required view by id and casts it into the target field. It keeps the back view inside the
 * unbinder, because the activity has no field for it and its listener must be removed later.
 * unbind may run once per bind; a second call throws.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;

import butterknife.Unbinder;

import com.evrinix.weifeng.R;

public class VideoRecordActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.VideoRecordActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.xrcv_video_record, "field 'mXrcv_record'");
    target.mXrcv_record = finder.castView(view, R.id.xrcv_video_record, "field 'mXrcv_record'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.view2131558805 = view;
    // Each click that passes ButterKnife's debouncing is forwarded to the activity's onClick with
    // the clicked view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.VideoRecordActivity> implements Unbinder {
    private T target;

    View view2131558805;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is cleared after the first unbind, which makes a repeat call detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mTv_top_title = null;
      target.mXrcv_record = null;
      view2131558805.setOnClickListener(null);
    }
  }
}
