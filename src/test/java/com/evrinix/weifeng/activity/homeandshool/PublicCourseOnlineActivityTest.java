package com.evrinix.weifeng.activity.homeandshool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class PublicCourseOnlineActivityTest extends CampusTestBase {

    private static String text(RecyclerView list, int index, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void listsTheChildsCoursesThatHaveACamera() throws Exception {
        logInAndPickChild(0);
        PublicCourseOnlineActivity courses = Robolectric.buildActivity(PublicCourseOnlineActivity.class).setup().get();
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.xrv_public_course);
        waitUntil(() -> text(list, 0, R.id.tv_course_name) != null);
        assertEquals("课程名称：数学公开课", text(list, 0, R.id.tv_course_name));
        assertEquals("主讲老师：王老师", text(list, 0, R.id.tv_teacher_name));
        // header, the one course with a camera (the art course has none), footer
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
