/*
 * Connects ChildScoreListActivity's title TextView and XRecyclerView fields to views found in the
 * bound source, and sends back-view clicks to onViewClicked. bind fills the fields and returns an
 * InnerUnbinder that keeps the back view; one later unbind call nulls both fields and detaches the
 * listener.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ChildScoreListActivity$$ViewBinder<T extends ChildScoreListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so the back view can be stored in it below, letting unbind remove
    // its listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the field name, when the source has no view with this id;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.xrcv_score, "field 'mXrcv_score'");
    target.mXrcv_score = finder.castView(view, R.id.xrcv_score, "field 'mXrcv_score'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession and passes one on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildScoreListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_title = null;
      target.mXrcv_score = null;

      backView.setOnClickListener(null);
    }
  }
}
