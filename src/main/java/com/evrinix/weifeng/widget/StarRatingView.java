/*
 * Draws five stars from the left, each in a square cell whose side is the smaller of the view's
 * height and a fifth of its width. Stars with an index below rate are filled orange and the rest
 * grey, so a rate of 0 or less fills none and a rate of 5 or more fills all. setRate stores the
 * value and calls invalidate() so the view redraws.
 */
package com.evrinix.weifeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars in a row, the first setRate(n) of them filled. */
public class StarRatingView extends View {

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rate;

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(int rate) {
        this.rate = rate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At width 500 and height 80, size is min(80, 100) = 80. The star centres fall at x = 40,
        // 120, …, 360 with radius 40, and the last 100 px stay empty.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < rate ? Color.rgb(0xFF, 0xA0, 0x00) : Color.rgb(0xE0, 0xE0, 0xE0));
            canvas.drawPath(star(size * i + size / 2, size / 2, size / 2), paint);
        }
    }

    private static Path star(float cx, float cy, float radius) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points, 36° apart, starting at −90° so that the first tip points straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Even points are outer tips; odd points are inner corners at 0.4 of the radius.
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
