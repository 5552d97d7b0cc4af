/*
 * Receives WeChat SDK results. onCreate and onNewIntent hand the launching intent to handleIntent,
 * which calls back into onResp. A login result posts the auth code to the event bus and closes the
 * activity. A successful share instead asks the presenter for the reward, and onGiftLoaded waits
 * 800 ms before building the reward popup. Closing that popup finishes the activity, and onDestroy
 * cancels a popup that is still pending.
 */
package com.teltator.home.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.DebugLog;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.common.util.TypefaceUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.GiftNewBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.popup.FadingPopupWindow;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zss.ui.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, GiftView {

    /**
     * Set in onCreate and needed again by onNewIntent.
     */
    private IWXAPI wxApi;

    GiftPresenter presenter;

    /**
     * Pending popup timer. It stays null until a gift has loaded.
     */
    private Disposable giftTimer;

    /**
     * WeChat requests are ignored here; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Two separate switches on the type: the first handles only login results and the second
        // only share results, so each response hits at most one.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // 登录回调
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        // 用户拒绝授权
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // 用户取消授权
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // 用户同意授权
                        SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                        String code = sendResp.code;
                        DebugLog.error("ceshi", "onResp");
                        // The auth code is posted under tag 1118483 for a subscriber elsewhere to
                        // use, and then the activity closes.
                        EventBusHelper.post(new TaggedValue<>(1118483, code));
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
        }

        switch (resp.getType()) {
            // 分享回调
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // Success keeps the activity open for the reward popup; any other answer closes it.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        DebugLog.error("hhhhU", "ERR_OK");
                        ToastUtils.show("分享成功");
                        // The string "5" travels to GiftModel, which parses it into the int 5 for
                        // the request. The activity stays open until onGiftLoaded runs.
                        presenter.fetchGift("5");
                        break;
                    default:
                        finish();
                        break;
                }
                break;
        }
    }

    private void showShareResult(GiftNewBean giftNewBean){
        final FadingPopupWindow window = new DialogUtils().createPopup(this, 2131558677);
        ImageView mIvClose = window.getContentView().findViewById(R.id.iv_close);
        TextView mTvTitle = window.getContentView().findViewById(R.id.tv_title);
        TextView mTvAction = window.getContentView().findViewById(R.id.transition_action);
        mTvTitle.setText("恭喜您分享成功");
        TextView mTvDesc = window.getContentView().findViewById(R.id.tv_dialog_desc);
        TextView mTvDescTwo = window.getContentView().findViewById(R.id.tv_dialog_desc_two);
        mTvDescTwo.setText("说明:每天仅限10次分享");
        TextView mTvHintBottom = window.getContentView().findViewById(R.id.tv_hint_bottom_2);
        mTvHintBottom.setVisibility(View.GONE);
        // If the daily activity's finish value equals its target value, for example 10 of 10, the
        // action is hidden and the description becomes a full-width, centred small note.
        // Otherwise, for example at 3 of 10, the description shows "+point".
        if(giftNewBean.getDailyActivity().getFinishValue() == giftNewBean.getDailyActivity().getTargetValue()){
            mTvAction.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)mTvDesc.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.leftMargin = AppUtils.dpToPx(3);
            lp.rightMargin = AppUtils.dpToPx(3);
            mTvDesc.setGravity(Gravity.CENTER);
            // The size has already been converted from 8 dp to pixels, so COMPLEX_UNIT_PX stops it
            // from being scaled a second time.
            mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(8));
            mTvDesc.setLayoutParams(lp);
            mTvDesc.setText("本次分享暂无动力值");
        }else{
           // The point count appears as "+N" in the Impact font loaded from assets.
           mTvDesc.setText("+"+giftNewBean.getPoint());
           TypefaceUtils.setTypefaceFromAsset(mTvDesc, "impact.ttf");
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               window.dismiss();
            }
        });
        // However the popup is dismissed, through the close icon or otherwise, the activity
        // finishes.
        window.setOnDismissListener(this::finish);
        // Posts a tagged string event to the bus once the popup is set up.
        EventBusHelper.post(new TaggedValue<String>(1118545, "已读"));
    }

    /**
     * The timer's Disposable is kept so that onDestroy cancels the delayed popup.
     */
    @Override
    public void onGiftLoaded(GiftNewBean gift) {
        // A failed load, or an activity that is already finishing, closes at once without any
        // popup.
        if (gift == null || isFinishing()) {
            finish();
            return;
        }
        //延迟弹出分享结果弹窗
        giftTimer = Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showShareResult(gift);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarDarkMode(false, this);
        // The presenter exists before handleIntent runs, because handling a successful share in
        // onResp calls presenter.fetchGift.
        presenter = new GiftPresenter(new GiftModel(), this);
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent reads the WeChat result carried by the intent and dispatches it to onReq or
        // onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, which is then handled the same
        // way as in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending timer, so showShareResult never runs after the activity is
        // destroyed.
        if (giftTimer != null) {
            giftTimer.dispose();
        }
        super.onDestroy();
    }
}
