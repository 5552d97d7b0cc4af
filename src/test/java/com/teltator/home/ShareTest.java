/*
 * Tests sharing to WeChat and WeChat's replies without the real app. installWeChat registers a
 * package under WeChat's name, signed with the signature the SDK reads from its own class, so the
 * SDK's install check passes. sentToWeChat rebuilds the SDK request from the next started
 * activity's extras. answering goes the other way: it packs a response into an intent with the
 * SDK's message extras and checksum, then builds WXEntryActivity from it. The tests cover the team
 * posters, the daily poster, an event share, the missing-app toast, the share reward and its daily
 * limit, a reply that leaves before its reward, and sign-in replies posted to EventBus.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;
import com.teltator.home.mvp.share.ShareActivity;
import com.teltator.home.mvp.team_share.TeamShareActivity;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;

/** The team posters, the share popup and WeChat's answers. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The package name WeChat requests are sent to. installWeChat uses it, and so do the checks on
     * sent intents and on answers.
     */
    private static final String WECHAT = "com.tencent.mm";

    /** WeChat on the device, signed as the SDK checks it. */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT;
        try {
            // Reads the private WX_APP_SIGNATURE field by reflection, so the installed package
            // carries exactly the signature the SDK compares against. Any reflection failure is
            // rethrown unchecked to stop the test.
            java.lang.reflect.Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                    .getDeclaredField("WX_APP_SIGNATURE");
            sign.setAccessible(true);
            info.signatures = new Signature[]{new Signature((String) sign.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric's package manager then reports this package as installed to the SDK's
        // lookups.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The request that the SDK handed to WeChat last. */
    static SendMessageToWX.Req sentToWeChat() {
        // Takes the next started activity, so any screen started earlier must already have been
        // consumed. The intent's extras are the bundle the SDK wrote the request into.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WECHAT, sent.getComponent().getPackageName());
        // The Req bundle constructor reads those extras back, giving the scene and message to
        // assert on.
        return new SendMessageToWX.Req(sent.getExtras());
    }

    static WXEntryActivity answer(BaseResp resp) {
        return answering(resp).get();
    }

    /** WeChat's answer, delivered to the app's WXEntryActivity as WeChat sends it. */
    static ActivityController<WXEntryActivity> answering(BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras that the entry activity reads
        // back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", checksum(content, sdkVersion));
        // setup runs create through resume, so the entry activity has handled the response before
        // this returns.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    /** The SDK's checksum of a message from WeChat. */
    private static byte[] checksum(String content, int sdkVersion) {
        try {
            // Invokes the static method a(String, int, String) reflectively with the content, the
            // version and WeChat's package, and returns its byte array. Reflection failures become
            // an unchecked exception.
            return (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                    .getMethod("a", String.class, int.class, String.class).invoke(null, content, sdkVersion, WECHAT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static SendMessageToWX.Resp shareResult(int errCode) {
        // A send-message response carrying only an error code, such as ERR_OK for a finished share
        // or ERR_USER_CANCEL for a cancelled one.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void teamPostersShowTheServersPostersAndShareTheCurrentOne() {
        Sessions.signIn("13910000001");
        TeamShareActivity posters = Waits.openFromMeTab(R.id.iv_yqhy, TeamShareActivity.class);
        ViewPager pager = posters.findViewById(R.id.viewPager_share);
        // The adapter is set only once the server's posters arrive. Three posters give three
        // indicator dots.
        Waits.until("the posters", () -> pager.getAdapter() != null);
        ViewGroup dots = posters.findViewById(R.id.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Moving to the second page and idling lets the pager lay out that page so its QR code
        // image can be checked.
        pager.setCurrentItem(1);
        Waits.idle();
        assertNotNull(((ImageView) pager.getChildAt(1).findViewById(R.id.iv_qrcode)).getDrawable());

        // WeChat is installed only now, before the popup's buttons are used. The missing-app test
        // leaves it out to see the install toast.
        installWeChat();
        posters.findViewById(R.id.tv_invite).performClick();
        Waits.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The buttons slide up from below and end in their place.
        Animation slide = popup.getContentView().findViewById(R.id.wechat_button).getAnimation();
        // The animation is initialized by hand with view and parent sizes, then evaluated at its
        // end time. A Y translation of 0 in its matrix means the button ends where it is laid out.
        slide.initialize(100, 100, 400, 800);
        slide.setStartTime(0);
        Transformation end = new Transformation();
        slide.getTransformation(slide.getDuration(), end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        assertEquals(0, matrix[Matrix.MTRANS_Y], 0.5f);
        // The moments button sends an image to the timeline scene and dismisses the popup.
        popup.getContentView().findViewById(R.id.timeline_button).performClick();
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(!popup.isShowing());
    }

    /**
     * Native graphics mode draws the poster into real pixels, so saving it produces an actual
     * image file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDailyPosterShowsTheDayAndSloganAndSharesTheSavedImage() {
        Sessions.signIn("13910000004");
        ShareActivity poster = Waits.openFromMeTab(R.id.tvInvite, ShareActivity.class);
        TextView slogan = poster.findViewById(R.id.tv_content);
        Waits.until("the slogan", () -> slogan.getText().length() > 0);
        assertEquals("每天进步一点点，孩子成长看得见", slogan.getText().toString().trim());
        // The day of the month from today's date, a space, and the name, which ends in the phone's
        // last four digits.
        assertEquals(new SimpleDateFormat("dd").format(new Date()) + " 用户0004",
                text(poster, R.id.tv_day) + " " + text(poster, R.id.tv_name));
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_qrcode)).getDrawable());

        // Storage permission is granted first, so the title's right button can save
        // InviteFriends.jpg.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installWeChat();
        poster.findViewById(R.id.ll_title_right).performClick();
        assertTrue(new File(poster.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "InviteFriends.jpg").exists());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Closes the popup that saving opened and lets a second of main-looper time pass before
        // the share clicks. The loop below spaces each share the same way.
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Friends, moments, then friends again: each share hands the same saved image to WeChat.
        int[] buttons = {R.id.tv_share_wx, R.id.tv_share_friends, R.id.tv_share_wx};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession};
        // Each share must start a fresh intent to WeChat with the expected scene. Sharing to
        // friends a second time shows the saved image can be sent again.
        for (int i = 0; i < buttons.length; i++) {
            poster.findViewById(buttons[i]).performClick();
            Waits.idle();
            SendMessageToWX.Req req = sentToWeChat();
            assertEquals(scenes[i], req.scene);
            assertTrue(req.message.mediaObject instanceof WXImageObject);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void anEventsShareHandsItsPageToWeChat() {
        Sessions.signIn("13910000003");
        installWeChat();
        // The course details screen is opened straight with id 10074, the event whose share link
        // is checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", "10074");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_title_text);
        Waits.until("the event", () -> title.getText().length() > 0);
        details.findViewById(R.id.ll_title_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wechat_button).performClick();
        // The share starts only after work that does not finish within the click, so the test
        // waits until a started activity is queued.
        Waits.until("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("家庭教育指导师沙龙", req.message.title);
        // The shared page's URL carries the event id and the signed-in user's id.
        assertEquals("http://www.app.sharehost.example/wlfx_mobile/activity?id=10074&userId=" + UserUtils.getUserId(),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void withoutWeChatTheShareSaysToInstallIt() {
        Sessions.signIn("13910000001");
        TeamShareActivity posters = Waits.openFromMeTab(R.id.iv_yqhy, TeamShareActivity.class);
        ViewPager pager = posters.findViewById(R.id.viewPager_share);
        Waits.until("the posters", () -> pager.getAdapter() != null);
        // No installWeChat call here, so with no package under WeChat's name the button shows a
        // toast and starts nothing.
        posters.findViewById(R.id.tv_invite).performClick();
        Waits.idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wechat_button).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aSharedAnswerGivesTheGiftUntilTheDaysLimitThenCloses() {
        Sessions.signIn("13910000002");
        // ERR_OK shows the success toast, followed by a reward popup once the gift request
        // returns.
        WXEntryActivity entry = answer(shareResult(BaseResp.ErrCode.ERR_OK));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        ViewGroup reward = rewardPopup();
        assertEquals("恭喜您分享成功 +5", text(reward, R.id.tv_title) + " " + text(reward, R.id.tv_dialog_desc));
        reward.findViewById(R.id.iv_close).performClick();
        assertTrue(entry.isFinishing());

        // Nine more direct gift requests, ten in all counting the first answer's, use up the day's
        // limit. The next answer's popup then reports no reward.
        for (int i = 1; i < 10; i++) {
            RetrofitClient.getInstance().apiService.getActivityGift(5).blockingFirst();
        }
        answer(shareResult(BaseResp.ErrCode.ERR_OK));
        TextView desc = rewardPopup().findViewById(R.id.tv_dialog_desc);
        assertEquals("本次分享暂无动力值", desc.getText().toString());
        assertEquals(24, desc.getTextSize(), 0.5f); // 8 dp at 3 px a dp
    }

    @Test
    public void aShareAnswerLeftBeforeItsRewardShowsNoPopup() throws InterruptedException {
        Sessions.signIn("13910000005");
        AtomicBoolean delayed = new AtomicBoolean();
        // The handler runs whenever the computation scheduler is requested, which timed operators
        // such as delay do by default. So delayed turns true once the reward's timer is set up,
        // and the scheduler is returned unchanged.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> {
            delayed.set(true);
            return scheduler;
        });
        try {
            ActivityController<WXEntryActivity> entry = answering(shareResult(BaseResp.ErrCode.ERR_OK));
            // The popup that was latest before the answer must still be the latest at the end.
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Waits.until("the gift", delayed::get);
            // Back, then a full teardown, leave the screen before the delayed reward arrives.
            entry.get().onBackPressed();
            entry.pause().stop().destroy();
            // The timer runs on a real computation thread rather than the main looper, so a real
            // sleep lets it fire, and idling then runs whatever it posted back.
            Thread.sleep(1500);
            Waits.idle();
            assertSame(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            // Resetting in finally keeps the handler from reaching other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aCancelledShareClosesAndASignInAnswerPostsItsCode() {
        // A cancelled share finishes the entry screen at once.
        assertTrue(answer(shareResult(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());

        Posted subscriber = new Posted();
        // The subscriber on the default bus catches what the sign-in answer posts. It is
        // unregistered in finally so that later posts do not reach it.
        EventBus.getDefault().register(subscriber);
        try {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "wx-code-1";
            assertTrue(answer(auth).isFinishing());
            // The event's code and value joined by a space. The value is the code WeChat returned.
            assertEquals("1118483 wx-code-1", subscriber.last);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class Posted {
        String last;

        @Subscribe
        public void on(TaggedValue<String> event) {
            last = event.getCode() + " " + event.getValue();
        }
    }

    private static ViewGroup rewardPopup() {
        // Waits for a popup newer than the one that was latest at the call. The call must
        // therefore come before that popup shows, or the wait never ends.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Waits.until("the reward popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

}
