/*
 * Checks the password change screen against the test server's parent and verify-code tables.
 * `open` logs in, opens the screen from the mine tab and fills in the old password and the new
 * password twice. `typeSentCode` asks for a code and types the one the server stored for the
 * account's phone. The tests cover a right old password, a wrong old password, a wrong code, and a
 * code request the server refuses. In every refused case the screen stays open, and the stored
 * password checked there stays 123456.
 */
package com.evrinix.weifeng.activity.mine;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.model.VerifyCodeEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static com.evrinix.weifeng.fragment.UserCenterFragmentTest.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModifyPwdActivityTest extends CampusTestBase {

    private ModifyPwdActivity open(String oldPassword) throws Exception {
        logInAndPickChild(0);
        HomeActivity home = openMineTab();
        click(home, R.id.ll_reset_pwd);
        ModifyPwdActivity modify = waitForNext(home, ModifyPwdActivity.class);
        type(modify, R.id.et_old_pwd, oldPassword);
        type(modify, R.id.et_new_pwd1, "654321");
        type(modify, R.id.et_new_pwd2, "654321");
        return modify;
    }

    /** Asks for a code and types the one the text message brings. */
    private void typeSentCode(ModifyPwdActivity modify) throws Exception {
        click(modify, R.id.btn_send_code);
        waitForToast("短信发送成功，请注意查看短信");
        // The code is read from the server's table, not from the reply, because the screen's reply
        // object carries no code.
        type(modify, R.id.et_code, server.find("verify_codes", "phone", "13800000001").get("code").getAsString());
    }

    /**
     * `logIn` only starts the login and returns the screen, so each caller chooses whether to wait
     * for a toast or for the home screen.
     */
    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void rightOldPasswordChangesIt() throws Exception {
        ModifyPwdActivity modify = open("123456");
        typeSentCode(modify);
        click(modify, R.id.btn_confirm);
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());

        // Logging in with the old password must now fail and the new one must succeed, which shows
        // the change reached the server's stored password.
        logIn("123456");
        waitForToast("密码错误");
        waitForNext(logIn("654321"), HomeActivity.class);
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        ModifyPwdActivity modify = open("000000");
        typeSentCode(modify);
        click(modify, R.id.btn_confirm);
        waitForToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals("123456", server.find("parents", "user_id", "1001").get("password").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        ModifyPwdActivity modify = open("123456");
        click(modify, R.id.btn_send_code);
        waitForToast("短信发送成功，请注意查看短信");
        // the reply does not carry the code
        assertNull(((VerifyCodeEntity) ReflectionHelpers.getField(modify, "verifyCode")).data.verify_code);
        type(modify, R.id.et_code, "abc");
        click(modify, R.id.btn_confirm);
        waitForToast("验证码错误");
        assertFalse(modify.isFinishing());
        assertEquals("123456", server.find("parents", "user_id", "1001").get("password").getAsString());
    }

    @Test
    public void aRefusedCodeRequestLeavesEveryCodeWrong() throws Exception {
        ModifyPwdActivity modify = open("123456");
        // the account's phone is no longer registered by the time the code is asked for
        server.find("parents", "user_id", "1001").addProperty("phone", "13800000009");
        click(modify, R.id.btn_send_code);
        // The field being set shows the reply to the refused request has arrived, so the confirm
        // click below is judged after it.
        waitUntil(() -> ReflectionHelpers.getField(modify, "verifyCode") != null);
        type(modify, R.id.et_code, "123456");
        click(modify, R.id.btn_confirm);
        // This toast text differs from the server's "验证码错误" in the previous test, so here the code
        // is refused without the server's code check deciding it.
        waitForToast("手机验证码错误，请重新输入");
        assertFalse(modify.isFinishing());
    }
}
