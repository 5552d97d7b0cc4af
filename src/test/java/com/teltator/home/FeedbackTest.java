/*
 * Covers image feedback and avatar uploads against TestApp.server, which records the files it
 * stores and its server state. Images are PNGs registered with the shadow content resolver under
 * content URIs and handed back as a picker result. untilStored waits for the stored count to rise
 * and for every OkHttp thread named after the server to end, then runs the looper so the answers
 * reach the screen. The tests check the missing-image and missing-text toasts, and that a
 * submitted feedback lists image addresses whose served bytes each equal exactly one compressed
 * cache file. They also check that an avatar address is saved with the profile, that a refused
 * upload clears the upload token but keeps the login, and that only the images still in the grid
 * are submitted.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltator.home.mvp.feed_back.BackingActivity;
import com.teltator.home.mvp.feed_back.FeedBackActivity;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.person.PersonInfoActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/** Feedback with images, uploaded to the file store. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A freshly made TYPE_INT_RGB image has every pixel zero, so the PNG bytes depend only on
        // the width and height.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Waits until the file store keeps n files more than it did before and their answers have reached
     * the screen: OkHttp names its thread after the call from before the request until the callback,
     * which posts the answer to the main looper, has returned.
     */
    private static void untilStored(int before, int n) {
        // Both conditions must hold: the store holds exactly before + n files, and no thread's
        // name still starts with "OkHttp " plus the server's address.
        Waits.until("the uploads", () -> TestApp.server.stored().size() == before + n && Thread.getAllStackTraces()
                .keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp " + TestApp.server.url())));
        Waits.idle();
    }

    /** A tap on submit; ButterKnife takes the next tap only after the main looper has run. */
    private static void submit(BackingActivity screen) {
        screen.findViewById(R.id.feedback_sumit).performClick();
        Waits.idle();
    }

    @Test
    public void feedbackWithPickedImagesIsStoredWithTheirAddresses() throws Exception {
        Sessions.signIn("13905000004");
        MainActivity main = Waits.meTab();
        SettingsTest.tap(main, R.id.tvFeedBack);
        BackingActivity screen = Robolectric.buildActivity(BackingActivity.class,
                SettingsTest.started(BackingActivity.class)).setup().get();
        // The first submit has no image picked, so it can only bring the missing-image toast.
        submit(screen);
        assertEquals("请上传图片!", ShadowToast.getTextOfLatestToast());

        // Storage permission is granted before the first cell is tapped; the tap then starts the
        // picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = screen.findViewById(R.id.feedback_recycleview);
        Waits.idle();
        // With no images the grid's only child is the cell that opens the picker.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri first = Uri.parse("content://com.teltator.test.pictures/images/51");
        Uri second = Uri.parse("content://com.teltator.test.pictures/images/52");
        // The two picked images differ in size (40 by 30 and 20 by 20), so their bytes differ.
        shadowOf(screen.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(png(40, 30)));
        shadowOf(screen.getContentResolver()).registerInputStream(second, new ByteArrayInputStream(png(20, 20)));
        // newRawUri takes the first image with an empty label, and the second image is added as a
        // further item, as a multi-select picker returns them.
        ClipData picked = ClipData.newRawUri("", first);
        picked.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(picked);
        // The store's count is read before the result is delivered, so untilStored counts only
        // this pick's two uploads.
        int before = TestApp.server.stored().size();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        untilStored(before, 2);
        // The grid holds three items: the two picked images plus the cell that opens the picker.
        assertEquals(3, grid.getAdapter().getItemCount());
        submit(screen);
        assertEquals("请输入反馈内容!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.feedback_content)).setText("希望增加夜间模式");
        ((ViewGroup) screen.findViewById(R.id.tabLayout_type)).getChildAt(1).performClick();
        submit(screen);
        Waits.until("the submit", screen::isFinishing);
        assertEquals("反馈已成功提交", ShadowToast.getTextOfLatestToast());

        JSONObject stored = null;
        // Server state "feedbacks" is searched by the content typed above. If several entries
        // match, the last one is kept.
        for (Object f : JSON.parseArray(TestApp.server.state("feedbacks"))) {
            if ("希望增加夜间模式".equals(((JSONObject) f).getString("content"))) {
                stored = (JSONObject) f;
            }
        }
        assertNotNull(stored);
        assertEquals("软件系统 体验优化", stored.getString("title") + " " + stored.getString("type"));
        List<String> images = stored.getJSONArray("imgUrls").toJavaList(String.class);
        assertEquals(2, images.size());
        List<byte[]> compressed = new ArrayList<>();
        // Every file written under the screen's cache directory in images is read as the
        // compressed upload.
        for (File f : new File(screen.getCacheDir(), "images").listFiles()) {
            compressed.add(Files.readAllBytes(f.toPath()));
        }
        for (String url : images) {
            try (InputStream in = new URL(url).openStream()) {
                byte[] served = in.readAllBytes();
                // A count of exactly 1 means each served image equals one compressed file and no
                // two files share its bytes.
                assertEquals(1, compressed.stream().filter(c -> java.util.Arrays.equals(c, served)).count());
            }
        }
    }

    @Test
    public void theIdeaListOpensTheFeedbackScreen() {
        // The idea list is built with no sign-in and no intent.
        FeedBackActivity ideas = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ideas.findViewById(R.id.tv_backing).performClick();
        Waits.idle();
        assertNotNull(SettingsTest.started(BackingActivity.class));
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedWithTheProfile() throws Exception {
        Sessions.signIn("13905000006");
        MainActivity main = Waits.meTab();
        // The profile counts as loaded once tvLoginName no longer shows the login/register
        // placeholder.
        Waits.until("the profile", () -> !((TextView) main.findViewById(R.id.tvLoginName)).getText().toString()
                .equals(main.getString(R.string.me_login_register)));
        SettingsTest.tap(main, R.id.rlTopHead);
        Intent open = SettingsTest.started(PersonInfoActivity.class);
        assertNotNull(open);
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class, open).setup().get();
        // The file store address must be saved before the avatar is picked.
        Waits.until("the upload token", () -> !UserUtils.getUrl().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_avatar).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://com.teltator.test.pictures/images/61");
        shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png(64, 64)));
        int before = TestApp.server.stored().size();
        // A single picked image comes back as the intent's data, not as ClipData.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        untilStored(before, 1);
        screen.findViewById(R.id.tv_save).performClick();
        Waits.until("the save", () -> ShadowToast.getTextOfLatestToast() != null);
        String saved = JSON.parseObject(RetrofitClient.getInstance().apiService.getUserInfo(UserUtils.getUserId())
                .blockingFirst().getData(), UserInfoChildBean.class).getAvatar();
        // The saved avatar must be the server's url, then "/files/", then the entry at index
        // before in stored(), which is the first file stored after the pick.
        assertEquals(TestApp.server.url() + "/files/" + TestApp.server.stored().get(before), saved);
        try (InputStream in = new URL(saved).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** Picks one image on the feedback screen, as the system's picker returns it. */
    private static void pickOne(BackingActivity screen, String id) throws Exception {
        // Running the looper first lets answers to earlier uploads reach the screen before this
        // pick.
        Waits.idle();
        pick(screen, id);
    }

    /** Picks images at once, the main looper not running meanwhile (no upload's answer is taken). */
    private static void pick(BackingActivity screen, String... ids) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.feedback_recycleview);
        // The last grid child is the cell that opens the picker, whatever the number of images
        // already shown.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ClipData picked = null;
        for (String id : ids) {
            Uri image = Uri.parse("content://com.teltator.test.pictures/images/" + id);
            shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png(10, 10)));
            // The first id creates the ClipData and later ids are added as items. With no ids,
            // picked stays null and the result carries no clip data.
            if (picked == null) picked = ClipData.newRawUri("", image);
            else picked.addItem(new ClipData.Item(image));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
    }

    @Test
    public void aRefusedUploadSaysSoAndTheNextPickAsksForANewToken() throws Exception {
        Sessions.signIn("13905000007");
        // A token and file address are saved directly, so the first pick uploads with them and no
        // token is fetched. The test expects that upload to fail.
        UserUtils.saveToken("0000:" + Base64.getUrlEncoder().encodeToString((TestApp.server.url() + "/upload").getBytes()));
        UserUtils.saveUrl(TestApp.server.url() + "/files");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackingActivity screen = Robolectric.buildActivity(BackingActivity.class).setup().get();
        int before = TestApp.server.stored().size();
        pickOne(screen, "71");
        Waits.until("the refusal", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the upload token is empty, but the account stays logged in.
        assertEquals("", UserUtils.getUploadToken());
        assertTrue(AccountHelper.isLoggedIn());
        RecyclerView grid = screen.findViewById(R.id.feedback_recycleview);
        // Deleting the failed image at row 0 leaves only the cell that opens the picker.
        TeamTest.row(grid, 0).findViewById(R.id.delete_layout).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        submit(screen);
        assertEquals("请上传图片!", ShadowToast.getTextOfLatestToast());

        // Since the token was cleared, this pick must get a new one; one file is then stored.
        pickOne(screen, "72");
        untilStored(before, 1);
        submit(screen);
        assertEquals("请输入反馈内容!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheImagesOfTheLastPickThatStayAreSubmitted() throws Exception {
        Sessions.signIn("13923000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackingActivity screen = Robolectric.buildActivity(BackingActivity.class).setup().get();
        int before = TestApp.server.stored().size();
        pickOne(screen, "81");
        untilStored(before, 1);
        // pickOne runs the looper and takes 81's answer. pick then follows 82 at once with 83 to
        // 85, so 82's upload answer is not taken before the next pick.
        pickOne(screen, "82");
        pick(screen, "83", "84", "85");
        // Five files are stored in all: 81, 82 and the three from the last pick.
        untilStored(before, 5);
        RecyclerView grid = screen.findViewById(R.id.feedback_recycleview);
        TeamTest.row(grid, 0).findViewById(R.id.delete_layout).performClick();
        ((EditText) screen.findViewById(R.id.feedback_content)).setText("只交留下的两张");
        submit(screen);
        Waits.until("the submit", screen::isFinishing);
        // The submitted record must list two addresses, which is the last pick's three minus the
        // row deleted above.
        assertTrue(JSON.parseArray(TestApp.server.state("feedbacks")).stream().map(f -> (JSONObject) f)
                .anyMatch(f -> "只交留下的两张".equals(f.getString("content")) && f.getJSONArray("imgUrls").size() == 2));
    }
}
