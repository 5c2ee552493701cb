// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the push channel of this device.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setLogLevel(int level);

    void register(Context context, CommonCallback callback);

    /** The id the push server knows this device by, or null before a registration succeeded. */
    String getDeviceId();
}
