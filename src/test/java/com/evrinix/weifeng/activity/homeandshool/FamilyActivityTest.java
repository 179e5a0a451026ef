package com.evrinix.weifeng.activity.homeandshool;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.fragment.FamilyClassFragment;
import com.evrinix.weifeng.fragment.FamilyHuodongFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class FamilyActivityTest extends CampusTestBase {

    @Test
    public void showsTwoTabsEachWithItsRowsFromTheServer() throws Exception {
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        TabLayout tabs = (TabLayout) family.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("亲子课堂", tabs.getTabAt(0).getText().toString());
        assertEquals("亲子活动", tabs.getTabAt(1).getText().toString());

        waitUntil(() -> titles(page(family, FamilyHuodongFragment.class)).size() == 1);
        waitUntil(() -> titles(page(family, FamilyClassFragment.class)).size() == 2);
        assertEquals("[亲子阅读入门, 如何陪孩子写作业]", titles(page(family, FamilyClassFragment.class)).toString());
        assertEquals("[春季亲子运动会]", titles(page(family, FamilyHuodongFragment.class)).toString());
    }

    private static View page(FamilyActivity family, Class<?> cls) {
        for (Fragment fragment : family.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == cls) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The texts of the row titles shown under a view. */
    private static List<String> titles(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getId() == R.id.tv_title) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
