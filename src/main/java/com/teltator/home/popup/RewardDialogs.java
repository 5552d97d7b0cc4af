/*
 * Builds three reward popups from one layout through DialogUtils.createPopup, each a
 * FadingPopupWindow. Every method fills the badge count in an asset typeface and makes the cancel
 * image dismiss. The sign-in and exchange popups set their message texts, hide the go button and
 * post the same tagged event through EventBusHelper. The team-share popup keeps the go button,
 * which dismisses and then routes with ARouter.
 */
package com.teltator.home.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.R;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.TypefaceUtils;
import com.teltator.home.entity.EveryDaySignBean;
import com.teltator.home.entity.PersonInfoBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;

import java.math.BigDecimal;

public class RewardDialogs {
    /**
     * Passed to createPopup for every popup built here.
     */
    Activity activity;

    public RewardDialogs(Activity activity) {
        this.activity = activity;
    }

    public void showSignSuccess(EveryDaySignBean bean) {
        DialogUtils dialogUtils = new DialogUtils();
        FadingPopupWindow dialog = dialogUtils.createPopup(activity, 2131558677);
        ImageView imageView = dialog.getContentView().findViewById(R.id.cancel);
        TextView des = dialog.getContentView().findViewById(R.id.get_message);
        des.setText("已成功签到");
        TextView badgeCount = dialog.getContentView().findViewById(R.id.badge_count);
        TypefaceUtils.setTypefaceFromAsset(badgeCount, "impact.ttf");
        // The bean must be non-null; a reward value of 5 shows "+5".
        badgeCount.setText("+" + bean.getRewardValue());
        TextView goButton = dialog.getContentView().findViewById(R.id.yes_go);
        TextView belated = dialog.getContentView().findViewById(R.id.belated);
        belated.setText("加油,明天继续哟!");
        goButton.setVisibility(View.GONE);
        // Posted while the popup is being built, not when it is closed.
        EventBusHelper.post(new TaggedValue<>(1118545, "已读"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showExchangeSuccess(String buyValue) {
        // Scaled by 100 in decimal: 0.29f * 100.0F as a float is 28.999998, which truncates to 28.
        int value = new BigDecimal(String.valueOf(Float.parseFloat(buyValue))).movePointRight(2).intValue();
        DialogUtils dialogUtils = new DialogUtils();
        FadingPopupWindow dialog = dialogUtils.createPopup(activity, 2131558677);
        ImageView imageView = dialog.getContentView().findViewById(R.id.cancel);
        TextView des = dialog.getContentView().findViewById(R.id.get_message);
        des.setText("恭喜您课程兑换成功");
        TextView badgeCount = dialog.getContentView().findViewById(R.id.badge_count);
        TypefaceUtils.setTypefaceFromAsset(badgeCount, "impact.ttf");
        // The badge shows the deducted amount, for example "-29".
        badgeCount.setText("-" + value);
        TextView goButton = dialog.getContentView().findViewById(R.id.yes_go);
        TextView belated = dialog.getContentView().findViewById(R.id.belated);
        belated.setText("想要兑换更多课程需要赚取更多动力值哦!");
        goButton.setVisibility(View.GONE);
        EventBusHelper.post(new TaggedValue<>(1118545, "已读"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    public void showTeamShare(PersonInfoBean info) {
        DialogUtils dialogUtils = new DialogUtils();
        FadingPopupWindow dialog = dialogUtils.createPopup(activity, 2131558677);
        ImageView imageView = dialog.getContentView().findViewById(R.id.cancel);
        TextView badgeCount = dialog.getContentView().findViewById(R.id.badge_count);
        TypefaceUtils.setTypefaceFromAsset(badgeCount, "impact.ttf");
        // The message and "belated" texts are not set here, so they keep whatever the layout
        // supplies.
        badgeCount.setText("+" + info.getAward());
        TextView goButton = dialog.getContentView().findViewById(R.id.yes_go);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before navigating, so the window fades back as the team-share screen
                // opens.
                dialog.dismiss();
                ARouter.getInstance().build("/android/team_share").navigation();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
