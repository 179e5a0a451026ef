/*
 * Connects SubjectInfoActivity to its layout by putting the title view and seven detail text views
 * into the activity's fields and sending back-button clicks to onViewClicked. It returns an
 * InnerUnbinder that keeps the activity and the back view so it can undo both later. A later
 * unbind clears the fields and removes the click listener, and a second unbind call throws.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class SubjectInfoActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.SubjectInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView requires the id to be present in the source, and the quoted string names
    // the field in the error raised when it is missing. castView then checks that the view fits
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text1, "field 'activitySubjectInfoText1'");
    target.activitySubjectInfoText1 = finder.castView(view, R.id.activity_subject_info_text1, "field 'activitySubjectInfoText1'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text2, "field 'activitySubjectInfoText2'");
    target.activitySubjectInfoText2 = finder.castView(view, R.id.activity_subject_info_text2, "field 'activitySubjectInfoText2'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text3, "field 'activitySubjectInfoText3'");
    target.activitySubjectInfoText3 = finder.castView(view, R.id.activity_subject_info_text3, "field 'activitySubjectInfoText3'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text4, "field 'activitySubjectInfoText4'");
    target.activitySubjectInfoText4 = finder.castView(view, R.id.activity_subject_info_text4, "field 'activitySubjectInfoText4'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text5, "field 'activitySubjectInfoText5'");
    target.activitySubjectInfoText5 = finder.castView(view, R.id.activity_subject_info_text5, "field 'activitySubjectInfoText5'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text6, "field 'activitySubjectInfoText6'");
    target.activitySubjectInfoText6 = finder.castView(view, R.id.activity_subject_info_text6, "field 'activitySubjectInfoText6'");
    view = finder.findRequiredView(source, R.id.activity_subject_info_text7, "field 'activitySubjectInfoText7'");
    target.activitySubjectInfoText7 = finder.castView(view, R.id.activity_subject_info_text7, "field 'activitySubjectInfoText7'");
    // The activity has no field for the back view, so the reference is kept in the unbinder, which
    // needs it later to detach the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.rlBackView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype
   * that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.SubjectInfoActivity> implements Unbinder {
    private T target;

    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released: the first unbind sets it to null, so
      // any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling each field drops the activity's references to its views. The back button has no
     * field, so only its listener is removed.
     */
    protected void unbind(T target) {
      target.mTv_title = null;
      target.activitySubjectInfoText1 = null;
      target.activitySubjectInfoText2 = null;
      target.activitySubjectInfoText3 = null;
      target.activitySubjectInfoText4 = null;
      target.activitySubjectInfoText5 = null;
      target.activitySubjectInfoText6 = null;
      target.activitySubjectInfoText7 = null;

      rlBackView.setOnClickListener(null);
    }
  }
}
