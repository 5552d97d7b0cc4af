/*
 * Sends image or web page shares to WeChat through the Open SDK. Each call creates and registers
 * an IWXAPI and stops with a toast if WeChat is not installed. Otherwise it builds a
 * WXMediaMessage with a thumbnail and sends a SendMessageToWX request. The request's scene comes
 * from shareType: 1 sends to a chat and 2 to the timeline. The SDK reports the outcome to
 * WXEntryActivity.onResp.
 */
package com.teltator.home.wxapi;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zss.ui.util.ToastUtils;

import java.util.concurrent.ExecutionException;

/**
 * 微信分享
 */
public class WeChatShare {

    public void shareImage(Bitmap bmp, int shareType) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppUtils.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bmp);

        // 初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 160, true);
        msg.thumbData = BitmapBytes.toPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tells requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // A shareType other than 1 or 2 leaves the scene at the Req default.
        switch (shareType) {
            case 1: //分享到微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2: //分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;

        }

        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    public void shareWebpage(String webpageUrl, String title, String description,
                             final Object image, final int shareType) {


        IWXAPI api = WXAPIFactory.createWXAPI(AppUtils.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // userId is added as a query parameter. A URL that already has a "?" gets it joined with
        // "&", so "/p?x=1" becomes "/p?x=1&userId=42". A URL without one gets it as the start of
        // the query, as in "/p?userId=42".
        StringBuilder sb = new StringBuilder(webpageUrl);
        if (webpageUrl.contains("?")) {
            sb.append("&userId=").append(UserUtils.getUserId());
        } else {
            sb.append("?userId=").append(UserUtils.getUserId());
        }
        webpage.webpageUrl = sb.toString();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // 缩略图需在子线程同步加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap thumb = Glide.with(AppUtils.getAppContext())
                            .asBitmap()
                            .load(image)
                            .submit(100, 100)
                            .get();
                    msg.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;

                    switch (shareType) {
                        case 1: //分享到微信好友
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            break;
                        case 2: //分享到朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            break;

                    }
                    api.sendReq(req);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

}
