/*
 * Binds WalletFragment's balance label and top-bar spacer, and routes clicks from five views to
 * its single viewClick handler. bind looks up each view by id in the source, writes the two fields
 * straight into the target, and keeps the five clickable views in an InnerUnbinder so their
 * listeners can be removed later. The returned unbinder is meant to be used once: unbind clears
 * the fields and listeners, then forgets the target, so a second call throws.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used by the finder when it reports a problem with this view,
    // naming the field that was being bound.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.view_top_bar_height, "field 'viewTopBarHeight'");
    target.viewTopBarHeight = view;
    view = finder.findRequiredView(source, R.id.rl_1, "method 'viewClick'");
    unbinder.rl1View = view;
    // Each of the five listeners forwards to the same target.viewClick, which tells the sources
    // apart by view id; the debouncing base class drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_0, "method 'viewClick'");
    unbinder.rl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'viewClick'");
    unbinder.rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recharge, "method 'viewClick'");
    unbinder.ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet_detail, "method 'viewClick'");
    unbinder.tvWalletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Returned so the fragment can later release these references through unbind.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clicked views only so unbind can reach them again; the target is nulled after the
   * first unbind to mark the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends WalletFragment> implements Unbinder {
    private T target;

    View rl1View;

    View rl0View;

    View rl2View;

    View ivRechargeView;

    View tvWalletDetailView;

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
     * Nulls the fields and detaches every click listener, so the views no longer hold anonymous
     * listeners that reference the fragment.
     */
    protected void unbind(T target) {
      target.tvBalance = null;
      target.viewTopBarHeight = null;

      rl1View.setOnClickListener(null);
      rl0View.setOnClickListener(null);
      rl2View.setOnClickListener(null);
      ivRechargeView.setOnClickListener(null);
      tvWalletDetailView.setOnClickListener(null);
    }
  }
}
