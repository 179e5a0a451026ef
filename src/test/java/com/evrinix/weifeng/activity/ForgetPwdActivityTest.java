/*
 * Drives password recovery from the login screen against the test server.
 * resetByCodeChangesThePassword first shows that an empty code and any code entered before sending
 * are stopped on the phone. It then shows that after sending, the reset screen accepts any code
 * and the server rejects a wrong one, leaving the password at 123456. Finally, the code the server
 * recorded for the phone resets the password, after which the old password fails and the new one
 * logs in. codeIsNotSentForUnknownPhone checks the answer for a phone with no parent.
 */
package com.evrinix.weifeng.activity;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.VerifyCodeEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPwdActivityTest extends CampusTestBase {

    /**
     * Waits for the success toast, so the server has recorded the code before anything reads it.
     */
    private static void sendCode(ForgetPwdActivity forget) throws Exception {
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.btn_send_code);
        waitForToast("短信发送成功，请注意查看短信");
    }

    /** Goes on with the code to the reset screen, sets 654321 there and waits for the server's answer. */
    private static ResetPwdActivity reset(ForgetPwdActivity forget, String code, String answer) throws Exception {
        type(forget, R.id.et_code, code);
        click(forget, R.id.btn_next_step);
        ResetPwdActivity reset = waitForNext(forget, ResetPwdActivity.class);
        type(reset, R.id.et_pwd1, "654321");
        type(reset, R.id.et_pwd2, "654321");
        click(reset, R.id.btn_confirm);
        waitForToast(answer);
        return reset;
    }

    @Test
    public void resetByCodeChangesThePassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_find_pwd);
        ForgetPwdActivity forget = waitForNext(login, ForgetPwdActivity.class);

        // No code typed yet, so the screen asks for one.
        click(forget, R.id.btn_next_step);
        waitForToast("请输入验证码");
        // no code sent yet
        type(forget, R.id.et_code, "abc");
        // "abc" before any code was sent is rejected on the phone, and no screen is started.
        click(forget, R.id.btn_next_step);
        waitForToast("手机验证码错误，请重新输入");
        assertNull(shadowOf(forget).getNextStartedActivity());

        sendCode(forget);
        // the reply does not carry the code: the server checks the one typed
        assertNull(((VerifyCodeEntity) ReflectionHelpers.getField(forget, "verifyCode")).data.verify_code);
        // The server refuses "abc". The reset screen stays open and the stored password is
        // unchanged.
        assertFalse(reset(forget, "abc", "验证码错误").isFinishing());
        assertEquals("123456", server.find("parents", "phone", "13800000001").get("password").getAsString());

        // The code as the text message brings it.
        forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        sendCode(forget);
        // Takes the code from the server's verify_codes row for this phone, just as the text
        // message would deliver it.
        String sent = server.find("verify_codes", "phone", "13800000001").get("code").getAsString();
        assertTrue(reset(forget, sent, "密码重置成功").isFinishing());

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_user, "13800000001");
        type(old, R.id.et_pwd, "123456");
        click(old, R.id.btn_login);
        // The old password 123456 is now refused.
        waitForToast("密码错误");
        LoginActivityTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "654321");
    }

    @Test
    public void codeIsNotSentForUnknownPhone() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // No parent in the test data has this phone, so the server refuses to send a code.
        type(forget, R.id.et_phone, "13900000009");
        click(forget, R.id.btn_send_code);
        waitForToast("该手机号未注册");
    }
}
