// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the phone maker's (Oppo) push channel. Push registers nothing here: register() answers false.
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public class OppoRegister {
    public static boolean register(Application context, String appKey, String appSecret) {
        return false;
    }
}
