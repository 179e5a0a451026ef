/*
 * Binds a ChildScoreDesActivity's views and its one click handler through ButterKnife's Finder.
 * bind looks up four required views by id and casts them into the target's fields. Taps on the
 * back area go to target.onViewClicked through a debouncing listener, and that view is kept on the
 * returned InnerUnbinder. unbind nulls the fields and removes the listener, and it may run only
 * once.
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

public class ChildScoreDesActivity$$ViewBinder<T extends ChildScoreDesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so the clickable view can be recorded on it when found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.xrcv_score_des, "field 'mXrcv_des'");
    target.mXrcv_des = finder.castView(view, R.id.xrcv_score_des, "field 'mXrcv_des'");
    view = finder.findRequiredView(source, R.id.tv_exam_name, "field 'mTv_exam_name'");
    target.mTv_exam_name = finder.castView(view, R.id.tv_exam_name, "field 'mTv_exam_name'");
    view = finder.findRequiredView(source, R.id.tv_student_name, "field 'mTv_stu_name'");
    target.mTv_stu_name = finder.castView(view, R.id.tv_student_name, "field 'mTv_stu_name'");
    // This view is bound only for its click and is not stored in any field of the activity.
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

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildScoreDesActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields set in bind, then detaches the back listener so it no longer
     * references the activity.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mXrcv_des = null;
      target.mTv_exam_name = null;
      target.mTv_stu_name = null;

      rlBackView.setOnClickListener(null);
    }
  }
}
