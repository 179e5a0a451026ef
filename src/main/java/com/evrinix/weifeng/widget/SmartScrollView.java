/*
 * Checks each new vertical offset t. An offset of 0 is reported as the top. The view is at the
 * bottom once t plus its own height reaches the first child's measured height: for a child 1500
 * tall in a view 600 tall, that is any t of 900 or more. The listener is called on every scroll
 * change while a condition holds, so it can be called many times in a row.
 */
package com.evrinix.weifeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells its listener when it reaches the top or the bottom. */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener listener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // The top is tested first, so an offset of 0 never counts as the bottom.
        if (t == 0) {
            listener.onScrolledToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            listener.onScrolledToBottom();
        }
    }
}
