/*
 * Wires TodyWorkActivity's title, right-side frame and text, homework ViewPager and tab strip into
 * the activity's fields. Clicks on the right frame and on the back row both go to the single
 * onClick method, which receives the tapped view so it can switch on its id. InnerUnbinder keeps
 * both clicked views so unbind can remove their listeners and then null every bound field. The
 * target is cleared afterwards, so a second unbind throws.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrinix.weifeng.R;

public class TodyWorkActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.TodyWorkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTv_top_title'");
	target.mTv_top_title = finder.castView(view, R.id.tv_top_title, "field 'mTv_top_title'");
	// This view is both a field and a click source, so it is cast into mFl_right and also kept by
	// the unbinder.
	view = finder.findRequiredView(source, R.id.fl_right, "field 'mFl_right' and method 'onClick'");
	target.mFl_right = finder.castView(view, R.id.fl_right, "field 'mFl_right'");
	unbinder.flRightView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after
        // each click has run, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // p0 is the clicked view, which lets onClick tell rl_back from fl_right by
                        // id.
                        target.onClick(p0);
                    }
        });
	view = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
	target.mTv_right = finder.castView(view, R.id.tv_right, "field 'mTv_right'");
	view = finder.findRequiredView(source, R.id.vp_homework, "field 'mVp_homework'");
	target.mVp_homework = finder.castView(view, R.id.vp_homework, "field 'mVp_homework'");
	view = finder.findRequiredView(source, R.id.stl_homework, "field 'stlHomework'");
	target.stlHomework = finder.castView(view, R.id.stl_homework, "field 'stlHomework'");
	view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
	unbinder.rlBackView = view;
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

    protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.TodyWorkActivity> implements Unbinder {
        View flRightView;
        View rlBackView;
        private T target;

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
            target.mTv_top_title = null;
            flRightView.setOnClickListener(null);
            target.mFl_right = null;
            target.mTv_right = null;
            target.mVp_homework = null;
            target.stlHomework = null;
            // rl_back has no field in the activity, so only its listener is cleared.
            rlBackView.setOnClickListener(null);
        }
    }
}
