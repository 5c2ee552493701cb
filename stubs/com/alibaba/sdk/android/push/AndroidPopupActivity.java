// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the screen a push notification opens; it hands the message it was opened with to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PopupNotifyClick(this::onSysNoticeOpened).onCreate(this, getIntent());
    }

    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extras);
}
