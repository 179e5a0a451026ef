/*
 * Connects a LeaveApprovedActivity to its inflated layout through ButterKnife. bind looks up seven
 * views by id and stores them in the activity's fields. It then looks up six clickable views and
 * sends every click to the activity's single onViewClicked handler. The clickable views are kept
 * in the InnerUnbinder that bind returns, and its unbind clears the activity's fields and removes
 * the listeners. bind must run before the fields are used, and unbind works only once per bind.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class LeaveApprovedActivity$$ViewBinder<T extends LeaveApprovedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView locates the view inside source, then castView
    // turns it into the field's declared type. The description string names the field the view is
    // for.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTv_start'");
    target.mTv_start = finder.castView(view, R.id.tv_start, "field 'mTv_start'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTv_end'");
    target.mTv_end = finder.castView(view, R.id.tv_end, "field 'mTv_end'");
    view = finder.findRequiredView(source, R.id.tv_leave_time, "field 'mTv_leave_time'");
    target.mTv_leave_time = finder.castView(view, R.id.tv_leave_time, "field 'mTv_leave_time'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEt_reason'");
    target.mEt_reason = finder.castView(view, R.id.et_reason, "field 'mEt_reason'");
    view = finder.findRequiredView(source, R.id.rv_approved, "field 'mRv_approved'");
    target.mRv_approved = finder.castView(view, R.id.rv_approved, "field 'mRv_approved'");
    view = finder.findRequiredView(source, R.id.rg_approve, "field 'mRg_approve'");
    target.mRg_approve = finder.castView(view, R.id.rg_approve, "field 'mRg_approve'");
    // Clickable views have no field on the activity, so the unbinder keeps each one in order to
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_date_layout, "method 'onViewClicked'");
    unbinder.applyDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_date_layout_end, "method 'onViewClicked'");
    unbinder.applyDateLayoutEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leave_time_layout, "method 'onViewClicked'");
    unbinder.leaveTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_kid, "method 'onViewClicked'");
    unbinder.selectKidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six clicked views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends LeaveApprovedActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View applyDateLayoutView;

    View applyDateLayoutEndView;

    View leaveTimeLayoutView;

    View selectKidView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes a second call throw IllegalStateException
     * instead of clearing twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven bound fields and removes the six click listeners, so the views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_start = null;
      target.mTv_end = null;
      target.mTv_leave_time = null;
      target.mEt_reason = null;
      target.mRv_approved = null;
      target.mRg_approve = null;

      rlBackView.setOnClickListener(null);
      applyDateLayoutView.setOnClickListener(null);
      applyDateLayoutEndView.setOnClickListener(null);
      leaveTimeLayoutView.setOnClickListener(null);
      selectKidView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
