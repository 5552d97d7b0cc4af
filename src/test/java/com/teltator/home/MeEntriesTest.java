package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.vip.VipActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 9: the me tab's entries (my courses, study record, redeem codes, VIP centre, member info). */
@RunWith(RobolectricTestRunner.class)
public class MeEntriesTest {

    /** Opens the me tab as the signed-in user, taps a row and starts the screen it asks for. */
    private static <T extends Activity> T openFromMeTab(int row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view)
                .setSelectedItemId(R.id.me);
        Waits.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        Waits.until("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at position, once the list has laid out its rows (a frame later). */
    private static android.view.View row(RecyclerView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull down (refresh) or up (load more) ends in: the layout calls its listener. */
    private static void pull(Activity a, int layout, boolean down) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout l = a.findViewById(layout);
        try {
            java.lang.reflect.Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                    .getDeclaredField(down ? "mRefreshListener" : "mLoadMoreListener");
            field.setAccessible(true);
            Object listener = field.get(l);
            if (down) {
                ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) listener).onRefresh(l);
            } else {
                ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener).onLoadMore(l);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static UserInfoChildBean me() {
        return JSON.parseObject(RetrofitClient.getInstance().apiService.getUserInfo(UserUtils.getUserId())
                .blockingFirst().getData(), UserInfoChildBean.class);
    }

    @Test
    public void vipCentreShowsTheOfferAndPayingLeavesAnUnpaidOrder() {
        Sessions.signIn("13909000001");
        VipActivity vip = openFromMeTab(R.id.lv_vip_center, VipActivity.class);
        RecyclerView channels = vip.findViewById(R.id.recycle_pay_way);
        Waits.until("the offer", () -> text(vip, R.id.tv_vip_price).length() > 0
                && channels.getAdapter().getItemCount() == 3);
        assertEquals("您还不是会员 ¥365.00/年", text(vip, R.id.tv_vip_up_tip) + " " + text(vip, R.id.tv_vip_price));
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.web_view_vip_show)).getLastLoadDataWithBaseURL().data
                .contains("幸福会员权益"));

        row(channels, 1).performClick();
        ImageView chosen = row(channels, 1).findViewById(R.id.img_choose);
        assertEquals(R.mipmap.choose_pay, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        String said = toastAfter(() -> vip.findViewById(R.id.tv_pay_vip).performClick());
        assertTrue(said, said.matches("订单P\\d{18}已创建，未支付"));
        assertNull(me().getHappinessVipDueTime());

        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) channels.getAdapter()).setNewData(null);
        pull(vip, R.id.swipeRefreshLayout_vip, true);
        Waits.until("the reload", () -> channels.getAdapter().getItemCount() == 3);
    }
}
