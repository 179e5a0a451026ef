/*
 * Looks up the four views that SubjectPositionFragment reads, two RecyclerViews and two TextViews,
 * in the inflated source and assigns them to the fragment's fields. It then returns an unbinder
 * that sets those same fields back to null. bind must run before the fragment uses the fields, and
 * the returned unbinder works once.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class SubjectPositionFragment$$ViewBinder<T extends SubjectPositionFragment> implements butterknife.internal.ViewBinder<T> {
    
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        
        View rvSubject1View;

          // findRequiredView fails with the quoted description in its message when the id is
          // absent, so a layout missing any of these ids stops binding at that view. castView then
          // casts the view to the field's declared type.
          rvSubject1View =  finder.findRequiredView(source, R.id.rv_subject_1, "field 'rvSubjject1'");
          target.rvSubjject1 = finder.castView(rvSubject1View,R.id.rv_subject_1, "field 'rvSubjject1'");
          
        View rvSubject2View;

          rvSubject2View =  finder.findRequiredView(source, R.id.rv_subject_2, "field 'rvSubjject2'");
          target.rvSubjject2 = finder.castView(rvSubject2View,R.id.rv_subject_2, "field 'rvSubjject2'");
          
        View tvStudentView;

          tvStudentView =  finder.findRequiredView(source, R.id.tv_student, "field 'tvStudent'");
          target.tvStudent = finder.castView(tvStudentView,R.id.tv_student, "field 'tvStudent'");
          
        View tvStudentExamAnalysisView;

          tvStudentExamAnalysisView =  finder.findRequiredView(source, R.id.tv_student_exam_analysis, "field 'tvExamAnalysis'");
          target.tvExamAnalysis = finder.castView(tvStudentExamAnalysisView,R.id.tv_student_exam_analysis, "field 'tvExamAnalysis'");
          

        return unbinder;
    }
                            

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    
    protected static class InnerUnbinder<T extends SubjectPositionFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind (target);
            target = null;
        }

        /**
         * Nulls the same four fields that bind assigned, so the fragment keeps no view references
         * after unbinding.
         */
        protected void unbind(T target) {
                    
            target.rvSubjject1 = null;
            
            
            target.rvSubjject2 = null;
            
            
            target.tvStudent = null;
            
            
            target.tvExamAnalysis = null;
            
            
        }
    }
}
