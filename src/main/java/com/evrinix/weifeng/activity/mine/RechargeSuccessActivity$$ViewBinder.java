/*
 * Links RechargeSuccessActivity's title, amount, back row and icon fields to the layout, and
 * routes clicks on the finish button to viewClick through a debouncing listener. The returned
 * InnerUnbinder keeps the button view so that unbind can drop its listener along with the four
 * fields. unbind works once, and a second call throws.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinix.weifeng.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // Bound as a field only: no listener is attached here, and the activity hides this row.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    // If any of these ids is missing, findRequiredView fails, and the error names the quoted field
    // or method.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'viewClick'");
    unbinder.btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeSuccessActivity> implements Unbinder {
    private T target;

    View btnFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The click listener captures target, so removing it releases the activity along with the
     * nulled fields.
     */
    protected void unbind(T target) {
      target.tvTopTitle = null;
      target.tvMoney = null;
      target.rlBack = null;
      target.ivSuccess = null;
      btnFinishView.setOnClickListener(null);
    }
  }
}
