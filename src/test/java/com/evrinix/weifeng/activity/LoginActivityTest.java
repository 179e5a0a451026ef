/*
 * Drives the login screen through its fields and button against the test server and checks each
 * outcome. A missing user name is refused with a toast. A wrong password keeps the screen open and
 * leaves the token preference empty. A right password stores the user's profile in preferences,
 * marks the application logged in and starts the chat sign-in service. Further tests run that
 * service with a blanked chat password to see it give up after three tries, and check that the
 * remember box refills both fields; the static logIn helper types, clicks and waits for the home
 * screen.
 */
package com.evrinix.weifeng.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.service.LoginHxService;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends CampusTestBase {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in through the screen and returns the home screen it opens. */
    static HomeActivity logIn(LoginActivity login, String user, String password) throws Exception {
        // Both fields are filled before the click, and the helper returns only once the login
        // screen has started the home screen, so callers see the server reply already handled.
        type(login, R.id.et_user, user);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return waitForNext(login, HomeActivity.class);
    }

    @Test
    public void emptyUserNameIsAskedFor() throws Exception {
        LoginActivity login = open();
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitForToast("请输入用户名");
        // Nothing was started, so the empty name stops the flow at the toast without opening
        // another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = open();
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", pref("token"));
    }

    @Test
    public void rightPasswordSavesUserStartsChatLoginAndOpensHome() throws Exception {
        LoginActivity login = open();
        logIn(login, "zhangsan", "123456");
        assertTrue(login.isFinishing());
        // The token is checked only by its length of 32, since its content comes from the server.
        assertEquals(32, pref("token").length());
        assertEquals("张三", pref("real_name"));
        assertEquals("p1001", pref("hx_account"));
        assertEquals("hx1001", pref("hx_password"));
        assertEquals("小明爸爸", pref("nick_name"));
        assertEquals("13800000001", pref("user_phone"));
        assertEquals("张小明", pref("child_name"));
        assertTrue(DemoApplication.getInstance().isLogin);
        // Only the service intent queued on the application is checked here; the chat sign-in
        // itself is run by the next test.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoginHxService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aChatSignInThatTheChatServiceRefusesIsRetriedThreeTimesThenStops() throws Exception {
        // Blanking the seeded parent's chat password makes the chat service refuse the sign-in,
        // which drives its retry path.
        server.find("parents", "account_number", "zhangsan").addProperty("hx_password", "");
        logIn(open(), "zhangsan", "123456");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Toasts from the login are cleared so that the count below covers only the service's
        // attempts.
        ShadowToast.reset();
        // The queued intent is replayed into a service that Robolectric builds and starts, because
        // a started service does not run by itself here.
        Robolectric.buildService(LoginHxService.class, service).create().startCommand(0, 1);
        waitUntil(() -> ShadowToast.shownToastCount() >= 3);
        // Letting the main looper run five more times after the third toast gives a fourth attempt
        // a chance to appear, so a count of exactly three shows the retries stop.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("error >> 正在尝试重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(EMClient.getInstance().isConnected());
    }

    @Test
    public void rememberRefillsBothFieldsNextTime() throws Exception {
        LoginActivity login = open();
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        // The box is checked before logging in, so the choice is saved together with the name and
        // password.
        logIn(login, "zhangsan", "123456");
        // A fresh login screen reads the stored values back when it is created.
        LoginActivity again = open();
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remember)).isChecked());
    }
}
