/*
 * Exercises the course player for album 102, always opened by tapping a row of the home page's new
 * courses. openFromHome builds a fresh MainActivity, taps the chosen row, and builds the player
 * from the intent that tap started; row, rows and firstComment then read the lesson catalogue and
 * the comment list by child index. The tests cover playing and switching lessons while progress is
 * saved to the server, the buy bar on a locked lesson, a purchase order that stays unpaid,
 * receiving course material, sharing to WeChat, and praising, deleting and sending comments. Each
 * test signs in its own phone number, so what the server stores for one test, such as progress,
 * praise or comments, does not mix with another's.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.mvp.chose_pay.ChosePayWayActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.receive_material.ReceiveMaterialActivity;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;
import com.teltator.home.mvp.vip.ChosePayWayAdapter;
import com.teltator.home.mvp.vip.VipActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The course player (/android/video), opened from the home page's new courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CoursePlayerTest {

    /** Taps row index of the home page's new courses (newest first: lessons 4, 2, 6, 3, 1) and opens the player it starts. */
    static ActivityController<CourseGSYPlayerActivity> openFromHome(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView update = main.findViewById(R.id.recycle_update);
        // Waits for all five new courses and for at least index + 1 laid-out children, since
        // getChildAt counts only rows on screen.
        Waits.until("the new courses", () -> update.getAdapter().getItemCount() == 5 && update.getChildCount() > index);
        update.getChildAt(index).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseGSYPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CourseGSYPlayerActivity> player = Robolectric.buildActivity(CourseGSYPlayerActivity.class, intent).setup();
        // The player is only returned once its lesson catalogue has at least one row.
        Waits.until("the course", () -> rows(player.get()).getChildCount() > 0);
        return player;
    }

    static RecyclerView rows(CourseGSYPlayerActivity player) {
        return player.findViewById(R.id.recycle_catalogue);
    }

    /** The text of the first comment shown, "" while the list shows none. */
    static String firstComment(RecyclerView comments) {
        // Gives "" both when the list has no children and when the first child has no content
        // view, as the empty view has none.
        TextView content = comments.getChildCount() == 0 ? null : comments.getChildAt(0).findViewById(R.id.content_tv);
        return content == null ? "" : content.getText().toString();
    }

    static View row(CourseGSYPlayerActivity player, int index) {
        // Waits until the row is laid out, since getChildAt returns null past the last child.
        Waits.until("row " + index, () -> rows(player).getChildCount() > index);
        return rows(player).getChildAt(index);
    }

    @Test
    public void playsTheAlbumSwitchesLessonsAndKeepsProgress() {
        Sessions.signIn("13907000009");
        // Index 1 of the new courses is lesson 2, so the player opens on that lesson within its
        // three-lesson album.
        ActivityController<CourseGSYPlayerActivity> controller = openFromHome(1);
        CourseGSYPlayerActivity player = controller.get();
        assertEquals("小学数学思维训练", text(player.getWindow().getDecorView(), R.id.tv_course_title));
        assertEquals("每周两讲，举一反三", text(player.getWindow().getDecorView(), R.id.tv_course_subtitle));
        assertEquals("共3节", text(player.getWindow().getDecorView(), R.id.tv_course_size));
        assertEquals("数学思维：鸡兔同笼", text(row(player, 1), R.id.tx_course_name));
        GSYVideoPlayer video = player.findViewById(R.id.detail_player);
        assertEquals("http://127.0.0.1/video/c2.mp4", video.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());

        RecyclerView comments = player.findViewById(R.id.recycler_view);
        Waits.until("the lesson's comment", () -> firstComment(comments).startsWith("讲得很清楚"));

        // Forty-eight seconds of play on the first lesson before switching, so progress builds up
        // before the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(48));
        row(player, 1).performClick();
        Waits.idle();
        assertEquals("http://127.0.0.1/video/c7.mp4", video.getUrl());
        // The lesson now playing is marked as being studied, and the buy bar stays hidden because
        // this lesson is open to this user.
        assertEquals("学习中…", text(row(player, 1), R.id.live_course_time));
        assertEquals(View.GONE, player.findViewById(R.id.ll_bottom_buy).getVisibility());
        Waits.until("no comments on the new lesson", () -> comments.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        // After 54 seconds on the new lesson, destroying the player is what sends its progress;
        // the server is then polled until it stores topProgress 54.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(54));
        controller.pause().stop().destroy();
        Waits.until("the progress on the server", () -> RetrofitClient.getInstance().apiService
                .getCourseDisplayDetail("1", "102").blockingFirst().getData().contains("\"topProgress\":54"));

        CourseGSYPlayerActivity again = openFromHome(1).get();
        // Reopening shows progress per lesson: one is marked as being studied and the other as
        // partly learned, with its icon shown.
        assertEquals("学习中…", text(row(again, 0), R.id.live_course_time));
        assertEquals("已学10%", text(row(again, 1), R.id.live_course_time));
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.course_icon).getVisibility());
    }

    /** The buy bar of a locked lesson (row 2 of album 102 for a user without membership or purchase). */
    private static CourseGSYPlayerActivity lockedLesson(String phone) {
        Sessions.signIn(phone);
        CourseGSYPlayerActivity player = openFromHome(1).get();
        // Row 2 is the locked lesson; clearing the started activities afterwards means nextStarted
        // sees only the taps that follow.
        row(player, 2).performClick();
        Waits.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return player;
    }

    @Test
    public void aLockedLessonShowsTheBuyBarInsteadOfPlaying() {
        CourseGSYPlayerActivity player = lockedLesson("13907000001");
        GSYVideoPlayer video = player.findViewById(R.id.detail_player);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_bottom_buy).getVisibility());
        // The locked lesson stays in the normal state instead of playing, and the bar shows the
        // album price.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, video.getCurrentState());
        assertEquals("¥99.00 购买专辑", text(player.getWindow().getDecorView(), R.id.tv_album_buy));
        player.findViewById(R.id.tv_to_groth).performClick();
        assertEquals(VipActivity.class.getName(), Waits.nextStarted());
        player.findViewById(R.id.ll_album_buy).performClick();
        assertEquals(ChosePayWayActivity.class.getName(), Waits.nextStarted());
        // Row 0 is not locked, so tapping it hides the bar and starts playing.
        row(player, 0).performClick();
        Waits.idle();
        assertEquals(View.GONE, player.findViewById(R.id.ll_bottom_buy).getVisibility());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
    }

    @Test
    public void buyingCreatesAnOrderThatStaysUnpaid() {
        lockedLesson("13907000002").findViewById(R.id.ll_album_buy).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChosePayWayActivity pay = Robolectric.buildActivity(ChosePayWayActivity.class, intent).setup().get();
        View screen = pay.getWindow().getDecorView();
        assertEquals("小学数学思维训练", text(screen, R.id.tv_title));
        assertEquals("¥99.00", text(screen, R.id.tv_price));
        RecyclerView ways = pay.findViewById(R.id.recycle_pay_way);
        // Three payment channels are listed; the one at index 1 is selected by tapping it.
        Waits.until("the pay channels", () -> ways.getChildCount() == 3);
        assertEquals("支付宝支付", text(ways.getChildAt(1), R.id.name_channel));
        ways.getChildAt(1).performClick();
        assertEquals(1, ((ChosePayWayAdapter) ways.getAdapter()).getSelectedPosition());
        // The toast count is taken now so the wait ends on the toast that the pay tap causes.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.tv_immediately_pay).performClick();
        Waits.until("the order's status", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The order is left unpaid, so the server still reports the album as not bought.
        assertTrue(RetrofitClient.getInstance().apiService.getCourseDisplayDetail("1", "102").blockingFirst()
                .getData().contains("\"buy\":false"));
    }

    @Test
    public void receivingMaterialShowsTheContactsInTurn() {
        CourseGSYPlayerActivity player = lockedLesson("13907000003");
        String[] shown = new String[2];
        // Opens the material screen twice from the same player, once for each pass, and keeps what
        // each WebView loaded.
        for (int i = 0; i < 2; i++) {
            player.findViewById(R.id.tv_receive).performClick();
            ReceiveMaterialActivity material = Robolectric.buildActivity(ReceiveMaterialActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            View screen = material.getWindow().getDecorView();
            Waits.until("the material", () -> text(screen, R.id.tv_course_title).length() > 0);
            assertEquals("小学数学思维训练 配套练习册", text(screen, R.id.tv_course_title));
            assertEquals("添加助教老师微信，免费领取电子版", text(screen, R.id.tv_course_subtitle));
            shown[i] = shadowOf((WebView) material.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        }
        // The two openings show different contact pages, and the first mentions a teacher.
        assertTrue(shown[0].contains("老师") && !shown[0].equals(shown[1]));
    }

    @Test
    public void sharingHandsTheAlbumPageWithItsPictureToWeChat() {
        Sessions.signIn("13907000004");
        CourseGSYPlayerActivity player = openFromHome(1).get();
        // ShareTest.installWeChat is called before the share tap, so the share goes to WeChat.
        ShareTest.installWeChat();
        player.findViewById(R.id.tv_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.wechat_button).performClick();
        // The share counts as handed over once an activity start is queued; ShareTest.sentToWeChat
        // then reads the request that was sent.
        Waits.until("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SendMessageToWX.Req req = ShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("小学数学思维训练", req.message.title);
        assertTrue(req.message.thumbData.length > 0);
        // The shared link carries the album id 102 and the signed-in user's id.
        assertEquals("http://www.app.sharehost.example/wlfx_mobile/course?id=102&userId=" + UserUtils.getUserId(),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /**
     * Reads the newest popup, so it must be called right after the tap that opens the comment box.
     */
    private static void sendInCommentBox(String content) {
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.comment_content)).setText(content);
        box.findViewById(R.id.send_comment).performClick();
    }

    @Test
    public void commentsArePraisedAndTheUsersOwnDeleted() {
        Sessions.signIn("13907000006");
        CourseGSYPlayerActivity player = openFromHome(1).get();
        RecyclerView comments = player.findViewById(R.id.recycler_view);
        Waits.until("the comment", () -> firstComment(comments).startsWith("讲得很清楚"));
        View praise = comments.getChildAt(0).findViewById(R.id.iv_praise);
        assertEquals("1", text(comments.getChildAt(0), R.id.praise_number_tv));
        // The delete button is hidden on a comment that is not the user's own.
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        praise.performClick();
        Waits.until("the praise", () -> "2".equals(text(comments.getChildAt(0), R.id.praise_number_tv)));
        assertTrue(comments.getChildAt(0).findViewById(R.id.iv_praise).isSelected());
        // The praise is also stored on the server, where the comment's goodNum is now 2.
        assertTrue(RetrofitClient.getInstance().apiService.getCommitRows("", "102", "2", "course", 0, 10)
                .blockingFirst().getData().contains("\"goodNum\":2"));

        row(player, 2).performClick();
        Waits.until("the user's own comment", () -> firstComment(comments).startsWith("找规律"));
        View delete = comments.getChildAt(0).findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Waits.until("no comments left", () -> comments.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        // A three-character comment is refused under the ten-character minimum, and a longer one
        // is sent and shown at the top.
        player.findViewById(R.id.send_praise).performClick();
        sendInCommentBox("太短了");
        assertEquals("评论不能少于10个字", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.send_praise).performClick();
        sendInCommentBox("规律题讲得透彻，孩子做题快多了");
        Waits.until("the sent comment", () -> firstComment(comments).startsWith("规律题"));

        // An empty token leaves the user signed out, so praising a comment then opens the login
        // screen.
        UserUtils.setToken("");
        row(player, 0).performClick();
        // Waits for exactly one real comment row, not the empty view, before tapping its praise
        // button.
        Waits.until("the comment", () -> comments.getChildCount() == 1 && comments.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        comments.getChildAt(0).findViewById(R.id.iv_praise).performClick();
        assertEquals(VerificationCodeLoginActivity.class.getName(), Waits.nextStarted());
    }
}
