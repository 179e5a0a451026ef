/*
 * Connects SubjectListActivity to its layout by putting the title, the XRecyclerView and the two
 * action-bar views into fields. Clicks on fl_right and rl_back both go to the single onViewClicked
 * handler. The returned InnerUnbinder keeps the activity plus both clickable views, so unbind can
 * null the fields and remove both listeners. It throws if it is called twice.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class SubjectListActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.SubjectListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    // The layout id xrv_exam is bound to the field mXrcv_notice, and castView checks that the view
    // is an XRecyclerView.
    view = finder.findRequiredView(source, R.id.xrv_exam, "field 'mXrcv_notice'");
    target.mXrcv_notice = finder.castView(view, R.id.xrv_exam, "field 'mXrcv_notice'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'textViewActionBarRightText'");
    target.textViewActionBarRightText = finder.castView(view, R.id.tv_right, "field 'textViewActionBarRightText'");
    // fl_right serves both as a field and as a click target, so one lookup feeds the cast, the
    // unbinder's saved reference and the listener. The description string names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.fl_right, "field 'tvActionBarRightText' and method 'onViewClicked'");
    target.tvActionBarRightText = finder.castView(view, R.id.fl_right, "field 'tvActionBarRightText'");
    unbinder.flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rl_back has no field, so it is looked up only to attach its click listener, and the unbinder
    // keeps it to remove that listener later.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.SubjectListActivity> implements Unbinder {
    private T target;

    /**
     * Both clickable views are kept here because unbind must remove their listeners, and rl_back
     * cannot be reached through any field of the activity.
     */
    View flRightView;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, which marks the bindings as released and makes any
      // repeat call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and detaches both click listeners, which leaves the activity
     * holding no views from this binding.
     */
    protected void unbind(T target) {
      target.mTv_title = null;
      target.mXrcv_notice = null;
      target.textViewActionBarRightText = null;
      flRightView.setOnClickListener(null);
      target.tvActionBarRightText = null;

      rlBackView.setOnClickListener(null);
    }
  }
}
