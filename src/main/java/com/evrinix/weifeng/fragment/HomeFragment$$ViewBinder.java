/*
 * Connects HomeFragment's layout to its fields and its click handler. bind looks up each view in
 * source, stores six of them in the fragment's fields, and attaches a debouncing listener to
 * nineteen views that all forward to target.onClcik. The views that carry listeners are also
 * recorded in an InnerUnbinder, which bind returns. Calling unbind on it later detaches those
 * listeners and nulls the fragment's fields. bind must run before any of those fields are read,
 * and the returned unbinder accepts only one unbind call.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

/**
 * The fields this class assigns in HomeFragment have no access modifier, so this binder has to
 * stay in HomeFragment's package. The type parameter lets a subclass of HomeFragment reuse the
 * same binding code.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each listener-bearing view can be recorded
    // in it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;

    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into the error message. A layout that lacks any of these ids therefore fails here instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    // fl_right is both a field and a click target, so its view goes into target.mFl_right and into
    // the unbinder.
    view = finder.findRequiredView(source, R.id.fl_right, "field 'mFl_right' and method 'onClcik'");
    target.mFl_right = finder.castView(view, R.id.fl_right, "field 'mFl_right'");
    unbinder.flRightView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, and that state is shared across these listeners. Two rapid taps, even on
    // different tiles, therefore reach onClcik only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged, and onClcik tells the tiles
        // apart by the view's id.
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
    target.mTv_right = finder.castView(view, R.id.tv_right, "field 'mTv_right'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIv_right'");
    target.mIv_right = finder.castView(view, R.id.iv_right, "field 'mIv_right'");
    view = finder.findRequiredView(source, R.id.fl_main_school, "field 'mFl_main'");
    target.mFl_main = finder.castView(view, R.id.fl_main_school, "field 'mFl_main'");
    // This field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_top_bar_height, "field 'viewTopBarHeight'");
    target.viewTopBarHeight = view;
    // From here on the views exist only as click targets and have no field in target. The
    // unbinder's reference is the only one available for removing the listener later.
    view = finder.findRequiredView(source, R.id.ll_xntz, "method 'onClcik'");
    unbinder.llXntzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kcb, "method 'onClcik'");
    unbinder.llKcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ksap, "method 'onClcik'");
    unbinder.llKsapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hzcj, "method 'onClcik'");
    unbinder.llHzcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dzqj, "method 'onClcik'");
    unbinder.llDzqjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item6, "method 'onClcik'");
    unbinder.llHasItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item7, "method 'onClcik'");
    unbinder.llHasItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item8, "method 'onClcik'");
    unbinder.llHasItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hzzy, "method 'onClcik'");
    unbinder.llHzzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item10, "method 'onClcik'");
    unbinder.llHasItem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item12, "method 'onClcik'");
    unbinder.llHasItem12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dzdc, "method 'onClcik'");
    unbinder.llDzdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jxlx, "method 'onClcik'");
    unbinder.llJxlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_advertisement, "method 'onClcik'");
    unbinder.llAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClcik'");
    unbinder.tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item11, "method 'onClcik'");
    unbinder.llHasItem11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_item15, "method 'onClcik'");
    unbinder.llHasItem15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zbxk, "method 'onClcik'");
    unbinder.llZbxkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });

    // The caller keeps this object and calls unbind once the bound views are no longer in use.
    return unbinder;
  }

  /**
   * Subclass binders can override this hook to return their own InnerUnbinder subclass, which then
   * clears additional bindings through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds each view that received a listener, because those views are not all reachable through
   * the fragment's fields. It also holds the target until unbinding.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    View flRightView;

    View llXntzView;

    View llKcbView;

    View llKsapView;

    View llHzcjView;

    View llDzqjView;

    View llHasItem6View;

    View llHasItem7View;

    View llHasItem8View;

    View llHzzyView;

    View llHasItem10View;

    View llHasItem12View;

    View llDzdcView;

    View llJxlxView;

    View llAdvertisementView;

    View tvShareView;

    View llHasItem11View;

    View llHasItem15View;

    View llZbxkView;

    /**
     * Set to null after the first unbind, so a null value here means the bindings have already
     * been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here with a clear message instead of reaching unbind(T) with a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs while the target is still referenced, and only then is the
      // reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Each anonymous listener captures target, so removing the listeners stops these views from
     * keeping the fragment reachable. The stored View references in this object are not cleared.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      flRightView.setOnClickListener(null);
      target.mFl_right = null;
      target.mTv_right = null;
      target.mIv_right = null;
      target.mFl_main = null;
      target.viewTopBarHeight = null;

      llXntzView.setOnClickListener(null);
      llKcbView.setOnClickListener(null);
      llKsapView.setOnClickListener(null);
      llHzcjView.setOnClickListener(null);
      llDzqjView.setOnClickListener(null);
      llHasItem6View.setOnClickListener(null);
      llHasItem7View.setOnClickListener(null);
      llHasItem8View.setOnClickListener(null);
      llHzzyView.setOnClickListener(null);
      llHasItem10View.setOnClickListener(null);
      llHasItem12View.setOnClickListener(null);
      llDzdcView.setOnClickListener(null);
      llJxlxView.setOnClickListener(null);
      llAdvertisementView.setOnClickListener(null);
      tvShareView.setOnClickListener(null);
      llHasItem11View.setOnClickListener(null);
      llHasItem15View.setOnClickListener(null);
      llZbxkView.setOnClickListener(null);
    }
  }
}
