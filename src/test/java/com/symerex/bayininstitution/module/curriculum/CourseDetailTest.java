/*
 * Tests that the course detail screen, opened for course "1" through ActivityNavigator, shows the
 * stub server's course, school, price and teacher data, and still shows the course name after the
 * activity is recreated.
 */
package com.symerex.bayininstitution.module.curriculum;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayininstitution.module.school.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void courseShowsItsSchoolPriceAndTeachers() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startCurriculumDetails(host, "1");
        CurriculumDetailsActivity course = Screens.next(host, CurriculumDetailsActivity.class);
        // The name view is null until the detail answer is bound, which is why the test waits on
        // it before reading any field.
        ServerRule.await(() -> course.findViewById(R.id.tv_name) != null);
        assertEquals("Piano for Beginners", ((TextView) course.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12 Harbour Road", ((TextView) course.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("120.00", ((TextView) course.findViewById(R.id.tv_money)).getText().toString());
        // The price type text includes its leading space, so the comparison is on the exact
        // string.
        assertEquals(" 元起", ((TextView) course.findViewById(R.id.tv_price_type)).getText().toString());
        RecyclerView teachers = course.findViewById(R.id.rv_teacher);
        // One teacher row from the seed.
        assertEquals(1, teachers.getAdapter().getItemCount());
    }

    @Test
    public void aRebuiltCourseStillShowsItsName() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startCurriculumDetails(host, "1");
        // Building through a controller, instead of Screens.next, keeps a handle on which recreate
        // can be called.
        ActivityController<CurriculumDetailsActivity> c = Robolectric.buildActivity(CurriculumDetailsActivity.class, Screens.sent(host, CurriculumDetailsActivity.class)).setup();
        ServerRule.await(() -> c.get().findViewById(R.id.tv_name) != null);
        // The rebuilt activity gets the same intent and must load and bind the course again.
        c.recreate();
        CurriculumDetailsActivity course = c.get();
        ServerRule.await(() -> course.findViewById(R.id.tv_name) != null);
        assertEquals("Piano for Beginners", ((TextView) course.findViewById(R.id.tv_name)).getText().toString());
    }
}
