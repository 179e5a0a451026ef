/*
 * Wires the back row and each item row of the more-service screen to the activity's onClick
 * handler, and keeps those views so their listeners can be removed later. bind looks up each
 * required view in source, stores it on an InnerUnbinder obtained from createUnbinder, and
 * attaches a debouncing listener that forwards the click to target.onClick. The returned
 * InnerUnbinder is meant to be unbound once, after bind. Unbinding clears the seventeen listeners
 * in the same order they were set, and a second unbind throws.
 */
package com.evrinix.weifeng.activity.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

/**
 * T is bounded to MoreServiceActivity, so target.onClick resolves for any subclass of that
 * activity.
 */
public class MoreServiceActivity$$ViewBinder<T extends MoreServiceActivity>
    implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of the seventeen ids fails
   * here with an exception that names method 'onClick'.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Going through the protected createUnbinder lets a subclass supply its own InnerUnbinder
    // subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each result is copied into its unbinder field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The activity has no field for these views, so storing the view here is the only way unbind
    // can reach it later.
    unbinder.rlBack = view;
    // The listener captures the final target and sends every row to one shared onClick, which
    // tells the rows apart by view id. DebouncingOnClickListener drops further clicks until its
    // posted re-enable runs on the main thread, so a quick double tap does not start a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, store and listen steps repeat for every row below. When a row is added or
    // removed, keep its id, its unbinder field and its line in unbind in step.
    view = finder.findRequiredView(source, R.id.ll_more_cy_item1, "method 'onClick'");
    unbinder.llMoreCyItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_cy_item2, "method 'onClick'");
    unbinder.llMoreCyItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_cy_item3, "method 'onClick'");
    unbinder.llMoreCyItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_cy_item4, "method 'onClick'");
    unbinder.llMoreCyItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_zqfw_item1, "method 'onClick'");
    unbinder.llMoreZqfwItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_zqfw_item2, "method 'onClick'");
    unbinder.llMoreZqfwItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_zqfw_item3, "method 'onClick'");
    unbinder.llMoreZqfwItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_zqfw_item4, "method 'onClick'");
    unbinder.llMoreZqfwItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item1, "method 'onClick'");
    unbinder.llMoreTsfwItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item2, "method 'onClick'");
    unbinder.llMoreTsfwItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item3, "method 'onClick'");
    unbinder.llMoreTsfwItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item4, "method 'onClick'");
    unbinder.llMoreTsfwItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item5, "method 'onClick'");
    unbinder.llMoreTsfwItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item6, "method 'onClick'");
    unbinder.llMoreTsfwItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item7, "method 'onClick'");
    unbinder.llMoreTsfwItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_tsfw_item8, "method 'onClick'");
    unbinder.llMoreTsfwItem8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller has to keep this unbinder to detach the listeners later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the row views from bind until unbind. The fields are package-private so
   * bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.more.MoreServiceActivity> implements Unbinder {
    /**
     * Non-null means the bindings are live. unbind sets it to null, and that null also serves as
     * the already-cleared flag.
     */
    private T target;

    View rlBack;

    View llMoreCyItem1;

    View llMoreCyItem2;

    View llMoreCyItem3;

    View llMoreCyItem4;

    View llMoreZqfwItem1;

    View llMoreZqfwItem2;

    View llMoreZqfwItem3;

    View llMoreZqfwItem4;

    View llMoreTsfwItem1;

    View llMoreTsfwItem2;

    View llMoreTsfwItem3;

    View llMoreTsfwItem4;

    View llMoreTsfwItem5;

    View llMoreTsfwItem6;

    View llMoreTsfwItem7;

    View llMoreTsfwItem8;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails fast instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected hook runs while target is still set, so an override can still clear fields
      // on it.
      unbind(target);
      target = null;
    }

    /**
     * Sets each stored view's listener to null, so the views stop holding the anonymous listeners
     * and, through them, the activity. The target parameter is not read here.
     */
    protected void unbind(T target) {
      rlBack.setOnClickListener(null);
      llMoreCyItem1.setOnClickListener(null);
      llMoreCyItem2.setOnClickListener(null);
      llMoreCyItem3.setOnClickListener(null);
      llMoreCyItem4.setOnClickListener(null);
      llMoreZqfwItem1.setOnClickListener(null);
      llMoreZqfwItem2.setOnClickListener(null);
      llMoreZqfwItem3.setOnClickListener(null);
      llMoreZqfwItem4.setOnClickListener(null);
      llMoreTsfwItem1.setOnClickListener(null);
      llMoreTsfwItem2.setOnClickListener(null);
      llMoreTsfwItem3.setOnClickListener(null);
      llMoreTsfwItem4.setOnClickListener(null);
      llMoreTsfwItem5.setOnClickListener(null);
      llMoreTsfwItem6.setOnClickListener(null);
      llMoreTsfwItem7.setOnClickListener(null);
      llMoreTsfwItem8.setOnClickListener(null);
    }
  }
}
