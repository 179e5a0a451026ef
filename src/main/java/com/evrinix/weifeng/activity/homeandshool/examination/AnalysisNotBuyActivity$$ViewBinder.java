/*
 * Wires AnalysisNotBuyActivity to its layout. bind looks up the web view and the title view by id
 * and stores them on the activity. It then attaches debounced click listeners to the back row and
 * the buy button, and both forward to viewClick. The returned InnerUnbinder keeps those two views
 * so that unbind can later clear the activity's fields and detach the listeners.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class AnalysisNotBuyActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.AnalysisNotBuyActivity> implements butterknife.internal.ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that each view given a listener can be recorded on it as the
    // lookups proceed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time, reporting this description, when the id is absent from
    // source, rather than leaving a null field for later.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
    target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_buy, "method 'viewClick'");
    unbinder.btnToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.examination.AnalysisNotBuyActivity> implements Unbinder {
    private T target;

    View backView;

    View btnToBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: the first call nulls it, so any second unbind throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.mTv_top_title = null;

      // Removing the listeners drops the anonymous listeners' captured reference to the activity.
      backView.setOnClickListener(null);
      btnToBuyView.setOnClickListener(null);


    }
  }
}
