/*
 * Connects EZCameraListNewActivity to its layout: bind looks up the list view into mXrcv_camera
 * and sends clicks on the add icon to the activity's onClick. The returned unbinder keeps the
 * target and the add-icon view, so unbind can clear the field and remove the listener. It works
 * once, and a second call throws because the target is already null.
 */
package com.videogo.ui.cameralist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class EZCameraListNewActivity$$ViewBinder<T extends EZCameraListNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xrcv_camera, "field 'mXrcv_camera'");
    target.mXrcv_camera = finder.castView(view, R.id.xrcv_camera, "field 'mXrcv_camera'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // The view is kept so that unbind can later detach the click listener.
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EZCameraListNewActivity> implements Unbinder {
    private T target;

    View ivAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mXrcv_camera = null;

      ivAddView.setOnClickListener(null);
    }
  }
}
