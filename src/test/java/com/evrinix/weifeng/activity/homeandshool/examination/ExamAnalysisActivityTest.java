/*
 * Drives the exam analysis screen under Robolectric after logging in and picking the first child.
 * It checks each subject's row texts and the score-band counts held by each histogram, and that
 * tapping a subject row leads to ScoreHistoryActivity. It also checks that the purchase prompt
 * appears without an activated account and is absent once the account is activated first. Every
 * test opens the screen through open, which waits for three subject rows. purchaseDialog tells the
 * purchase prompt apart from the progress dialog among the shown dialogs.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.mine.RechargeActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.widget.ExamHistogramView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evrinix.weifeng.activity.homeandshool.examination.ScoreHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every subject is laid out. */
@Config(qualifiers = "h1600dp")
public class ExamAnalysisActivityTest extends CampusTestBase {

    /**
     * Builds and sets up the activity, then waits until the list holds three children with a
     * course text, so callers assert against every subject's bound row rather than a half-filled
     * list.
     */
    private static ExamAnalysisActivity open() throws Exception {
        ExamAnalysisActivity activity = Robolectric.buildActivity(ExamAnalysisActivity.class).setup().get();
        waitUntil(() -> rows(activity.findViewById(R.id.xrv_exam_analysis), R.id.tv_course).size() == 3);
        return activity;
    }

    /** The purchase dialog, once shown (the progress dialog is an AlertDialog too). */
    private static AlertDialog purchaseDialog() {
        // Shown dialogs are walked in order and the first plain AlertDialog wins; ProgressDialog
        // extends AlertDialog, so without the second check the loading dialog could be returned
        // instead of the prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                return (AlertDialog) dialog;
            }
        }
        // Null means no purchase prompt has been shown, which the activation test asserts and the
        // purchase test waits past.
        return null;
    }

    @Test
    public void showsEachSubjectsAveragesAndScoreBandsOfTheChildsClass() throws Exception {
        logInAndPickChild(0);
        ExamAnalysisActivity activity = open();
        assertEquals("张小明", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("高一(1)班考试分析", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        ViewGroup list = activity.findViewById(R.id.xrv_exam_analysis);
        // Each expected string is one row's texts joined by spaces in the order of the ids: badge,
        // subject, exam name, class count, class average, grade average; for example 语文 has class
        // average 100.8 and grade average 102.8.
        assertEquals(Arrays.asList("语 语文 第二次月考语文 2个班 100.8分 102.8分", "数 数学 第二次月考数学 2个班 103.4分 104.4分",
                        "英 英语 第二次月考英语 2个班 100.4分 104.0分"),
                rows(list, R.id.tv_course_bg, R.id.tv_course, R.id.tv_exam_name, R.id.tv_class_num,
                        R.id.tv_class_average_score, R.id.tv_grade_average_score));
        // Counts from 100 and above down to under 60.
        List<String> bands = new ArrayList<>();
        // row keeps the first list child that holds a histogram, so the later click hits a subject
        // row and not a child without one.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ExamHistogramView histogram = list.getChildAt(i).findViewById(R.id.eav_exam_analysis);
            if (histogram != null) {
                // The histogram's private rangNums array is read by reflection, and
                // Arrays.toString gives the "[3, 1, 0, 1]" form compared below.
                bands.add(Arrays.toString(ReflectionHelpers.<int[]>getField(histogram, "rangNums")));
                row = row == null ? list.getChildAt(i) : row;
            }
        }
        // Each array sums to five, e.g. 语文 3+1+0+1 and 数学 3+1+1+0.
        assertEquals(Arrays.asList("[3, 1, 0, 1]", "[3, 1, 1, 0]", "[3, 1, 1, 0]"), bands);

        row.performClick();
        waitForNext(activity, ScoreHistoryActivity.class);
    }

    @Test
    public void withoutTheAccountTheAnalysisOffersItsPurchase() throws Exception {
        logInAndPickChild(0);
        ExamAnalysisActivity activity = open();
        // The prompt may appear only after the screen has loaded, so the test waits for it before
        // pressing its positive button.
        waitUntil(() -> purchaseDialog() != null);
        purchaseDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the next activity has been
        // started before waitForNext looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AnalysisNotBuyActivity notBuy = waitForNext(activity, AnalysisNotBuyActivity.class);
        assertEquals("成绩分析", ((TextView) notBuy.findViewById(R.id.tv_top_title)).getText().toString());
        click(notBuy, R.id.btn_to_buy);
        // The buy button's intent is read from the shadow rather than launched, so only its target
        // class is checked.
        Intent next = shadowOf(notBuy).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTheAccountActivatedNoPurchaseIsOffered() throws Exception {
        logInAndPickChild(0);
        // A one-element array lets the anonymous listener set a flag that the waitUntil lambda
        // reads, since captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        // Builds the JSON body for activeXszyAccount from the stored token and the child's id,
        // account and password; the token comes from the login above, which is why that call comes
        // first.
        String json = RequestParam.getInstance().addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", "2001").addParam("account", "xm2001").addParam("password", "pw2001").json();
        ApiWebService.query(RuntimeEnvironment.getApplication(), "activeXszyAccount", json,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success is judged by the raw response text containing 200; onFail leaves
                        // the flag false.
                        done[0] = o.toString().contains("200");
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                }));
        // The screen is opened only after activation has finished, so it loads with the account
        // already activated.
        waitUntil(() -> done[0]);
        ExamAnalysisActivity activity = open();
        // hasBuy is the activity's private flag, read by reflection; waiting for it to be true
        // before the null check keeps the assertion from passing merely because the screen had not
        // finished loading.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(activity, "hasBuy"));
        assertNull(purchaseDialog());
    }
}
