/*
 * Connects ExaminationListActivity's title TextView and XRecyclerView fields to views found in
 * source, and sends clicks on rl_back and fl_right to the activity's onViewClicked. The returned
 * InnerUnbinder keeps both clicked views, so its unbind can later remove their listeners and null
 * the two view fields on the target.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ExaminationListActivity$$ViewBinder<T extends ExaminationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing, and castView
    // fails when the view is not the field's type, so a layout mismatch surfaces at bind time.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.xrv_exam, "field 'xRv_exam'");
    target.xRv_exam = finder.castView(view, R.id.xrv_exam, "field 'xRv_exam'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.view2131558805 = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap before it reaches onViewClicked,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_right, "method 'onViewClicked'");
    unbinder.view2131558744 = view;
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

  protected static class InnerUnbinder<T extends ExaminationListActivity> implements Unbinder {
    private T target;

    View view2131558744;

    View view2131558805;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_title = null;
      target.xRv_exam = null;
      view2131558805.setOnClickListener(null);
      view2131558744.setOnClickListener(null);
    }
  }
}
