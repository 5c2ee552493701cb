// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the phone maker's (Huawei) push channel. Push registers nothing here: register() answers false.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static boolean register(Application context) {
        return false;
    }
}
