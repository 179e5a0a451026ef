/*
 * Looks up the activity's title text, right-hand frame, right text and list in the given source,
 * and stores each in the target's field. It also attaches debounced click listeners to the
 * right-hand frame and the back row, and both call onViewClicked. bind returns an InnerUnbinder
 * that keeps the two clickable views. Calling unbind once nulls the fields and detaches both
 * listeners; calling it a second time throws.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ApprovedListActivity$$ViewBinder<T extends ApprovedListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is an overridable hook, so a subclass can supply its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.fl_right, "field 'mFl_right' and method 'onViewClicked'");
    target.mFl_right = finder.castView(view, R.id.fl_right, "field 'mFl_right'");
    // The clicked view is kept on the unbinder so unbind can detach its listener later.
    unbinder.flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
    target.mTv_right = finder.castView(view, R.id.tv_right, "field 'mTv_right'");
    view = finder.findRequiredView(source, R.id.xrcv_des, "field 'mXrcv_des'");
    target.mXrcv_des = finder.castView(view, R.id.xrcv_des, "field 'mXrcv_des'");
    // The back row has no field on the target, so the unbinder's reference is the only way to
    // reach it when unbinding.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApprovedListActivity> implements Unbinder {
    private T target;

    View flRightView;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are released before target is nulled, because the release step needs the target.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      flRightView.setOnClickListener(null);
      target.mFl_right = null;
      target.mTv_right = null;
      target.mXrcv_des = null;
      rlBackView.setOnClickListener(null);
    }
  }
}
