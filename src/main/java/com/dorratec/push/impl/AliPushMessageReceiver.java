/*
 * Receives Alibaba cloud push callbacks, and only pass-through messages are acted on because every
 * notification callback is empty. onMessage is final, so each message is first recorded with
 * PushNotifier and then handed to handleMessage, which does nothing here and which subclasses may
 * override.
 */
package com.dorratec.push.impl;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import notifier.PushNotifier;

import java.util.Map;

/**
 * 消息接收服务
 */
public class AliPushMessageReceiver extends MessageReceiver {

    /**
     * 消息接收回调
     *
     * @param context 上下文
     * @param title   消息标题
     * @param summary 消息内容
     */
    public void handleMessage(Context context, String title, String summary) {

    }

    /**
     * 云推送消息回调
     */
    @Override
    public final void onMessage(final Context context, final CPushMessage message) {
        // Recording comes before the hook, so it still happens even if an override of
        // handleMessage throws.
        PushNotifier.record(message);
        // Only the title and content are passed on to the hook.
        handleMessage(context, message.getTitle(), message.getContent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotificationRemoved(Context context, String msgId) {
    }
}
