/*
 * Binds NoticeActivity's annotated view fields and its click handler to views found in the layout,
 * and returns an unbinder that later clears them. bind looks up each required id through the
 * Finder, casts the view to the field's type and stores it on the target. The two clickable views
 * get debouncing listeners that forward to onViewClicked, and both are kept on the unbinder.
 * unbind may run once: it clears the fields and listeners, then drops the target, so a second call
 * throws.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class NoticeActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time; the
    // description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.xrv_exam, "field 'mXrcv_notice'");
    target.mXrcv_notice = (XRecyclerView) finder.castView(view, R.id.xrv_exam, "field 'mXrcv_notice'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'textViewActionBarRightText'");
    target.textViewActionBarRightText = (TextView) finder.castView(view, R.id.tv_right, "field 'textViewActionBarRightText'");
    // fl_right is both a field and a click target, so the one view is cast into the field and also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.fl_right, "field 'tvActionBarRightText' and method 'onViewClicked'");
    target.tvActionBarRightText = (FrameLayout) finder.castView(view, R.id.fl_right, "field 'tvActionBarRightText'");
    unbinder.flRightView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back has no field; it is only looked up so that its click can be bound, and it is kept so
    // unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity> implements Unbinder {
    private T target;

    View flRightView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes the listeners from the two recorded views, which
     * releases the activity from those views.
     */
    protected void unbind(T target) {
      target.mTv_title = null;
      target.mXrcv_notice = null;
      target.textViewActionBarRightText = null;
      flRightView.setOnClickListener(null);
      target.tvActionBarRightText = null;
      backView.setOnClickListener(null);
    }
  }
}
