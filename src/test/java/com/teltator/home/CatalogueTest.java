/*
 * Covers the course catalogue in two places: the course tab inside MainActivity, and
 * MainTypeActivity, which the home grid or a bare router path opens. Both tests read the same pair
 * of lists: a module list on one side and a course list on the other, in which each module's
 * header row comes before its courses. The helpers read the first visible course row, the selected
 * module and the sticky header, so the tests can check that tapping a module scrolls the courses
 * and that scrolling the courses moves the module selection. Taps also check which screen each row
 * or title button starts, depending on whether a user is signed in.
 */
package com.teltator.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.fragment.main_course_type.AllCourseClassifyAdapter;
import com.teltator.home.fragment.main_course_type.MainTypeActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.search.SearchActivity;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course tab and the catalogue screen that a home grid item opens. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Assumes the course list uses a LinearLayoutManager; the result is -1 when no row is visible.
     */
    private static int firstVisible(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static int selectedModule(RecyclerView modules) {
        return ((AllCourseClassifyAdapter) modules.getAdapter()).getSelectedPosition();
    }

    /** The tv_index above the course list (the list's module headers have that id too). */
    private static TextView stickyHeader(RecyclerView courses) {
        // Relies on the sticky header being the second child of the course list's parent; looking
        // it up by id could find a header inside the list instead.
        return (TextView) ((ViewGroup) courses.getParent()).getChildAt(1);
    }

    /**
     * The one-second idle gives the click a fresh moment on the looper clock;
     * findViewHolderForAdapterPosition returns null, and this throws, if the row is not laid out.
     */
    private static void tap(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.idle();
    }

    @Test
    public void courseTabKeepsModulesAndCoursesInStep() {
        // No one is signed in for this test, which is why tapping a course below leads to the
        // login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.course);
        Waits.idle();
        RecyclerView modules = main.findViewById(R.id.recycleClassify);
        RecyclerView courses = main.findViewById(R.id.recycleCourse);
        TextView index = stickyHeader(courses);
        // K12: two modules of 3 and 2 courses, each under its header, then the footer.
        Waits.until("the catalogue", () -> courses.getAdapter().getItemCount() == 8 && modules.getChildCount() == 2);
        assertEquals("小学同步课堂", index.getText().toString());

        // The second module's header is row 4: row 0 is the first header and rows 1 to 3 are its
        // three courses, so 1 + 3 = 4.
        tap(modules, 1);
        assertEquals(4, firstVisible(courses));
        assertEquals(1, selectedModule(modules));
        assertEquals("初中提分", index.getText().toString());

        // A scroll far larger than the list brings it back to the top, and the module selection
        // and sticky header follow the scroll back to the first module.
        courses.scrollBy(0, -10000);
        Waits.idle();
        assertEquals(0, selectedModule(modules));
        assertEquals("小学同步课堂", index.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(courses, 0); // a module's header holds no course
        assertNull(Waits.nextStarted());
        // Row 1 is a real course; with no user signed in, it opens login instead of the player.
        tap(courses, 1);
        assertEquals(VerificationCodeLoginActivity.class.getName(), Waits.nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) modules.getParent().getParent()).findViewById(R.id.ll_title_right).performClick();
        assertEquals(VerificationCodeLoginActivity.class.getName(), Waits.nextStarted());
    }

    @Test
    public void homeGridMenuOpensTheCatalogueAtItsModule() {
        // Signed in here, so tapping a course opens the player rather than login.
        Sessions.signIn("13906000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycle_grid);
        // The grid's first item is the one that opens the catalogue screen.
        Waits.until("the grid", () -> grid.getChildCount() == 4);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainTypeActivity.class.getName(), intent.getComponent().getClassName());

        MainTypeActivity catalogue = Robolectric.buildActivity(MainTypeActivity.class, intent).setup().get();
        RecyclerView modules = catalogue.findViewById(R.id.recycle_classify);
        RecyclerView courses = catalogue.findViewById(R.id.recycle_course);
        // COMMON: it opens at the second module, 亲子阅读, whose header is row 3.
        Waits.until("the catalogue", () -> courses.getAdapter().getItemCount() == 7 && courses.getChildCount() > 0);
        assertEquals(3, firstVisible(courses));
        assertEquals(1, selectedModule(modules));
        assertEquals("亲子阅读", stickyHeader(courses).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Row 3 is the opened module's header, so tapping it starts nothing, while row 4, its
        // first course, opens the player.
        tap(courses, 3); // the module's header
        assertNull(Waits.nextStarted());
        tap(courses, 4);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseGSYPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("203", player.getStringExtra("id"));
        // The course's id and type reach the player as string extras.
        assertEquals("1", player.getStringExtra("type"));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        catalogue.findViewById(R.id.ll_title_right).performClick();
        assertEquals(SearchActivity.class.getName(), Waits.nextStarted());

        // The title bar's left button finishes the catalogue screen.
        catalogue.findViewById(R.id.iv_title_left).performClick();
        assertEquals(true, catalogue.isFinishing());

        // Opened by its path alone, with no module named, it opens at the first module.
        ARouter.getInstance().build("/android/main_type").navigation();
        // Waits.started() supplies the intent the router navigation produced; it carries no
        // module, so the screen opens at the top.
        MainTypeActivity plain = Robolectric.buildActivity(MainTypeActivity.class, Waits.started()).setup().get();
        RecyclerView all = plain.findViewById(R.id.recycle_course);
        Waits.until("the catalogue", () -> all.getAdapter().getItemCount() == 7 && all.getChildCount() > 0);
        assertEquals(0, firstVisible(all));
        assertEquals(0, selectedModule(plain.findViewById(R.id.recycle_classify)));
    }
}
