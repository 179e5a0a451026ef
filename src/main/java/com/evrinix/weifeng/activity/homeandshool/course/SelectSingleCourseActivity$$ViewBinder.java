/*
 * Wires the course-selection screen's views to its fields and click handler. bind looks up each
 * required view, casts it into the target's field, and gives the back and submit views debounced
 * click listeners that forward to viewClick. The returned unbinder keeps those two clickable views
 * so unbind can later null the fields and detach the listeners, and it works only once per bind.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class SelectSingleCourseActivity$$ViewBinder<T extends SelectSingleCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views found below can be stored on it for detaching later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.xrv_main, "field 'xrvMain1'");
    target.xrvMain1 = finder.castView(view, R.id.xrv_main, "field 'xrvMain1'");
    view = finder.findRequiredView(source, R.id.xrv_main_2, "field 'xrvMain2'");
    target.xrvMain2 = finder.castView(view, R.id.xrv_main_2, "field 'xrvMain2'");
    // The clickable views are not fields of the target, so they are kept on the unbinder; without
    // this, unbind could not remove their listeners.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'viewClick'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectSingleCourseActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvRule = null;
      target.xrvMain1 = null;
      target.xrvMain2 = null;
      rlBackView.setOnClickListener(null);
      btnSubmitView.setOnClickListener(null);
    }
  }
}
