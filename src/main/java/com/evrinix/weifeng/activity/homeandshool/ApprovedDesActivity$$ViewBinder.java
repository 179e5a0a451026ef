/*
 * Binds the leave-approval detail screen's widgets into the fields of an ApprovedDesActivity and
 * wires its back and commit views to the activity's click handler. bind looks up each required
 * view by id in the source and casts it into the matching target field. It also attaches
 * debouncing click listeners that call target.onViewClicked. It returns an InnerUnbinder that
 * keeps the target and both clickable views, so that unbind can later null every field and detach
 * those listeners. Bindings can be cleared only once; a second unbind throws.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

@SuppressWarnings("unchecked") public class ApprovedDesActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.ApprovedDesActivity> implements ViewBinder<T> {
  /**
   * If a required id is missing or its view has the wrong type, the lookup fails, and the quoted
   * string names the field or method in the error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'mTv_student'");
    target.mTv_student = finder.castView(view, R.id.tv_student, "field 'mTv_student'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTv_start'");
    target.mTv_start = finder.castView(view, R.id.tv_start, "field 'mTv_start'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTv_end'");
    target.mTv_end = finder.castView(view, R.id.tv_end, "field 'mTv_end'");
    view = finder.findRequiredView(source, R.id.tv_leave_time, "field 'mTv_leave_time'");
    target.mTv_leave_time = finder.castView(view, R.id.tv_leave_time, "field 'mTv_leave_time'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'mTv_way'");
    target.mTv_way = finder.castView(view, R.id.tv_way, "field 'mTv_way'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEt_reason'");
    target.mEt_reason = finder.castView(view, R.id.et_reason, "field 'mEt_reason'");
    view = finder.findRequiredView(source, R.id.tv_statue, "field 'mTv_statue'");
    target.mTv_statue = finder.castView(view, R.id.tv_statue, "field 'mTv_statue'");
    view = finder.findRequiredView(source, R.id.rg_opinion, "field 'rgOpinion'");
    target.rgOpinion = finder.castView(view, R.id.rg_opinion, "field 'rgOpinion'");
    view = finder.findRequiredView(source, R.id.ll_need_commit, "field 'llNeedCommit'");
    target.llNeedCommit = finder.castView(view, R.id.ll_need_commit, "field 'llNeedCommit'");
    view = finder.findRequiredView(source, R.id.tv_msg_1, "field 'tvMsg1'");
    target.tvMsg1 = finder.castView(view, R.id.tv_msg_1, "field 'tvMsg1'");
    view = finder.findRequiredView(source, R.id.tv_msg_2, "field 'tvMsg2'");
    target.tvMsg2 = finder.castView(view, R.id.tv_msg_2, "field 'tvMsg2'");
    view = finder.findRequiredView(source, R.id.tv_msg_3, "field 'tvMsg3'");
    target.tvMsg3 = finder.castView(view, R.id.tv_msg_3, "field 'tvMsg3'");
    view = finder.findRequiredView(source, R.id.tv_msg_4, "field 'tvMsg4'");
    target.tvMsg4 = finder.castView(view, R.id.tv_msg_4, "field 'tvMsg4'");
    view = finder.findRequiredView(source, R.id.tv_msg_5, "field 'tvMsg5'");
    target.tvMsg5 = finder.castView(view, R.id.tv_msg_5, "field 'tvMsg5'");
    // The back view and the commit view share one handler; the activity tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.rlBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps a double tap from firing the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass of the binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target together with the two views whose click listeners must be removed when
   * bindings are cleared.
   */
  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.ApprovedDesActivity> implements Unbinder {
    private T target;

    View rlBackView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call hits the null check and throws. The
     * method is final, so subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned. It uses rlBackView and btnCommitView, which
     * bind stored, to detach their listeners.
     */
    protected void unbind(T target) {
      target.mTv_top_title = null;
      target.mTv_student = null;
      target.mTv_start = null;
      target.mTv_end = null;
      target.mTv_leave_time = null;
      target.mTv_way = null;
      target.mEt_reason = null;
      target.mTv_statue = null;
      target.rgOpinion = null;
      target.llNeedCommit = null;
      target.tvMsg1 = null;
      target.tvMsg2 = null;
      target.tvMsg3 = null;
      target.tvMsg4 = null;
      target.tvMsg5 = null;

      rlBackView.setOnClickListener(null);
      btnCommitView.setOnClickListener(null);
    }
  }
}
