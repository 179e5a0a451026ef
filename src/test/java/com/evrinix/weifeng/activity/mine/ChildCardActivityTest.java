/*
 * Checks that the child card screen lists every child with the school number and card balance the
 * server holds for it. The balance of child 2002 is changed in the server table before the screen
 * loads, and the rows are read back by their text views once both children are shown. The expected
 * texts show the format: 20.5 appears as ￥20.5 and 12.345 as ￥12.35, so the value is rounded to
 * two places with no trailing zero added.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.v7.widget.RecyclerView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;

import org.junit.Test;

import static com.evrinix.weifeng.fragment.MessagesFragmentTest.rows;
import static com.evrinix.weifeng.fragment.UserCenterFragmentTest.openMineTab;
import static org.junit.Assert.assertEquals;

public class ChildCardActivityTest extends CampusTestBase {

    @Test
    public void listsEachChildsBalanceFromTheServer() throws Exception {
        logInAndPickChild(0);
        server.find("students", "student_user_id", "2002").addProperty("account_money", 12.345);
        HomeActivity home = openMineTab();
        click(home, R.id.ll_child_card);
        ChildCardActivity cards = waitForNext(home, ChildCardActivity.class);
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.xrv_child_card);
        // Reading the rows before both have arrived would compare a partial list.
        waitUntil(() -> rows(list, R.id.tv_child_name).size() == 2);
        assertEquals("[张小明, 张小红]", rows(list, R.id.tv_child_name).toString());
        assertEquals("[S2001, S2002]", rows(list, R.id.tv_school_no).toString());
        assertEquals("[￥20.5, ￥12.35]", rows(list, R.id.tv_balance).toString());
    }
}
