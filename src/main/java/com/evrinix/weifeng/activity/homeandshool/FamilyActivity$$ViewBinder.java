/*
 * Binds FamilyActivity's TabLayout, ViewPager and title TextView fields to views in the source,
 * and routes back-view clicks to viewClick. The returned InnerUnbinder keeps the target and the
 * back view. A single unbind call clears the three fields and removes the click listener.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class FamilyActivity$$ViewBinder<T extends FamilyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so the back view can be kept in it for unbinding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails, naming the field, if the id is missing from the source;
    // castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_top_title, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.backView = view;
    // The debouncing listener ignores rapid repeat taps before calling viewClick.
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

  protected static class InnerUnbinder<T extends FamilyActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields and the back view's listener stops the view from holding the activity
     * through the callback.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.textView = null;

      backView.setOnClickListener(null);
    }
  }
}
