/*
 * Robolectric tests for the screens reached from the me tab: the VIP centre, my courses, study
 * record, redeem codes and their records, member info, the VIP intro screens, a few standalone
 * screens and the invite-code copy. Each test first signs in through Sessions, because the screens
 * load the signed-in user's data. It then opens a screen from the me tab or builds it directly,
 * waits on Waits.until for the data to arrive, and checks rendered text, clicks and the intents
 * they start. Three helpers support the tests. row advances the main looper so the list binds the
 * row, me re-reads the profile from the API so tests can check what the server stored, and texts
 * flattens a view tree into one string for matching.
 */
package com.teltator.home;

import static com.teltator.home.Waits.nextStarted;
import static com.teltator.home.Waits.text;
import static com.teltator.home.Waits.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.know_you.KnowYouActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.bought.OrderActivity;
import com.teltator.home.mvp.convert.ConvertActivity;
import com.teltator.home.mvp.convert_record.ConvertRecordActivity;
import com.teltator.home.mvp.study_history.StudyHistoryActivity;
import com.teltator.home.mvp.my_course.MyCourseListActivity;
import com.teltator.home.mvp.required_course.RequiredCourseActivity;
import com.teltator.home.mvp.vip.VipActivity;
import com.teltator.home.mvp.vip.VipIntroActivity;
import com.teltator.home.mvp.vip_back.VipIntroBackActivity;
import com.teltator.home.mvp.vip_info.VIPInfoActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** The me tab's entries (my courses, study record, redeem codes, VIP centre, member info). */
@RunWith(RobolectricTestRunner.class)
public class MeEntriesTest {

    /** The row at position, once the list has laid out its rows (a frame later). */
    private static View row(RecyclerView list, int position) {
        // Running the main looper for 100 ms lets pending layout and binding happen. Without it, a
        // row that has not been bound yet has no view holder, and the next line throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fetches the profile from the server on every call, not from local storage, so a test sees
     * the effect of a payment or redemption. blockingFirst waits for the first response, whose
     * data is then parsed into a UserInfoChildBean.
     */
    private static UserInfoChildBean me() {
        return JSON.parseObject(RetrofitClient.getInstance().apiService.getUserInfo(UserUtils.getUserId())
                .blockingFirst().getData(), UserInfoChildBean.class);
    }

    @Test
    public void vipCentreShowsTheOfferAndPayingLeavesAnUnpaidOrder() {
        Sessions.signIn("13909000001");
        VipActivity vip = Waits.openFromMeTab(R.id.lv_vip_center, VipActivity.class);
        RecyclerView channels = vip.findViewById(R.id.recycle_pay_way);
        // Waits for both the price text and exactly three pay channels, so the assertions below do
        // not race the load.
        Waits.until("the offer", () -> text(vip, R.id.tv_vip_price).length() > 0
                && channels.getAdapter().getItemCount() == 3);
        // Joins the tip and the price with one space so a single assert checks both texts.
        assertEquals("您还不是会员 ¥365.00/年", text(vip, R.id.tv_vip_up_tip) + " " + text(vip, R.id.tv_vip_price));
        // The benefits page is fed to the WebView as data, not as a URL, so it is read back
        // through the shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.web_view_vip_show)).getLastLoadDataWithBaseURL().data
                .contains("幸福会员权益"));

        row(channels, 1).performClick();
        // Looks the row up again after the click, and row idles the looper once more. This way the
        // check sees the row as rebound with its chosen mark.
        ImageView chosen = row(channels, 1).findViewById(R.id.img_choose);
        assertEquals(R.mipmap.choose_pay, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        String said = toastAfter(() -> vip.findViewById(R.id.tv_pay_vip).performClick());
        // The order number is P followed by exactly 18 digits. The toast text is passed as the
        // failure message so a mismatch shows what was actually said.
        assertTrue(said, said.matches("订单P\\d{18}已创建，未支付"));
        // Creating an order without paying must leave the membership unset on the server.
        assertNull(me().getHappinessVipDueTime());

        ((BaseQuickAdapter<?, ?>) channels.getAdapter()).setNewData(null);
        Waits.drag(vip.findViewById(R.id.swipeRefreshLayout_vip), true);
        Waits.until("the reload", () -> channels.getAdapter().getItemCount() == 3);
    }

    @Test
    public void myCoursesArePagedAndShowAnEmptyViewWhenNoneAreBought() {
        Sessions.signIn("13909000001");
        OrderActivity orders = Waits.openFromMeTab(R.id.lv_my_course, OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycle_order);
        // The first page holds ten courses.
        Waits.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("一年级拼音全攻略 到期时间:2027-01-05", ((TextView) first.findViewById(R.id.order_title)).getText()
                + " " + ((TextView) first.findViewById(R.id.order_end_time)).getText());
        // The first course hides its watch button while the second shows it. This checks that the
        // button is set per row.
        assertEquals(View.GONE, first.findViewById(R.id.order_watch_course).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.order_watch_course).getVisibility());
        first.findViewById(R.id.order_play).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Joins the class name and both string extras so one assert covers the whole intent.
        assertEquals("com.teltator.home.mvp.video_play.CourseGSYPlayerActivity 101 1", play.getComponent().getClassName()
                + " " + play.getStringExtra("id") + " " + play.getStringExtra("type"));
        Waits.dragToEnd(orders.findViewById(R.id.refresh_layout), list);
        // Pulling up past the end loads the next page, which adds two courses for a total of
        // twelve.
        Waits.until("the second page", () -> list.getAdapter().getItemCount() == 12);

        Sessions.signIn("13909000002");
        OrderActivity none = Waits.openFromMeTab(R.id.lv_my_course, OrderActivity.class);
        RecyclerView empty = none.findViewById(R.id.recycle_order);
        // An account with no courses still has one item, which is the adapter's empty view, so the
        // count to wait for is 1, not 0.
        Waits.until("the empty view", () -> empty.getAdapter().getItemCount() == 1);
        assertTrue(row(empty, 0).toString(), texts(row(empty, 0)).contains("暂无课程"));
    }

    /** The texts of a view and its children. */
    private static String texts(View v) {
        // A TextView, EditText included, returns only its own text and is not searched further.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Each child's text is followed by one space, so a group always ends with a space. For
        // example, a row with TextViews "a" and "b" gives "a b ". A view that is neither a
        // TextView nor a group gives "".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }

    @Test
    public void studyRecordShowsItsGroupsAndARowTapSaysWhichRow() {
        Sessions.signIn("13909000001");
        StudyHistoryActivity history = Waits.openFromMeTab(R.id.lv_diamon, StudyHistoryActivity.class);
        RecyclerView groups = history.findViewById(R.id.rv_list);
        // Asserted without waiting, so the groups must already be filled once setup returns.
        assertEquals(3, groups.getAdapter().getItemCount());
        View group = row(groups, 1);
        assertEquals("今天1", text(group, R.id.tv_history_title));
        RecyclerView rows = group.findViewById(R.id.rv_history_list);
        assertEquals(5, rows.getAdapter().getItemCount());
        row(rows, 2).performClick();
        // The toast joins the group index and the row index: group 1, row 2 gives "1setClick2".
        assertEquals("1setClick2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemingACodeExtendsTheMembershipOnceAndTheTitleOpensTheRecords() {
        Sessions.signIn("13909000002");
        ConvertActivity convert = Waits.openFromMeTab(R.id.tv_exchange, ConvertActivity.class);
        EditText code = convert.findViewById(R.id.et_convert_code);
        View sure = convert.findViewById(R.id.button_convert_sure);
        // Blank, unknown and already-used codes are each rejected with their own toast.
        code.setText("  ");
        assertEquals("请输入兑换码", toastAfter(sure::performClick));
        code.setText("NOPE0000");
        assertEquals("兑换码不存在", toastAfter(sure::performClick));
        code.setText("VIP9A002");
        assertEquals("兑换码已被使用", toastAfter(sure::performClick));
        // A lower-case code is accepted, so the code is matched regardless of case.
        code.setText("vip9a001");
        // The expected due date is today plus 365 days in ISO form, the same form the toast and
        // the profile use.
        String due = LocalDate.now().plusDays(365).toString();
        assertEquals("兑换成功，会员有效期至" + due, toastAfter(sure::performClick));
        // A successful redemption clears the input field.
        assertEquals("", code.getText().toString());
        assertEquals(due, me().getHappinessVipDueTime());
        code.setText("VIP9A001");
        // The same code in upper case is now reported as used, which shows that a code redeems
        // only once.
        assertEquals("兑换码已被使用", toastAfter(sure::performClick));

        convert.findViewById(R.id.ll_title_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric does not open the started screen itself, so the captured intent is used to
        // build it.
        ConvertRecordActivity records = Robolectric.buildActivity(ConvertRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recycle_convert);
        Waits.until("the record", () -> list.getAdapter().getItemCount() == 1
                && texts(row(list, 0)).startsWith("兑换会员365天"));
    }

    @Test
    public void redeemRecordsListTheUsersOwnOrSayThereAreNone() {
        Sessions.signIn("13909000003");
        RecyclerView list = Robolectric.buildActivity(ConvertRecordActivity.class).setup().get()
                .findViewById(R.id.recycle_convert);
        Waits.until("the records", () -> list.getAdapter().getItemCount() == 1
                && texts(row(list, 0)).equals("兑换会员365天 2026-03-01 08:20:00 "));
        // Signing in as another account before building a new screen gives that account's records,
        // here none, shown as the single empty-view item.
        Sessions.signIn("13909000001");
        RecyclerView none = Robolectric.buildActivity(ConvertRecordActivity.class).setup().get()
                .findViewById(R.id.recycle_convert);
        Waits.until("the empty view", () -> none.getAdapter().getItemCount() == 1
                && texts(row(none, 0)).contains("暂无兑换记录"));
    }

    @Test
    public void memberInfoShowsATeamMembersRows() {
        Sessions.signIn("13909000004");
        // The member id goes in as an int extra, and the screen loads that member's rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPInfoActivity.class).putExtra("id", 90903);
        RecyclerView rows = Robolectric.buildActivity(VIPInfoActivity.class, intent).setup().get()
                .findViewById(R.id.recyclerView);
        Waits.until("the rows", () -> rows.getAdapter().getItemCount() == 8);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Each row's texts already ends with a space, so rows come out as "label value |".
            all.append(texts(row(rows, i))).append('|');
        }
        assertEquals("昵称 团队成员甲 |电话 13909000003 |会员级别 365会员 |注册时间 2026-03-01 08:15:00 |"
                + "开通方式 兑换码开通 |兑换码 VIP9A002 |会员到期时间 2027-03-01 |邀请码 M90903 |", all.toString());
    }

    @Test
    public void vipIntroScreensShowTheirPageAndTheirAddButtonOpensTheVipCentre() {
        // Stores the due time locally before building the screen. The intro shows it with slashes
        // in place of the dashes.
        UserUtils.saveHappinessVipDueTime("2027-08-31");
        VipIntroActivity intro = Robolectric.buildActivity(VipIntroActivity.class).setup().get();
        assertEquals("会员到期:2027/08/31", text(intro, R.id.tv_vip_dut));
        intro.findViewById(R.id.tv_addvipcontainer).performClick();
        // The add buttons on both intro screens must start the VIP centre.
        assertEquals(VipActivity.class.getName(), nextStarted());

        VipIntroBackActivity back = Robolectric.buildActivity(VipIntroBackActivity.class).setup().get();
        assertEquals("http://www.image.vipapp.example/vipdetail.jpg",
                shadowOf((WebView) back.findViewById(R.id.webView)).getLastLoadedUrl());
        back.findViewById(R.id.tv_addvip).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
    }

    @Test
    public void otherVersionScreensOpenWithWhatTheirCodeShows() {
        // No sign-in is needed here, because these screens show only what their own code builds.
        MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        RecyclerView groups = courses.findViewById(R.id.rv_list);
        assertEquals(3, groups.getAdapter().getItemCount());
        View group = row(groups, 2);
        assertEquals("课程类型2", text(group, R.id.tv_title));
        RecyclerView rows = group.findViewById(R.id.rv_child);
        assertEquals(5, rows.getAdapter().getItemCount());
        row(rows, 4).performClick();
        // Group 2, row 4 gives the toast "2setClick4", by the same joining as the study record.
        assertEquals("2setClick4", ShadowToast.getTextOfLatestToast());
        group.findViewById(R.id.ll_parent).performClick();
        // Tapping a group's header hides its child list.
        assertEquals(View.GONE, rows.getVisibility());

        RequiredCourseActivity required = Robolectric.buildActivity(RequiredCourseActivity.class).setup().get();
        assertEquals("必修课", text(required, R.id.tv_title_text));
        required.findViewById(R.id.iv_title_left).performClick();
        // The title's left icon finishes the screen.
        assertTrue(required.isFinishing());

        KnowYouActivity know = Robolectric.buildActivity(KnowYouActivity.class).setup().get();
        ViewGroup self = know.findViewById(R.id.tabLayout_self);
        TextView second = self.getChildAt(1).findViewById(R.id.tv_name);
        // Joins the tab count and the second tab's text so one assert checks both.
        assertEquals("4 内容2", self.getChildCount() + " " + second.getText());
        self.getChildAt(1).performClick();
        // The tab's text view is looked up again after the click, so the colour check reads the
        // view the tab shows after selection.
        second = self.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals(know.getColor(R.color.color_B1), second.getCurrentTextColor());
        know.findViewById(R.id.btn_later).performClick();
        // The finish happens only after pending work on the looper runs, so the looper is idled
        // before the check.
        Waits.idle();
        assertTrue(know.isFinishing());
    }

    @Test
    public void meTabCopiesTheInviteCode() {
        Sessions.signIn("13909000002");
        MainActivity main = Waits.meTab();
        // The invite code is shown only after the profile loads, hence the wait.
        Waits.until("the profile", () -> text(main, R.id.tvCode).equals("推广码：M90902"));
        main.findViewById(R.id.tvCopy).performClick();
        Waits.idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("M90902", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy toast uses its own view, so its text is read from that view and trimmed of the
        // trailing space that texts adds.
        assertEquals("复制成功", texts(ShadowToast.getLatestToast().getView()).trim());

        // Not a member: no badge. A member's account, refreshed, shows it again.
        assertEquals(View.GONE, main.findViewById(R.id.ivMineIsVip).getVisibility());
        // Switches accounts without a new screen. The pull-to-refresh below must reload the
        // profile for the badge to appear.
        Sessions.signIn("13907000009");
        Waits.drag(main.findViewById(R.id.swipeRefreshLayoutMine), true);
        Waits.until("the member's profile", () -> text(main, R.id.tvCode).equals("推广码：VP7K2N"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivMineIsVip).getVisibility());
    }
}
