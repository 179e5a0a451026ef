/*
 * Starts CallStatisticsActivity directly with time, start_date and end_date extras and checks that
 * a time of "35" appears in tv_time as "35分钟". No server call is needed.
 */
package com.evrinix.weifeng.activity;

import android.content.Intent;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CallStatisticsActivityTest extends CampusTestBase {

    @Test
    public void showsTheCallTimeItIsGiven() {
        Intent intent = new Intent().putExtra("time", "35").putExtra("start_date", "2026-03-01").putExtra("end_date", "2026-03-31");
        CallStatisticsActivity calls = Robolectric.buildActivity(CallStatisticsActivity.class, intent).setup().get();
        assertEquals("35分钟", ((TextView) calls.findViewById(R.id.tv_time)).getText().toString());
    }
}
