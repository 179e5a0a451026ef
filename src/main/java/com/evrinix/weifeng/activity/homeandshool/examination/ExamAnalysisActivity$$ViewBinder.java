/*
 * Wires ExamAnalysisActivity to its layout. bind finds six views by id and stores them on the
 * activity's fields. It also attaches debounced click listeners to the right-hand frame and the
 * back row, and both forward to onViewClicked. fl_right is stored as a field and also given a
 * listener, while rl_back only gets a listener. The returned InnerUnbinder remembers the two
 * clicked views so that a single unbind can null the six fields and remove those listeners.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class ExamAnalysisActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.ExamAnalysisActivity> implements butterknife.internal.ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups so that views carrying listeners can be stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // One lookup serves both the flRight field and its listener, so the description names both
    // uses for a missing-id error.
    view = finder.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onViewClicked'");
    target.flRight = finder.castView(view, R.id.fl_right, "field 'flRight'");
    unbinder.flRightView = view;
    // DebouncingOnClickListener ignores repeated clicks that land before its re-enable step has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrv_exam_analysis, "field 'xrvExamAnalysis'");
    target.xrvExamAnalysis = finder.castView(view, R.id.xrv_exam_analysis, "field 'xrvExamAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.ll_top_msg, "field 'llTopMsg'");
    target.llTopMsg = finder.castView(view, R.id.ll_top_msg, "field 'llTopMsg'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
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

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.ExamAnalysisActivity> implements Unbinder {
    private T target;

    View flRightView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is non-null only until the first unbind, so a second call throws rather than
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvRight = null;
      target.flRight = null;
      target.xrvExamAnalysis = null;
      target.tvClass = null;
      target.llTopMsg = null;

      // Only the two views that received listeners are tracked; the other four fields just need
      // nulling.
      flRightView.setOnClickListener(null);
      backView.setOnClickListener(null);


    }
  }
}
