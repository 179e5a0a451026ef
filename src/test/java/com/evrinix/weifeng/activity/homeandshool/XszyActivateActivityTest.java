/*
 * Tests XszyActivateActivity, where an account and password are entered for the picked child. A
 * valid pair is stored on the server with the parent and child ids, and the screen finishes with
 * RESULT_OK. An empty field or a refused login token shows a toast, keeps the screen open and
 * stores nothing. stored() reads the server's own state, so the checks cover what was saved, not
 * just what the screen shows.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.app.Activity;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import campusserver.CampusServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XszyActivateActivityTest extends CampusTestBase {

    /** The online-homework accounts the server keeps. */
    private JsonArray stored() throws Exception {
        // CampusServer keeps its data in a private field named state, so it is read by reflection.
        // If xszy_accounts was never created, an empty array is returned and size() gives 0.
        Field field = CampusServer.class.getDeclaredField("state");
        field.setAccessible(true);
        JsonObject state = (JsonObject) field.get(server);
        return state.has("xszy_accounts") ? state.getAsJsonArray("xszy_accounts") : new JsonArray();
    }

    private static XszyActivateActivity open() {
        return Robolectric.buildActivity(XszyActivateActivity.class).setup().get();
    }

    @Test
    public void aValidAccountIsStoredAndTheScreenClosesWithOk() throws Exception {
        logInAndPickChild(1);
        XszyActivateActivity activate = open();
        // The account is typed with surrounding spaces while the stored value has none, so the
        // screen must trim it.
        type(activate, R.id.et_account, " xm2002 ");
        type(activate, R.id.et_pwd, "pw2002");
        click(activate, R.id.btn_activate);
        waitForToast("激活成功");
        assertTrue(activate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        JsonObject account = stored().get(0).getAsJsonObject();
        // user_id is the logged-in parent's id and student_user_id the id of the child picked at
        // index 1.
        assertEquals("1001", account.get("user_id").getAsString());
        assertEquals("2002", account.get("student_user_id").getAsString());
        assertEquals("xm2002", account.get("xszy_account").getAsString());
        assertEquals("pw2002", account.get("xszy_password").getAsString());
        assertEquals(1, account.get("is_active").getAsInt());
    }

    @Test
    public void emptyFieldsAndARefusedLoginKeepTheScreenOpenAndStoreNothing() throws Exception {
        logInAndPickChild(0);
        XszyActivateActivity activate = open();
        // Only the password is filled in, so the account check refuses first.
        type(activate, R.id.et_pwd, "pw");
        click(activate, R.id.btn_activate);
        waitForToast("请输入账号");
        type(activate, R.id.et_account, "xm2001");
        // A password of only spaces is refused as empty, which shows it is trimmed before the
        // check.
        type(activate, R.id.et_pwd, "  ");
        click(activate, R.id.btn_activate);
        waitForToast("请输入密码");

        // a login the server no longer knows: its refusal is shown
        SharePrefsUtil.getInstance().putString("token", "stale");
        type(activate, R.id.et_pwd, "pw");
        click(activate, R.id.btn_activate);
        waitForToast("登录已失效，请重新登录");
        assertFalse(activate.isFinishing());
        assertEquals(0, stored().size());
    }
}
