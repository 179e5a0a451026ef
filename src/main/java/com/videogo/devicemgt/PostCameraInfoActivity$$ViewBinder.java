/*
 * Binds the activity's five text views and post button to their layout views and sets debounced
 * click listeners on three views, each of which calls the activity's single onClick. The returned
 * unbinder keeps references to the clickable views so it can later clear both the bound fields and
 * the listeners. bind must run before the activity reads any bound field, and unbind can succeed
 * only once per bind.
 */
package com.videogo.devicemgt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class PostCameraInfoActivity$$ViewBinder<T extends PostCameraInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found, which is what lets unbind detach the listeners later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTv_unit'");
    target.mTv_unit = finder.castView(view, R.id.tv_unit, "field 'mTv_unit'");
    view = finder.findRequiredView(source, R.id.tv_serial, "field 'mTv_serial'");
    target.mTv_serial = finder.castView(view, R.id.tv_serial, "field 'mTv_serial'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTv_state'");
    target.mTv_state = finder.castView(view, R.id.tv_state, "field 'mTv_state'");
    // btn_post serves as both a field and a click target, so one lookup fills mBtn_pst, is stored
    // on the unbinder and gets the listener.
    view = finder.findRequiredView(source, R.id.btn_post, "field 'mBtn_pst' and method 'onClick'");
    target.mBtn_pst = finder.castView(view, R.id.btn_post, "field 'mBtn_pst'");
    unbinder.btnPostView = view;
    // The debouncing listener collapses rapid repeated taps into one doClick, so onClick is not
    // re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and ll_unit have no field on the activity; they are kept only on the unbinder so
    // their listeners can be cleared.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unit, "method 'onClick'");
    unbinder.llUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so a binder subclass can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PostCameraInfoActivity> implements Unbinder {
    private T target;

    View btnPostView;

    View rlBackView;

    View llUnitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_name = null;
      target.mTv_unit = null;
      target.mTv_serial = null;
      target.mTv_state = null;
      // Listeners are detached from the stored views because they capture the activity and would
      // otherwise keep it reachable.
      btnPostView.setOnClickListener(null);
      target.mBtn_pst = null;
      rlBackView.setOnClickListener(null);
      llUnitView.setOnClickListener(null);
    }
  }
}
