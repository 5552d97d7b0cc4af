package com.teltator.home.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * 推送广播回调接口
 */
public interface JpushCallback {

    /**
     * 该回调方法 表示 极光推送服务器连接状态改变
     *
     * @param context    上下文
     * @param isOnline 当前状态
     */
    void onConnectedChanged(Context context, boolean isOnline);

    /**
     * 该回调方法 表示 用户注册极光SDK成功得到相应 注册ID
     *
     * @param context      上下文
     * @param registerId 注册ID
     */
    void onRegisterId(Context context, String registerId);

    /**
     * 该回调方法 表示 用户  已经接收自定义消息（） 后得到相应的  信息
     *
     * @param context       上下文
     * @param customMessage 自定义消息
     */
    void onCustomMessage(Context context, CustomMessage customMessage);

    /**
     * 该回调方法 表示 用户  已经接收到推送通知 信息
     *
     * @param context             上下文
     * @param notificationMessage 通知信息
     */
    void onNotifyArrived(Context context, NotificationMessage notificationMessage);


    /**
     * 该回调方法 表示 用户  被点开（用户使用此推送打开APP了哦） 信息
     *
     * @param context             上下文
     * @param notificationMessage 通知信息
     */
    void onNotifyOpened(Context context, NotificationMessage notificationMessage);

    /**
     * 该回调方法 表示 用户  自定义 别名 事件处理结果
     *
     * @param context      上下文
     * @param jPushMessage 极光推送服务 回调数据信息
     */
    void onAliasResult(Context context, JPushMessage jPushMessage);

    /**
     * 该回调方法 表示 用户  自定义 手机号处理结果
     *
     * @param context      上下文
     * @param jPushMessage  极光推送服务 回调数据信息
     */
    void onMobileNumberResult(Context context, JPushMessage jPushMessage);

    /**
     * 该回调方法 表示 用户  自定义 TAG 处理结果
     *
     * @param context      上下文
     * @param jPushMessage    极光推送服务 回调数据信息
     */
    void onTagResult(Context context, JPushMessage jPushMessage);

    /**
     * 该回调方法 表示 用户  自定义 查询TAG 处理结果
     *
     * @param context      上下文
     * @param jPushMessage   极光推送服务 回调数据信息
     */
    void onCheckTagResult(Context context, JPushMessage jPushMessage);

    /**
     * 该回调方法 表示 通知已被清除 后得到相应的信息
     *
     * @param context             上下文
     * @param notificationMessage 通知信息
     */
    void onNotifyDismiss(Context context, NotificationMessage notificationMessage);

    /**
     * Called when the user taps a button on a notification, with the Intent passed straight from
     * JpushReceiver. Like every method here, it runs only while this callback is the one set in
     * JpushCallbackHolder.
     */
    void onMultiActionClicked(Context context, Intent intent);

    /**
     * Receives the CmdMessage from JpushReceiver.onCommandResult as is, with nothing else handled
     * first.
     */
    void onCommandResult(Context context, CmdMessage cmdMessage);
}
