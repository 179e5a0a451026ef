/*
 * Binds TongZhiActivity's views for ButterKnife. bind looks up each required view by id in source
 * and casts it into the activity's field. It sends clicks on the back view to onViewClicked
 * through a debouncing listener. The InnerUnbinder it returns remembers that back view, so unbind
 * can null the four fields and detach its listener; unbind works once per bind.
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

public class TongZhiActivity$$ViewBinder<T extends TongZhiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id here must exist in activity_listen_public.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.xrcv_listen, "field 'mXrcv_listen'");
    target.mXrcv_listen = finder.castView(view, R.id.xrcv_listen, "field 'mXrcv_listen'");
    view = finder.findRequiredView(source, R.id.fl_right, "field 'mRl_right'");
    target.mRl_right = finder.castView(view, R.id.fl_right, "field 'mRl_right'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
    target.mTv_right = finder.castView(view, R.id.tv_right, "field 'mTv_right'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept on the unbinder because the back view has no field on the activity, yet its listener
    // must be cleared later.
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends TongZhiActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: nulling it below makes a second unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_title = null;
      target.mXrcv_listen = null;
      target.mRl_right = null;
      target.mTv_right = null;

      backView.setOnClickListener(null);
    }
  }
}
