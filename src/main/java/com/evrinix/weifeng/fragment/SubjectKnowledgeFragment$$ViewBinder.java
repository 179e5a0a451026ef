/*
 * Connects a SubjectKnowledgeFragment's list and title fields to the views with ids
 * rv_subject_knowledge and tv_student_analysis, and clears both on unbind. findRequiredView
 * followed by castView means a missing view or a view of the wrong type fails during bind. The
 * returned InnerUnbinder holds the target so unbind can null the same two fields.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class SubjectKnowledgeFragment$$ViewBinder<T extends com.evrinix.weifeng.fragment.SubjectKnowledgeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is typed XRecyclerView, so the view behind this id must be one for the cast to
    // succeed.
    view = finder.findRequiredView(source, R.id.rv_subject_knowledge, "field 'rvSubjectKnowledge'");
    target.rvSubjectKnowledge = finder.<XRecyclerView>castView(view, R.id.rv_subject_knowledge, "field 'rvSubjectKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_student_analysis, "field 'tvStudent'");
    target.tvStudent = finder.<TextView>castView(view, R.id.tv_student_analysis, "field 'tvStudent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.fragment.SubjectKnowledgeFragment> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target has been set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSubjectKnowledge = null;
      target.tvStudent = null;
    }
  }
}
