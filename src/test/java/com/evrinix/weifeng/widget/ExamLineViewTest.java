/*
 * Checks that ExamLineView can be measured, laid out and drawn after a list of points has been
 * replaced by an empty one; the test passes if nothing throws.
 */
package com.evrinix.weifeng.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evrinix.weifeng.model.ExamLineBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExamLineViewTest {

    /** A chart given points and then an empty list draws only its grid. */
    @Test
    public void drawsAfterItsPointsAreTakenAway() {
        ExamLineView line = new ExamLineView(RuntimeEnvironment.getApplication());
        line.setMaxScore(150, 30);
        line.setDatas(Arrays.asList(new ExamLineBean("10-15", 110), new ExamLineBean("11-12", 122)));
        // The second setDatas replaces the two points with an empty list, which is the case under
        // test.
        line.setDatas(new ArrayList<ExamLineBean>());
        line.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        line.layout(0, 0, 400, 200);
        // Drawing onto a 400 by 200 bitmap that matches the layout is the step that must not
        // throw.
        line.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    }
}
