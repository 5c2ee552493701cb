/*
 * Turns a tapped push-notification broadcast into an activity launch. For the clicked-notification
 * action it reads the JSON extra into PushEntity.MsgInfo, converts its three id strings to ints,
 * and passes them with the text fields to NotifyIntentFactory.createPushIntent. Any other
 * non-empty action reaches the factory with placeholder values. An activity starts only when the
 * factory returns an intent.
 */
package com.dorratec.zyplay.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.Logger;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.data.api.entity.PushEntity;

import notify.NotifyIntentFactory;

public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e("NotifyClickReceiver onReceive, action: %s", intent.getAction());

        // A null or empty action ends handling here, so getAction() is non-null past this point.
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        int typeId;
        // notifyId and objectId start at -1, so a failed parse below leaves them at -1. typeId is
        // instead set to -1 in its own catch.
        int notifyId = -1;
        int objectId = -1;
        String createAt;
        String type;
        String title;
        String content;
        // noinspection ConstantConditions
        if (intent.getAction().equals("com.dorratec.push.notification.clicked")) {

            PushEntity.MsgInfo msgInfo = GsonUtils.fromJson(PushEntity.MsgInfo.class,
                    intent.getStringExtra("com.dorratec.push.notification.data"));

            // A null result from the JSON conversion stops here, and nothing is launched.
            if (msgInfo == null) {
                Logger.e("NotifyClickReceiver onReceive, 没有数据");
                return;
            }

            // Each id is parsed in its own try, so one bad field (for example a type_id of "abc")
            // sets only that value to -1 while the others still parse.
            try {
                typeId = Integer.parseInt(msgInfo.getType_id());
            } catch (Exception e) {
                e.printStackTrace();
                typeId = -1;
            }
            try {
                notifyId = Integer.parseInt(msgInfo.getNotifyId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                objectId = Integer.parseInt(msgInfo.getObjectId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            createAt = msgInfo.getCreateAt();
            type = msgInfo.getType();
            title = msgInfo.getTitle();
            content = msgInfo.getContent();
        } else {
            // Other actions still go to the factory, with typeId, objectId and notifyId at -1,
            // empty text fields and a null type.
            typeId = -1;
            title = "";
            content = "";
            createAt = "";
            type = null;
        }

        Intent pushIntent = NotifyIntentFactory.createPushIntent(context, typeId, objectId, notifyId, title, content, createAt, type);
        if (pushIntent != null) {
            context.startActivity(pushIntent);
        }
    }
}
