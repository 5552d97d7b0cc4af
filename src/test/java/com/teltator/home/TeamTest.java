/*
 * Checks the team screen reached from the me tab for several signed-in accounts: its header counts
 * and rows, the invited-friends list with its tabs, phone and message actions, and the quota-code
 * lists with copy and create. The tests also cover the empty states and paging through two full
 * pages of invited friends. Data arrives on other threads, so every check first waits with
 * Waits.until. Row lookups go through row, which runs the looper so that rows are laid out.
 * Screens that a tap starts are read from the application's started-activity queue and built from
 * that intent, so they receive its extras.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.entity.InviteBean;
import com.teltator.home.mvp.code_convert.CodeConvertListActivity;
import com.teltator.home.mvp.invite_friend.InviteFriendActivity;
import com.teltator.home.mvp.myteam.TeamActivity;
import com.teltator.home.mvp.team_share.TeamShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My team, its quota codes and the invited friends. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /** The row at position, once the list has laid out its rows (a frame later). */
    static View row(RecyclerView list, int position) {
        // Moves the main looper 600 ms forward so the list lays out its rows. Without this, the
        // view holder for a position not yet bound is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins the texts of the given views in one row with single spaces: ids tv_content and
     * tv_number on row 0 give a label followed by its count. Each id calls row again, so every id
     * adds another 600 ms of looper time.
     */
    static String rowText(RecyclerView list, int position, int... ids) {
        StringBuilder b = new StringBuilder();
        // A space goes in only when the builder already holds text, so an empty first text gets no
        // space after it.
        for (int id : ids) b.append(b.length() == 0 ? "" : " ").append(((TextView) row(list, position).findViewById(id)).getText());
        return b.toString();
    }

    @Test
    public void myTeamShowsTheCountsAndTheRowsOfTheUsersLevel() {
        Sessions.signIn("13910000010");
        // openFromMeTab waits for the profile to load, taps the team entry and returns the
        // TeamActivity built from the intent that the tap started.
        TeamActivity team = Waits.openFromMeTab(R.id.lv_team, TeamActivity.class);
        RecyclerView rows = team.findViewById(R.id.recycler_view);
        Waits.until("the team", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("团队总校长 推广码：T10001", text(team, R.id.tv_login_name) + " " + text(team, R.id.tv_code));
        // The first figure equals the sum of the other two: 3 = 1 + 2.
        assertEquals("3 1 2", text(team, R.id.tv_team_all_number) + " " + text(team, R.id.tv_team_use_number)
                + " " + text(team, R.id.tv_team_surplus_number));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("我的会员 1", rowText(rows, 0, R.id.tv_content, R.id.tv_number));
        assertEquals("邀请记录 3", rowText(rows, 1, R.id.tv_content, R.id.tv_number));
        assertEquals("我的同盟校长 0", rowText(rows, 3, R.id.tv_content, R.id.tv_number));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(rows, 1).performClick();
        Intent invites = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("NORMAL", invites.getStringExtra("type"));
        // The invite screen is built from that intent, so it receives the type extra.
        invitedFriendsArePagedByTabAndCanBeCalled(Robolectric.buildActivity(InviteFriendActivity.class, invites).setup().get());
    }

    private static void invitedFriendsArePagedByTabAndCanBeCalled(InviteFriendActivity invite) {
        RecyclerView list = invite.findViewById(R.id.rv_list);
        TabLayout tabs = invite.findViewById(R.id.tablayout);
        // The first tab lists three invited friends, which matches the count of 3 in the team's
        // second row.
        Waits.until("all invited", () -> list.getAdapter().getItemCount() == 3);
        // getItem reads the adapter's data, so no row layout is needed for this check.
        assertEquals("新学员小吴", ((InviteBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getNickName());
        assertEquals("会员到期 2099-06-30", rowText(list, 2, R.id.tv_vip_status, R.id.tv_vip_time));
        tabs.getTabAt(2).select();
        // A BaseQuickAdapter that shows its empty view also reports one item, so the wait also
        // checks the view type and the name. That keeps it from passing on an empty or stale list.
        Waits.until("the recommended", () -> list.getAdapter().getItemCount() == 1
                && list.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW
                && "推荐学员小郑".equals(((InviteBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getNickName()));

        // With CALL_PHONE granted, the phone tap starts the dial intent directly, so it is the
        // next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, 0).findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13910000013", dial.getAction() + " " + dial.getData());
        row(list, 0).findViewById(R.id.iv_msg).performClick();
        assertEquals("smsto:13910000013", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        invite.findViewById(R.id.rl_btn).performClick();
        Waits.idle();
        assertEquals(TeamShareActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quotaCodesListTheMembersOrTheCodesAndCreateOne() {
        Sessions.signIn("13910000011");
        TeamActivity team = Waits.openFromMeTab(R.id.lv_team, TeamActivity.class);
        // Waiting for the used count to read 1 makes sure the team data has loaded before any
        // quota block is tapped.
        Waits.until("the team", () -> text(team, R.id.tv_team_use_number).equals("1"));
        CodeConvertListActivity used = openQuota(team, R.id.lv_team_use);
        RecyclerView members = used.findViewById(R.id.picture_recycler_view);
        Waits.until("the used codes", () -> members.getAdapter().getItemCount() == 1);
        assertEquals("已用名额 推荐学员小郑", text(used, R.id.tv_title_text) + " " + rowText(members, 0, R.id.tv_name));
        row(members, 0).performClick();
        Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default of 0 would show up if the id extra were missing.
        assertEquals(91004, member.getIntExtra("id", 0));
        row(members, 0).findViewById(R.id.tv_send_msg).performClick();
        assertEquals("smsto:13910000013", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(members, 0).findViewById(R.id.tv_call_phone).performClick();
        assertEquals("tel:13910000013", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        CodeConvertListActivity unused = openQuota(team, R.id.lv_team_surplus);
        RecyclerView codes = unused.findViewById(R.id.picture_recycler_view);
        Waits.until("the unused codes", () -> codes.getAdapter().getItemCount() == 1);
        assertEquals("VIP10B02", rowText(codes, 0, R.id.id_tv_code));
        row(codes, 0).findViewById(R.id.tv_copy_code).performClick();
        Waits.idle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The popup seen before the tap is kept so the wait can tell when a new popup, the one
        // showing the created code, has appeared.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        unused.findViewById(R.id.ll_title_right).performClick();
        Waits.until("the new code", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String created = ((TextView) popup.findViewById(R.id.id_NumberTv)).getText().toString();
        popup.findViewById(R.id.id_tv_click_1).performClick();
        // Two seconds of looper time let the confirm's work run before the test waits for the list
        // to reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Waits.until("the reload", () -> codes.getAdapter().getItemCount() == 2);
        // The newly created code comes back in the first row.
        assertEquals(created, rowText(codes, 0, R.id.id_tv_code));
    }

    private static CodeConvertListActivity openQuota(TeamActivity team, int block) {
        // Runs the looper a second forward before each tap, so pending work and any tap throttle
        // interval from earlier taps have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        team.findViewById(block).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CodeConvertListActivity.class, next).setup().get();
    }

    @Test
    public void withoutQuotaCodesTheListSaysToInvite() {
        Sessions.signIn("13910000013");
        // Built without an intent, so the screen gets no extras.
        CodeConvertListActivity codes = Robolectric.buildActivity(CodeConvertListActivity.class).setup().get();
        Waits.until("the empty list", () -> WithdrawalRecordTest.shows(codes.getWindow().getDecorView(), "暂无信息，快去邀请吧"));
    }

    @Test
    public void withoutInvitedFriendsTheListSaysSo() {
        Sessions.signIn("13910000013");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        // The empty view is only in the hierarchy once the list has loaded empty, so its presence
        // is the condition to wait for.
        Waits.until("the empty list", () -> invite.findViewById(R.id.text_empty) != null);
        assertEquals("暂无邀请记录", text(invite, R.id.text_empty));
    }

    @Test
    public void twoFullPagesOfInvitedFriendsEndWithoutRepeatingRows() {
        Sessions.signIn("13923000002");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        RecyclerView list = invite.findViewById(R.id.rv_list);
        Waits.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Pulls three times: the first brings the second page of ten, and the count staying at 20
        // shows that the later pulls add no rows.
        for (int pull = 0; pull < 3; pull++) {
            PointsTest.loadMore(invite.findViewById(R.id.refreshLayout), list);
        }
        assertEquals(20, list.getAdapter().getItemCount());
        ((TabLayout) invite.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Switching tabs reloads the list from its first page of ten.
        Waits.until("the direct invites", () -> list.getAdapter().getItemCount() == 10);
        PointsTest.loadMore(invite.findViewById(R.id.refreshLayout), list);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutQuotaCodesIsToldThereAreNone() {
        Sessions.signIn("13910000012");
        TeamActivity team = Waits.openFromMeTab(R.id.lv_team, TeamActivity.class);
        RecyclerView rows = team.findViewById(R.id.recycler_view);
        Waits.until("the team", () -> rows.getAdapter().getItemCount() > 0);
        // This account's team screen has two rows, not four.
        assertEquals(2, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        team.findViewById(R.id.lv_team_surplus).performClick();
        // The tap shows this toast.
        assertEquals("暂无名额", ShadowToast.getTextOfLatestToast());
    }
}
