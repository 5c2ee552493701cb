/*
 * Handles a tapped system notification by reporting it to PushNotifier and then broadcasting its
 * summary under the clicked action. setPackage restricts the broadcast to this app's own
 * receivers. The activity finishes whenever it stops, so it does not remain in the back stack.
 */
package com.dorratec.push.impl;

import android.content.Intent;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import notifier.PushNotifier;

import java.util.Map;

public class AliPushPopupActivity extends AndroidPopupActivity {

    @Override
    public void onStop() {
        super.onStop();
        this.finish();
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        PushNotifier.notifyOpened(title, summary, extMap);
        Intent intent = new Intent("com.dorratec.push.notification.clicked");
        intent.putExtra("com.dorratec.push.notification.data", summary);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

}
