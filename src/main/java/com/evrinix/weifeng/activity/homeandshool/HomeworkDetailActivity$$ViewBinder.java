/*
 * Binds HomeworkDetailActivity's six TextView fields, the page title and the homework's title,
 * creator, creation time, content and submit time, to views in the source, and routes back-view
 * clicks to viewClick. bind returns an InnerUnbinder that keeps the target and the back view. Its
 * unbind can run once: it nulls every bound field and removes the back view's click listener.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class HomeworkDetailActivity$$ViewBinder<T extends HomeworkDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so the back view can be stored in it for unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails, naming the field, when the id is missing from the source;
    // castView converts the view to TextView for the field.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_homework_title, "field 'tvHomeworkTitle'");
    target.tvHomeworkTitle = finder.castView(view, R.id.tv_homework_title, "field 'tvHomeworkTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_name, "field 'tvCreateName'");
    target.tvCreateName = finder.castView(view, R.id.tv_create_name, "field 'tvCreateName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_submit_time, "field 'tvSubmit_time'");
    target.tvSubmit_time = finder.castView(view, R.id.tv_submit_time, "field 'tvSubmit_time'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.backView = view;
    // The debouncing listener filters rapid repeat taps and forwards one to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all six fields and the listener, so neither the fields nor the click callback keep
     * the views and the activity linked.
     */
    protected void unbind(T target) {
      target.tvTopTitle = null;
      target.tvHomeworkTitle = null;
      target.tvCreateName = null;
      target.tvCreateTime = null;
      target.tvContent = null;
      target.tvSubmit_time = null;

      backView.setOnClickListener(null);
    }
  }
}
