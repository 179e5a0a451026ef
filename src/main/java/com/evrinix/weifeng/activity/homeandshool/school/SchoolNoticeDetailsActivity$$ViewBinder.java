/*
 * Binds SchoolNoticeDetailsActivity's five annotated view fields and its back-button handler to
 * views found in the layout, and returns an unbinder that clears them. bind finds each required id
 * through the Finder, casts the view to the field's type and stores it on the target. The back
 * view gets a debouncing listener that forwards to onViewClicked and is kept on the unbinder.
 * unbind may run once: it clears fields and the listener, then drops the target, so a second call
 * throws.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class SchoolNoticeDetailsActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.school.SchoolNoticeDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the back view can be recorded on it once found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a missing id fails binding, and the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = (TextView) finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.schoolWebView, "field 'mWv_school'");
    target.mWv_school = (WebView) finder.castView(view, R.id.schoolWebView, "field 'mWv_school'");
    view = finder.findRequiredView(source, R.id.tv_create_name, "field 'mTv_create_name'");
    target.mTv_create_name = (TextView) finder.castView(view, R.id.tv_create_name, "field 'mTv_create_name'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTv_create_time'");
    target.mTv_create_time = (TextView) finder.castView(view, R.id.tv_create_time, "field 'mTv_create_time'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'mTv_notitle_title'");
    target.mTv_notitle_title = (TextView) finder.castView(view, R.id.tv_notice_title, "field 'mTv_notitle_title'");
    // rl_back has no field; it is looked up only to bind the click and is kept so unbind can
    // remove the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // Rapid repeat clicks are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.school.SchoolNoticeDetailsActivity> implements Unbinder {
    private T target;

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
     * Nulls the five fields and detaches the back listener, so the views no longer hold the
     * activity.
     */
    protected void unbind(T target) {
      target.mTv_title = null;
      target.mWv_school = null;
      target.mTv_create_name = null;
      target.mTv_create_time = null;
      target.mTv_notitle_title = null;
      backView.setOnClickListener(null);
    }
  }
}
