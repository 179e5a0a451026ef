/*
 * Binds a ChildMessageActivity's views and click handlers through ButterKnife's Finder. bind looks
 * up each required view by id, casts four of them into the target's fields, and sends taps on the
 * more label, back area and send button to target.onClick through debouncing listeners. The three
 * clickable views are kept on the InnerUnbinder returned to the caller. Its unbind clears those
 * fields and detaches the listeners, and it may run only once.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ChildMessageActivity$$ViewBinder<T extends ChildMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.et_send, "field 'mEt_send'");
    target.mEt_send = finder.castView(view, R.id.et_send, "field 'mEt_send'");
    view = finder.findRequiredView(source, R.id.xrcv_msg, "field 'mXrcv_msg'");
    target.mXrcv_msg = finder.castView(view, R.id.xrcv_msg, "field 'mXrcv_msg'");
    // A single lookup feeds both the field and the click listener, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTv_more' and method 'onClick'");
    target.mTv_more = finder.castView(view, R.id.tv_more, "field 'mTv_more'");
    unbinder.tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    unbinder.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildMessageActivity> implements Unbinder {
    private T target;

    View tvMoreView;

    View rlBackView;

    View btnSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mEt_send = null;
      target.mXrcv_msg = null;
      target.mTv_more = null;

      // These views were stored during bind; detaching their listeners drops the anonymous
      // listeners' references to the activity.
      tvMoreView.setOnClickListener(null);
      rlBackView.setOnClickListener(null);
      btnSendView.setOnClickListener(null);
    }
  }
}
