/*
 * Receives the push SDK's broadcasts and passes each one on to the callback stored in
 * JpushCallbackHolder. Each handler first calls logDebug and then forwards to the JpushCallback
 * method that matches its event, such as onConnected to onConnectedChanged, onMessage to
 * onCustomMessage and onRegister to onRegisterId. The four handlers for alias, tag, tag-check and
 * mobile-number results also call super before logging. When no callback is set, the events are
 * logged if debug is on and otherwise dropped. Notification arrival also posts a value to the
 * event bus, but only when a callback is set.
 */
package com.teltator.home.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;

public class JpushReceiver extends JPushMessageReceiver {

    /**
     * Logs at error level under the tag "JPush", only while the core SDK reports debug mode;
     * JpushConfig.initJPush sets that mode to false.
     */
    private void logDebug(String message) {
        if (JCoreManager.getDebugMode()) {
            Log.e("JPush", message);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        logDebug("[onAliasOperatorResult] " + jPushMessage);
        // Reading the static field once into a local lets the null check and the call see the same
        // reference; the same pattern is used in the other handlers.
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onAliasResult(context, jPushMessage);
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        logDebug("[onCheckTagOperatorResult] " + jPushMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onCheckTagResult(context, jPushMessage);
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Unlike the result handlers, this one and the other event handlers don't call super; they
        // only log and forward.
        logDebug("[onCommandResult] " + cmdMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onCommandResult(context, cmdMessage);
        }
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        // The SDK's connected flag is passed through unchanged as isOnline.
        logDebug("[onConnected] " + connected);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onConnectedChanged(context, connected);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        logDebug("[onMessage] " + customMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onCustomMessage(context, customMessage);
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        logDebug("[onMobileNumberOperatorResult] " + jPushMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onMobileNumberResult(context, jPushMessage);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        logDebug("[onMultiActionClicked] \u7528\u6237\u70b9\u51fb\u4e86\u901a\u77e5\u680f\u6309\u94ae");
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onMultiActionClicked(context, intent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        logDebug("[onNotifyMessageArrived] " + notificationMessage);
        // This handler reads the static field directly instead of through a local.
        if (JpushCallbackHolder.callback != null) {
            // The event-bus post comes before the callback, and only when a callback is set, so
            // with no callback registered subscribers receive nothing for an arriving
            // notification.
            EventBusHelper.post(new TaggedValue<>(1118544, 1));
            JpushCallbackHolder.callback.onNotifyArrived(context, notificationMessage);
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        logDebug("[onNotifyMessageDismiss] " + notificationMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onNotifyDismiss(context, notificationMessage);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        logDebug("[onNotifyMessageOpened] " + notificationMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onNotifyOpened(context, notificationMessage);
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is forwarded as given, with no check for null or empty values.
        logDebug("[onRegister] " + registrationId);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onRegisterId(context, registrationId);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The tag result from JpushConfig.initJPush's setTags arrives here, with sequence 0, and
        // reaches onTagResult.
        super.onTagOperatorResult(context, jPushMessage);
        logDebug("[onTagOperatorResult] " + jPushMessage);
        JpushCallback callback = JpushCallbackHolder.callback;
        if (callback != null) {
            callback.onTagResult(context, jPushMessage);
        }
    }
}
