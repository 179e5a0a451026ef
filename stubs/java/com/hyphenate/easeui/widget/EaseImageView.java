/*
 * Stand-in for the chat UI kit's image view (plain stand-in): an ImageView drawn as a circle
 * (shape type 1) or a rounded rectangle (2), or as it is (0).
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseImageView extends ImageView {

    private int shapeType;
    private final Path clip = new Path();

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType != 0) {
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            float radius = shapeType == 1 ? Math.min(getWidth(), getHeight()) / 2f : Math.min(getWidth(), getHeight()) / 8f;
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
