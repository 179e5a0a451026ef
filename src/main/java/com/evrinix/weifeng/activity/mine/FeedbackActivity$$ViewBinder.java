/*
 * Wires FeedbackActivity's views to its fields and sends clicks on the back row and the right-hand
 * frame to viewClick, returning an InnerUnbinder that later undoes both. bind looks up each view
 * in source through the Finder and assigns the four fields. It keeps the two clickable views on
 * the unbinder so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type; the quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
    target.mTv_right = finder.castView(view, R.id.tv_right, "field 'mTv_right'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEt_feedback'");
    target.mEt_feedback = finder.castView(view, R.id.et_feedback, "field 'mEt_feedback'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTv_num'");
    target.mTv_num = finder.castView(view, R.id.tv_num, "field 'mTv_num'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.backView = view;
    // Both listeners pass the clicked view on, so viewClick tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_right, "method 'viewClick'");
    unbinder.flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View backView;

    View flRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits this check because target is nulled below after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_right = null;
      target.mEt_feedback = null;
      target.mTv_num = null;

      backView.setOnClickListener(null);
      flRightView.setOnClickListener(null);
    }
  }
}
