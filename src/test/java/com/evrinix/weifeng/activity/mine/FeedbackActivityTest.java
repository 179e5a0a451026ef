/*
 * Checks the feedback form in two steps in one test. Sending with no text shows a toast and keeps
 * the screen open. Typed text updates the character counter, and sending it shows a thank-you
 * toast, closes the screen and stores a row in the server's feedback table. The stored row carries
 * the logged-in user's id, the unit id and app type 1.
 */
package com.evrinix.weifeng.activity.mine;

import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.evrinix.weifeng.fragment.UserCenterFragmentTest.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends CampusTestBase {

    @Test
    public void emptyTextIsRefusedAndSentTextIsStored() throws Exception {
        logInAndPickChild(1);
        HomeActivity home = openMineTab();
        click(home, R.id.ll_feedback);
        FeedbackActivity feedback = waitForNext(home, FeedbackActivity.class);

        click(feedback, R.id.fl_right);
        waitForToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());

        breakMethod("sendVerifyCode"); // feedback is no code request
        type(feedback, R.id.et_feedback, "希望增加成绩提醒");
        // The counter shows the number of characters typed: the eight Chinese characters give "8".
        assertEquals("8", ((TextView) feedback.findViewById(R.id.tv_num)).getText().toString());
        click(feedback, R.id.fl_right);
        waitForToast("反馈成功，感谢您的支持！！！");
        assertTrue(feedback.isFinishing());
        JsonObject stored = server.find("mine_feedbacks", "content", "希望增加成绩提醒");
        assertNotNull(stored);
        // These are read from the stored row, so they show which ids the screen attached to the
        // request, with child 1 picked at login.
        assertEquals("1001", stored.get("user_id").getAsString());
        assertEquals("34", stored.get("unit_id").getAsString());
        assertEquals("1", stored.get("app_type").getAsString());
    }
}
