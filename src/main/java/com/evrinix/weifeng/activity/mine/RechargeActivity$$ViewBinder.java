/*
 * Connects RechargeActivity's view fields and click handler to the inflated layout, and undoes
 * that link afterwards. bind looks up each required id in source and casts it into the matching
 * target field. It also gives the back row and the next-step button debouncing click listeners
 * that both call viewClick. The returned InnerUnbinder keeps those two views so that unbind can
 * null the fields and detach the listeners. It must come after bind, and it can run only once.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views found below can be stored on it for later detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error. A layout missing any of these ids stops binding at that
    // point.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.rg_group0, "field 'rgGroup0'");
    target.rgGroup0 = finder.castView(view, R.id.rg_group0, "field 'rgGroup0'");
    view = finder.findRequiredView(source, R.id.rg_group1, "field 'rgGroup1'");
    target.rgGroup1 = finder.castView(view, R.id.rg_group1, "field 'rgGroup1'");
    view = finder.findRequiredView(source, R.id.rg_group2, "field 'rgGroup2'");
    target.rgGroup2 = finder.castView(view, R.id.rg_group2, "field 'rgGroup2'");
    // The nine amount buttons are bound as fields so that RechargeActivity can attach its own
    // checked-change listener to each one.
    view = finder.findRequiredView(source, R.id.rb_001, "field 'rb001'");
    target.rb001 = finder.castView(view, R.id.rb_001, "field 'rb001'");
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_10, "field 'rb10'");
    target.rb10 = finder.castView(view, R.id.rb_10, "field 'rb10'");
    view = finder.findRequiredView(source, R.id.rb_100, "field 'rb100'");
    target.rb100 = finder.castView(view, R.id.rb_100, "field 'rb100'");
    view = finder.findRequiredView(source, R.id.rb_150, "field 'rb150'");
    target.rb150 = finder.castView(view, R.id.rb_150, "field 'rb150'");
    view = finder.findRequiredView(source, R.id.rb_200, "field 'rb200'");
    target.rb200 = finder.castView(view, R.id.rb_200, "field 'rb200'");
    view = finder.findRequiredView(source, R.id.rb_250, "field 'rb250'");
    target.rb250 = finder.castView(view, R.id.rb_250, "field 'rb250'");
    view = finder.findRequiredView(source, R.id.rb_300, "field 'rb300'");
    target.rb300 = finder.castView(view, R.id.rb_300, "field 'rb300'");
    view = finder.findRequiredView(source, R.id.rb_500, "field 'rb500'");
    target.rb500 = finder.castView(view, R.id.rb_500, "field 'rb500'");
    // Bound only for its click handler, not as a field, so the view is kept on the unbinder
    // because nothing else holds it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.rlBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // processed, which helps keep a fast double tap from calling viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'viewClick'");
    unbinder.btnNextStepView = view;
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

  /**
   * Holds the target until unbind, so the same instance cannot clear the bindings twice.
   */
  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View btnNextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished, so a second call fails loudly
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the views can be collected. It also removes the two click
     * listeners, which still reference target through the anonymous classes above.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.rgGroup0 = null;
      target.rgGroup1 = null;
      target.rgGroup2 = null;
      target.rb001 = null;
      target.rb1 = null;
      target.rb10 = null;
      target.rb100 = null;
      target.rb150 = null;
      target.rb200 = null;
      target.rb250 = null;
      target.rb300 = null;
      target.rb500 = null;
      rlBackView.setOnClickListener(null);
      btnNextStepView.setOnClickListener(null);
    }
  }
}
