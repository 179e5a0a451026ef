/*
 * Tests TodyWorkActivity, a child's homework shown by day. It covers seven day tabs with today in
 * the middle, each tab's page of that day's homework titles, an empty day whose placeholder row
 * ignores taps, and a row tap that opens the homework detail. open() fetches the child list itself
 * through ApiWebService, passes it in the extras the screen reads and waits for the pager adapter.
 * day() switches tabs and waits for the page's rows, while titles() and row() find rows by their
 * title view. Expected dates are computed from today, so the checks hold whatever day the tests
 * run.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that a day's rows are all laid out. */
@Config(qualifiers = "h1000dp")
public class TodyWorkActivityTest extends CampusTestBase {

    /** Opens the screen with the extras the home tab gives it for its first child. */
    private TodyWorkActivity open() throws Exception {
        // The child list is fetched through the app's own request path, so the extras hold the
        // same list the home tab would pass.
        logInAndPickChild(0);
        // A one-element array lets the anonymous callback store its result, since a captured local
        // must be effectively final.
        final ChildListEntity[] children = new ChildListEntity[1];
        ApiWebService.query(RuntimeEnvironment.getApplication(), "loadChildList", RequestParam.getInstance().json(),
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        children[0] = JsonUtil.getObjFromJson(o.toString(), ChildListEntity.class);
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                }));
        waitUntil(() -> children[0] != null);
        ChildListEntity.DataBean.ListBean child = children[0].data.list.get(0);
        Bundle bundle = new Bundle();
        // kid_data carries the whole list, while the name, id and unit id describe its first
        // child, whose name the right-hand title later shows.
        bundle.putSerializable("kid_data", children[0].data.list);
        bundle.putString("kid_name", child.student_name);
        bundle.putString("kid_id", child.student_user_id);
        bundle.putString("kid_unit_id", child.unit_id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodyWorkActivity.class).putExtras(bundle);
        TodyWorkActivity activity = Robolectric.buildActivity(TodyWorkActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_homework);
        // The pager's adapter is set only after the screen's own load, so its presence marks the
        // screen as ready.
        waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    private static ViewGroup tabs(TodyWorkActivity activity) {
        // The strip's first child is the container holding one view per tab, in day order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stl_homework)).getChildAt(0);
    }

    /** Taps the day's tab and returns the day's list once its rows are shown. */
    private static RecyclerView day(TodyWorkActivity activity, int index) throws Exception {
        // After the click the test waits for three things: the pager shows that page, the page's
        // view exists and its list has more than one child. The last one is taken as the sign that
        // the day's rows are in.
        tabs(activity).getChildAt(index).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_homework);
        // This relies on getItem returning the fragment the pager shows rather than a new one;
        // otherwise page.getView() stays null and the wait never ends.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitUntil(() -> pager.getCurrentItem() == index && page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.rv_fragment)).getChildCount() > 1);
        return page.getView().findViewById(R.id.rv_fragment);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Children without a tv_title, such as the placeholder, are skipped, so an empty day gives
        // an empty list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_title);
            if (view != null && view.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        // The test fails with the missing title here, rather than with a null pointer further on.
        throw new AssertionError("no row " + title);
    }

    private static String date(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // offset moves the date from today: offset -3 with pattern "d" gives the day of the month
        // three days ago, with no leading zero.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    @Test
    public void sevenDayTabsOpenOnTodayAndShowEachDaysHomework() throws Exception {
        TodyWorkActivity activity = open();
        assertEquals("张小明", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());

        ViewGroup tabs = tabs(activity);
        assertEquals(7, tabs.getChildCount());
        for (int i = 0; i < 7; i++) {
            String title = ((TextView) tabs.getChildAt(i)).getText().toString();
            // Tab i shows the day i - 3 days from today as its day number followed by "\r\n". For
            // i = 0 that is three days ago, and only tab 3, today, is selected.
            assertTrue(title, title.startsWith(Integer.parseInt(date(i - 3, "d")) + "\r\n"));
            assertEquals(i == 3, tabs.getChildAt(i).isSelected());
        }
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp_homework)).getCurrentItem());

        // expected.get(i) lists day i's titles in row order; days 1, 4 and 6 have none.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("语文"), Arrays.<String>asList(), Arrays.asList("数学", "英语"),
                Arrays.asList("数学", "物理", "语文"), Arrays.<String>asList(), Arrays.asList("化学"),
                Arrays.<String>asList());
        // Today's tab is checked first while it is still selected, then the others in turn, so
        // each later check also covers a tab switch.
        for (int i : new int[]{3, 0, 1, 2, 4, 5, 6}) {
            RecyclerView list = day(activity, i);
            assertEquals("day " + i, expected.get(i), titles(list));
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    @Test
    public void emptyDayShowsTheEmptyRowAndTakesNoTap() throws Exception {
        TodyWorkActivity activity = open();
        // Index 4, the day after today, has no homework.
        RecyclerView list = day(activity, 4);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The placeholder is a bare TextView child; only visible ones are counted, and each is
            // clicked to show that the tap opens nothing.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) child).getText().toString());
                child.performClick();
            }
        }
        assertEquals(Arrays.asList("暂无数据"), texts);
        // Pending main-looper tasks run first, so any activity a click would start is recorded
        // before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingARowOpensItsDetail() throws Exception {
        TodyWorkActivity activity = open();
        RecyclerView list = day(activity, 3);
        // The publisher line joins a fixed label with the teacher's name.
        assertEquals("发布人:李老师", ((TextView) row(list, "数学").findViewById(R.id.tv_publisher)).getText().toString());
        row(list, "物理").performClick();
        HomeworkDetailActivity detail = waitForNext(activity, HomeworkDetailActivity.class);
        assertEquals("作业详情", text(detail, R.id.tv_top_title));
        assertEquals("物理", text(detail, R.id.tv_homework_title));
        assertEquals("钱老师", text(detail, R.id.tv_create_name));
        assertEquals("预习牛顿第二定律", text(detail, R.id.tv_content));
        // The creation time is today's date plus a fixed clock time, and the submit date is
        // tomorrow's, so both expectations are computed from the run day.
        assertEquals(date(0, "yyyy-MM-dd") + " 16:05", text(detail, R.id.tv_create_time));
        assertEquals(date(1, "yyyy-MM-dd"), text(detail, R.id.tv_submit_time));
    }

    /**
     * Throws if the view is missing or is not a TextView, which fails the calling check.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
