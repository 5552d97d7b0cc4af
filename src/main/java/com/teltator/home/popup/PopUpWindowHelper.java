/*
 * Fills in and wires popups for the Activity given at construction: four reward popups and a
 * comment input menu. The four reward methods share the popup_activity_value layout. Each gets a
 * FadingPopupWindow from DialogUtils.createPopup, looks up views in its content, sets its point
 * text in the impact.ttf asset font and makes the back image dismiss it. None of these methods
 * calls a show method itself; they only configure the popup they get back. No state is kept
 * between calls other than the Activity.
 */
package com.teltator.home.popup;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.R;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.TypefaceUtils;
import com.teltator.home.entity.EveryDaySignBean;
import com.teltator.home.entity.PersonInfoBean;
import com.teltator.home.fragment.evaluate.EvaluateFragment;
import com.zss.ui.util.ToastUtils;

import java.math.BigDecimal;

public class PopUpWindowHelper {
    Activity mContext;

    public PopUpWindowHelper(Activity context) {
        mContext = context;
    }

    public void showBuyVipFinishedPop() {

    }


    public void showShareFinishedPop() {

    }

    /**
     * The point text is the fixed "+50". The invite button is made visible and relabelled here,
     * while the exchange and sign-in popups hide it.
     */
    public void showFinishedSignupPop() {
        final FadingPopupWindow popup = new DialogUtils().createPopup(mContext, R.layout.popup_activity_value);
        ImageView back = popup.getContentView().findViewById(R.id.pop_back);
        TextView popupTitle = popup.getContentView().findViewById(R.id.popup_title);
        popupTitle.setText("恭喜您注册成功");
        TextView pointV = popup.getContentView().findViewById(R.id.pop_point);
        TypefaceUtils.setTypefaceFromAsset(pointV, "impact.ttf");
        pointV.setText("+50");
        TextView inviteFriend = popup.getContentView().findViewById(R.id.pop_invite_friend);
        TextView bottomDesc = popup.getContentView().findViewById(R.id.popup_bottom_title);
        bottomDesc.setText("完善个人资料 可以获取更多动力值哦");
        inviteFriend.setVisibility(View.VISIBLE);
        inviteFriend.setText("完善信息");
        inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Only the point line and the buttons are set, so the title and bottom text keep whatever
     * popup_activity_value defines. getAward is appended as is, so 20 shows "+20". personInfoBean
     * must not be null.
     */
    public void showModifyPersonInfoFinishedPop(PersonInfoBean personInfoBean) {
        final FadingPopupWindow popup = new DialogUtils().createPopup(mContext, R.layout.popup_activity_value);
        ImageView back = popup.getContentView().findViewById(R.id.pop_back);
        TextView pointV = popup.getContentView().findViewById(R.id.pop_point);
        TypefaceUtils.setTypefaceFromAsset(pointV, "impact.ttf");
        pointV.setText("+" + personInfoBean.getAward());
        // The invite button keeps the visibility set in the layout. When tapped, it closes the
        // popup and then opens the /android/team_share route.
        TextView inviteFriend = popup.getContentView().findViewById(R.id.pop_invite_friend);
        inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                ARouter.getInstance().build("/android/team_share").navigation();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    public void showFinishedExchangeClassPop(String value) {
        // value must parse as a float, or this throws before any popup is built. It is scaled by
        // 100 and truncated toward zero, so "1.237" gives 123 and shows "-123". The scaling is done
        // in decimal: 100 * 0.29f as a float is 28.999998.
        float fvalue = Float.parseFloat(value);
        int   points = new BigDecimal(String.valueOf(fvalue)).movePointRight(2).intValue();

        final FadingPopupWindow popup = new DialogUtils().createPopup(mContext, R.layout.popup_activity_value);
        ImageView back = popup.getContentView().findViewById(R.id.pop_back);
        TextView popupTitle = popup.getContentView().findViewById(R.id.popup_title);
        popupTitle.setText("恭喜您课程兑换成功");
        TextView pointV = popup.getContentView().findViewById(R.id.pop_point);
        TypefaceUtils.setTypefaceFromAsset(pointV, "impact.ttf");
        // The minus sign is literal, so a negative input gives two signs: "-1.5" yields points
        // -150 and the text "--150".
        pointV.setText("-" + points);
        TextView inviteFriend = popup.getContentView().findViewById(R.id.pop_invite_friend);
        TextView bottomDesc = popup.getContentView().findViewById(R.id.popup_bottom_title);
        bottomDesc.setText("想要兑换更多课程需要赚取更多动力值哦!");
        inviteFriend.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * daySignBean must not be null, and its reward value is appended after "+" unchanged.
     */
    public void showEverySigninPop(EveryDaySignBean daySignBean) {
        final FadingPopupWindow popup = new DialogUtils().createPopup(mContext, R.layout.popup_activity_value);
        ImageView back = popup.getContentView().findViewById(R.id.pop_back);
        TextView popupTitle = popup.getContentView().findViewById(R.id.popup_title);
        popupTitle.setText("已成功签到");
        TextView pointV = popup.getContentView().findViewById(R.id.pop_point);
        TypefaceUtils.setTypefaceFromAsset(pointV, "impact.ttf");
        pointV.setText("+" + daySignBean.getRewardValue());
        TextView inviteFriend = popup.getContentView().findViewById(R.id.pop_invite_friend);
        TextView bottomDesc = popup.getContentView().findViewById(R.id.popup_bottom_title);
        bottomDesc.setText("加油,明天继续哟!");
        inviteFriend.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    /**
     * Unlike the reward popups, this menu closes on outside touches and on taps on its root view,
     * and clipping is turned back on so it stays within the screen.
     */
    public void showCommentSendMenu(final EvaluateFragment.PariseListener listener) {
        final FadingPopupWindow popup = new DialogUtils().createPopup(mContext, R.layout.popup_comment);
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(true);
        // getRootView reaches the popup's top-level view, so a tap on it that no child such as the
        // send button handles closes the menu.
        popup.getContentView().getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        final EditText sendContent = popup.getContentView().findViewById(R.id.comment_content);
        TextView send = popup.getContentView().findViewById(R.id.send_comment);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the length check in both branches. The text is trimmed
                // first, so "  good  " counts as 4 characters and only shows a toast. Ten or more
                // characters are passed to listener.sendPariseFinished.
                popup.dismiss();
                String content = sendContent.getText().toString().trim();
                if (content.length() < 10) {
                    ToastUtils.showToast("评论不能少于10个字");
                } else {
                    listener.sendPariseFinished(content);
                }
            }
        });

    }
}
