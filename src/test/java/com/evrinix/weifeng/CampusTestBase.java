package com.evrinix.weifeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.http.AppConfig;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import campusserver.CampusServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement campus server for each test and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class CampusTestBase {

    protected CampusServer server;

    @Before
    public void startServer() throws Exception {
        server = new CampusServer(new File("stubs/data"));
        AppConfig.webServiceUrl = server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Makes every call of the named server method fail (the server answers HTTP 404, as for a
     * method it lacks) and returns the method, for server.register(name, method) to mend it.
     */
    protected CampusServer.Method breakMethod(String name) {
        CampusServer.Method method = server.method(name);
        server.register(name, null);
        return method;
    }

    /** Runs the main looper, clock included, until the condition holds, for ten seconds at most. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for the screen to start another one of the given class, and opens it. */
    protected static <T extends Activity> T waitForNext(Activity from, Class<T> cls) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Waits for a toast with the given text. */
    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seed's parent in through the login screen and picks one of the children as the home
     * tab does (the child_* prefs), for the screens the home tab starts.
     */
    protected static void logInAndPickChild(int index) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitForNext(login, HomeActivity.class);
        String[][] children = {{"张小明", "2001", "33", "s2001"}, {"张小红", "2002", "34", "s2002"}};
        SharePrefsUtil prefs = SharePrefsUtil.getInstance();
        prefs.putString("child_name", children[index][0]);
        prefs.putString("child_id", children[index][1]);
        prefs.putString("child_unit_id", children[index][2]);
        prefs.putString("child_hx_account", children[index][3]);
    }

    /** The text a plain stand-in screen shows (its content is one TextView). */
    protected static String shownText(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** Taps a tile and returns the class of the screen it starts, or null. */
    protected static String tap(Activity home, int tile) throws Exception {
        click(home, tile);
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the child picker and taps the given child in it. */
    protected static void pick(int index) throws Exception {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView children = (ListView) picker.getContentView().findViewById(R.id.lv_department);
        assertEquals(2, children.getAdapter().getCount());
        children.performItemClick(null, index, index);
    }

    /** Pulls a list down by touch as a user does: down on the first row it shows, then moves and lifts further down. */
    protected static void pull(RecyclerView list) {
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, y + 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y + 200, 0));
    }

    protected static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString(key, "");
    }
}
