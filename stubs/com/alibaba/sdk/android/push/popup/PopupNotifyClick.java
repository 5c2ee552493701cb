// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: reads the push message out of the intent that opened a notification screen. The stand-in receives no push
// messages, so an intent never carries one and the listener is not called.
package com.alibaba.sdk.android.push.popup;

import android.content.Context;
import android.content.Intent;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Context context, Intent intent) {
    }
}
