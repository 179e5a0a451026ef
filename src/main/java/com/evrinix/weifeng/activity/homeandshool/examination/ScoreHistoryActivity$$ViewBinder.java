/*
 * Connects ScoreHistoryActivity's title, analysis heading, XRecyclerView and ExamLineView fields
 * to views found in source, and sends clicks on rl_back and fl_right to onViewClicked. The
 * InnerUnbinder that bind returns keeps both clicked views. Its unbind removes their listeners and
 * nulls the four view fields, and it may be called only once.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class ScoreHistoryActivity$$ViewBinder<T extends ScoreHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here with the quoted
    // field description, before the activity touches the field.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_student_analysis, "field 'tvStudentAnalysis'");
    target.tvStudentAnalysis = finder.castView(view, R.id.tv_student_analysis, "field 'tvStudentAnalysis'");
    view = finder.findRequiredView(source, R.id.rv_score_history, "field 'rvScoreHistory'");
    target.rvScoreHistory = finder.castView(view, R.id.rv_score_history, "field 'rvScoreHistory'");
    view = finder.findRequiredView(source, R.id.elv_score_history, "field 'elvScoreHistory'");
    target.elvScoreHistory = finder.castView(view, R.id.elv_score_history, "field 'elvScoreHistory'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.view2131558805 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat tap. onViewClicked receives both
    // views and decides by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_right, "method 'onViewClicked'");
    unbinder.view2131558744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScoreHistoryActivity> implements Unbinder {
    private T target;

    View view2131558744;

    View view2131558805;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so calling unbind again throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTopTitle = null;
      target.tvStudentAnalysis = null;
      target.rvScoreHistory = null;
      target.elvScoreHistory = null;
      view2131558805.setOnClickListener(null);
      view2131558744.setOnClickListener(null);
    }
  }
}
