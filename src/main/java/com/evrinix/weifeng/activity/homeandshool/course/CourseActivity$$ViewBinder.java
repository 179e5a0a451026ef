/*
 * Connects a CourseActivity to its layout. bind finds the title TextView and the seven day
 * ListViews by id and stores each in the matching target field. It also makes the back view
 * forward clicks to onViewClicked. The returned InnerUnbinder keeps the target and the back view,
 * so a later unbind can null every bound field and detach the listener.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CourseActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the field when the id is absent, so every id
    // used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.lv_mon, "field 'mLv_mon'");
    target.mLv_mon = finder.castView(view, R.id.lv_mon, "field 'mLv_mon'");
    view = finder.findRequiredView(source, R.id.lv_tue, "field 'mLv_tue'");
    target.mLv_tue = finder.castView(view, R.id.lv_tue, "field 'mLv_tue'");
    view = finder.findRequiredView(source, R.id.lv_wed, "field 'mLv_wed'");
    target.mLv_wed = finder.castView(view, R.id.lv_wed, "field 'mLv_wed'");
    view = finder.findRequiredView(source, R.id.lv_thu, "field 'mLv_thu'");
    target.mLv_thu = finder.castView(view, R.id.lv_thu, "field 'mLv_thu'");
    view = finder.findRequiredView(source, R.id.lv_fri, "field 'mLv_fri'");
    target.mLv_fri = finder.castView(view, R.id.lv_fri, "field 'mLv_fri'");
    view = finder.findRequiredView(source, R.id.lv_sat, "field 'mLv_sat'");
    target.mLv_sat = finder.castView(view, R.id.lv_sat, "field 'mLv_sat'");
    view = finder.findRequiredView(source, R.id.lv_sun, "field 'mLv_sun'");
    target.mLv_sun = finder.castView(view, R.id.lv_sun, "field 'mLv_sun'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept so unbind can remove this listener later, because the target has no field for this
    // view.
    unbinder.rlBackView = view;
    // The debouncing listener drops clicks that arrive right after another one, so a quick double
    // tap on back does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected CourseActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CourseActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind is rejected: the first call sets target to null, so the next one throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_title = null;
      target.mLv_mon = null;
      target.mLv_tue = null;
      target.mLv_wed = null;
      target.mLv_thu = null;
      target.mLv_fri = null;
      target.mLv_sat = null;
      target.mLv_sun = null;

      // Clearing the listener drops the click handler's reference to the target activity.
      rlBackView.setOnClickListener(null);
    }
  }
}
