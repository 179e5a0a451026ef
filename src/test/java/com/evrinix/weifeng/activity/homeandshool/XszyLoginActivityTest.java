/*
 * Checks that XszyLoginActivity loads the exact url from its "url" extra into its WebView,
 * comparing the last url the WebView's shadow recorded.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.webkit.WebView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class XszyLoginActivityTest extends CampusTestBase {

    @Test
    public void loadsTheUrlItIsGiven() {
        // The query string is part of the comparison, so it must pass through unchanged.
        String url = "http://127.0.0.1:1/OpenAuth/LoginV2.aspx?OpenUsername=13800000001&IsH5=1";
        Intent intent = new Intent().putExtra("url", url);
        XszyLoginActivity login = Robolectric.buildActivity(XszyLoginActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) login.findViewById(R.id.wv_xszy)).getLastLoadedUrl());
    }
}
