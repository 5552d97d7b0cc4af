/*
 * Implements every JpushCallback event, but only onNotifyOpened acts. It builds an Intent for
 * MsgDetailsActivity that carries the notification's title and content, and starts it from the
 * given context. Every other override has an empty body, so those events change nothing here.
 */
package com.teltator.home.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import com.teltator.home.mvp.msg_details.MsgDetailsActivity;

/**
 * The application's push callback, set in JpushCallbackHolder when push starts. An arrived
 * notification has already updated the message badge (JpushReceiver posts it); an opened one
 * shows its title and content in MsgDetailsActivity. The other events need nothing here.
 */
public class AppJpushCallback implements JpushCallback {

    @Override
    public void onNotifyOpened(Context context, NotificationMessage notificationMessage) {
        Intent intent = new Intent(context, MsgDetailsActivity.class);
        // The title goes under the key "title".
        intent.putExtra("title", notificationMessage.notificationTitle);
        // The content goes under the key "contenisVipt"; MsgDetailsActivity must read that exact
        // key to get it.
        intent.putExtra("contenisVipt", notificationMessage.notificationContent);
        // Needed because the context handed to a push callback need not be an Activity, and
        // Android refuses to start an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onConnectedChanged(Context context, boolean isOnline) {
    }

    @Override
    public void onRegisterId(Context context, String registerId) {
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyArrived(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onAliasResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onMobileNumberResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onTagResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onCheckTagResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onNotifyDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
