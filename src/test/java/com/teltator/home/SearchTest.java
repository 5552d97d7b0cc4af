/*
 * Exercises search from the home screen. openFromHome builds MainActivity, taps its search bar,
 * and builds SearchActivity from the intent that tap starts. The tests then drive the search box,
 * the hot-word and history tag layouts, and the grouped result lists. tags reads each tag's text
 * in layout order, searchFor types a keyword and fires the keyboard search action, and rows picks
 * one group's inner list. The tall-screen qualifier gives the lists room to lay out every row the
 * asserts read, and the same signed-in account carries its history from the first search into a
 * second open.
 */
package com.teltator.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.search.SearchActivity;
import com.teltator.home.mvp.search.SearchAllAlbumActivity;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;
import com.teltator.home.network.RetrofitClient;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search from the home search bar, against the server's words, results and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    private static SearchActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle();
        // Clears earlier started activities so that Waits.started returns this tap's intent and
        // not one started during MainActivity's setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the home tab's tap throttle
        main.findViewById(R.id.lv_search).performClick();
        Waits.idle(); // ButterKnife's click debouncing is static: let it re-enable clicks
        Intent intent = Waits.started();
        // Fails right away if the search bar started some other screen.
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Only laid-out children are read, so an empty result means the words have not arrived yet.
     */
    private static List<String> tags(SearchActivity search, int layout) {
        TagFlowLayout tags = search.findViewById(layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(((TextView) tags.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static void searchFor(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // onEditorAction with the search action triggers the screen's editor listener just as
        // pressing search on the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView rows(RecyclerView groups, int group) {
        // Each group row holds its own nested RecyclerView. The group index is the position among
        // laid-out children.
        return groups.getChildAt(group).findViewById(R.id.recyclerView);
    }

    @Test
    public void searchShowsGroupedResultsAndKeepsTheHistory() throws Exception {
        Sessions.signIn("13906000003");
        SearchActivity search = openFromHome();
        Waits.until("the hot words", () -> !tags(search, R.id.tabLayout).isEmpty());
        assertEquals("专注力", tags(search, R.id.tabLayout).get(0));
        // This account has no history yet, so the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());

        // A blank keyword is searched first. The zero toast count below shows it is dropped
        // silently, and the history later holds only the real keyword.
        searchFor(search, "  ");
        searchFor(search, "小学 招生");
        RecyclerView groups = search.findViewById(R.id.recycle_parent);
        // Two groups come back: albums first and videos second.
        Waits.until("the results", () -> groups.getChildCount() == 2);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.GONE, search.findViewById(R.id.ll_words).getVisibility());
        // Albums: 4 match, 3 show, "more" shows all; videos: 1.
        assertEquals(3, rows(groups, 0).getAdapter().getItemCount());
        assertEquals("校区招生的三个关键", ((TextView) rows(groups, 1).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Clicking the video result starts the player with that video's id and a type extra of 2.
        rows(groups, 1).getChildAt(0).performClick();
        Intent player = Waits.started();
        assertEquals(CourseGSYPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("5", player.getStringExtra("id"));
        assertEquals("2", player.getStringExtra("type"));
        // With more matching albums than shown, the header's more link is visible and opens a
        // screen listing all four.
        View more = groups.getChildAt(0).findViewById(R.id.tv_album_list_header_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        SearchAllAlbumActivity all = Robolectric.buildActivity(SearchAllAlbumActivity.class, Waits.started()).setup().get();
        assertEquals(4, ((RecyclerView) all.findViewById(R.id.recycle_album)).getAdapter().getItemCount());

        // A second open builds a new SearchActivity, which should now show the earlier keyword as
        // its only history tag.
        SearchActivity again = openFromHome();
        Waits.until("the history and the hot words", () -> tags(again, R.id.tabLayout_history).size() == 1
                && tags(again, R.id.tabLayout).contains("绘本"));
        assertEquals("小学 招生", tags(again, R.id.tabLayout_history).get(0));
        TagFlowLayout hot = again.findViewById(R.id.tabLayout);
        // The hot word is found by its text, so the server's order is not assumed. Tapping it
        // fills the box and searches at once.
        hot.getChildAt(tags(again, R.id.tabLayout).indexOf("绘本")).performClick();
        assertEquals("绘本", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        RecyclerView found = again.findViewById(R.id.recycle_parent);
        Waits.until("the results", () -> found.getChildCount() == 1);
        assertEquals("绘本精读课", ((TextView) rows(found, 0).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Clearing hides the history section and empties the server's list, which is checked by
        // calling the API directly.
        again.findViewById(R.id.tv_clear_history).performClick();
        Waits.until("the history to clear", () -> again.findViewById(R.id.ll_history).getVisibility() == View.GONE);
        assertEquals("[]", RetrofitClient.getInstance().apiService.getNearSearchWords().blockingFirst().getData());
        // Cancel must finish the search screen.
        again.findViewById(R.id.tv_cancle).performClick();
        Waits.idle();
        assertTrue(again.isFinishing());
    }
}
