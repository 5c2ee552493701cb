// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the phone maker's (MiPush) push channel. Push registers nothing here: register() answers false.
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public class MiPushRegister {
    public static boolean register(Application context, String appId, String appKey) {
        return false;
    }
}
