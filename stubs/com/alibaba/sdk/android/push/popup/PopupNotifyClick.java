// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: reads the push message out of the intent that opened a notification screen and hands it to the
// listener. The stand-in's own notification intent carries the message under the EXTRA_* keys below (title, summary,
// and the extra parameters as a bundle of strings); an intent without a summary carries no message, and the listener is
// not called.
package com.alibaba.sdk.android.push.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PopupNotifyClick {
    public static final String EXTRA_TITLE = "push_title";
    public static final String EXTRA_SUMMARY = "push_summary";
    public static final String EXTRA_EXTRAS = "push_extras";

    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Context context, Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_SUMMARY) == null) {
            return;
        }
        Map<String, String> extras = new HashMap<>();
        Bundle bundle = intent.getBundleExtra(EXTRA_EXTRAS);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.put(key, bundle.getString(key));
            }
        }
        listener.onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extras);
    }
}
