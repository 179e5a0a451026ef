/*
 * Tests the family education screen, which has two tabs, each a fragment with its own list loaded
 * from the server. page finds a tab's fragment by its exact class and returns that fragment's
 * view, or null while no such fragment exists; titles walks a view tree and collects every title
 * text. One test checks the tab labels and the rows in each tab. The other adds entries to the
 * server state before opening so that the class tab needs a second page, then checks paging, the
 * end marker and the last row.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.fragment.FamilyClassFragment;
import com.evrinix.weifeng.fragment.FamilyHuodongFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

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

        // A page is null until its fragment exists, and titles of null gives an empty list, so the
        // wait just keeps polling.
        waitUntil(() -> titles(page(family, FamilyHuodongFragment.class)).size() == 1);
        waitUntil(() -> titles(page(family, FamilyClassFragment.class)).size() == 2);
        assertEquals("[亲子阅读入门, 如何陪孩子写作业]", titles(page(family, FamilyClassFragment.class)).toString());
        assertEquals("[春季亲子运动会]", titles(page(family, FamilyHuodongFragment.class)).toString());
    }

    @Test
    public void classCoursesLoadTheirNextPageFromTheFooter() throws Exception {
        // The seed is changed by reflection before the screen opens, so the first load already
        // sees the extra entries.
        JsonObject state = ReflectionHelpers.getField(server, "state");
        JsonArray entries = state.getAsJsonArray("family_education");
        // Twenty-one copies of the first entry are added, each with its own title and day; %02d
        // pads the day to two digits, for example 3 becomes 03.
        for (int day = 1; day <= 21; day++) {
            JsonObject entry = entries.get(0).getAsJsonObject().deepCopy();
            entry.addProperty("title", "课程" + day);
            entry.addProperty("time", String.format("2026-01-%02d 19:30", day));
            entries.add(entry);
        }
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        waitUntil(() -> page(family, FamilyClassFragment.class) != null);
        RecyclerView list = (RecyclerView) page(family, FamilyClassFragment.class).findViewById(R.id.rv_family);
        // rows less the refresh header and the footer
        waitUntil(() -> list.getAdapter().getItemCount() - 2 == 20);

        // Scrolling to the footer loads page two: the two seeded entries plus twenty-one copies
        // make 23, so page one holds 20 and page two the last 3.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() - 2 == 23);
        // Position 24 is the footer, with the header at 0 and the rows at 1 to 23.
        list.scrollToPosition(24);
        waitUntil(() -> list.findViewHolderForAdapterPosition(24) != null && "没有更多数据了".equals(
                ((TextView) list.findViewHolderForAdapterPosition(24).itemView).getText().toString()));
        // the oldest entry is the last row
        assertEquals("课程1", ((TextView) list.findViewHolderForAdapterPosition(23).itemView
                .findViewById(R.id.tv_title)).getText().toString());
    }

    private static View page(FamilyActivity family, Class<?> cls) {
        for (Fragment fragment : family.getSupportFragmentManager().getFragments()) {
            // The class is compared exactly, so a subclass of the wanted fragment would not match.
            if (fragment.getClass() == cls) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The texts of the row titles shown under a view. */
    private static List<String> titles(View view) {
        List<String> found = new ArrayList<>();
        // Only text views with the title id count; other text views and views that are not groups
        // end the recursion with nothing.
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
