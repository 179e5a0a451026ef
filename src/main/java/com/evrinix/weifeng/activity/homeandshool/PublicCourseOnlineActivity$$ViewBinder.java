/*
 * Connects the views of PublicCourseOnlineActivity through ButterKnife's Finder. bind looks up
 * each required view by id and casts it into the activity's fields. It also attaches a debounced
 * click listener to the back row that calls onViewClicked. The returned InnerUnbinder keeps that
 * back view so unbind can detach its listener and null the activity fields, and unbind may run
 * only once.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;

public class PublicCourseOnlineActivity$$ViewBinder<T extends com.evrinix.weifeng.activity.homeandshool.PublicCourseOnlineActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field or method in the error thrown when this id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
	target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
	view = finder.findRequiredView(source, R.id.xrv_public_course, "field 'xrvPublicCourse'");
	target.xrvPublicCourse = finder.castView(view, R.id.xrv_public_course, "field 'xrvPublicCourse'");
	view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
	// The unbinder keeps this view because the activity has no field for it, and unbind needs it
	// to remove the listener.
	unbinder.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked();
                    }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.evrinix.weifeng.activity.homeandshool.PublicCourseOnlineActivity> implements Unbinder {
        View rlBackView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTopTitle = null;
            target.xrvPublicCourse = null;
            rlBackView.setOnClickListener(null);
        }
    }
}
