// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: it keeps the configuration and hands out one CloudPushService. There is no push server here: the service
// registers nothing; register() answers onFailed and the device id stays null.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    public static final String ERROR_NO_PUSH = "-1";

    private static volatile PushInitConfig config;
    private static final CloudPushService SERVICE = new CloudPushService() {
        private volatile int logLevel;

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onFailed(ERROR_NO_PUSH, "push service not available");
            }
        }

        @Override
        public String getDeviceId() {
            return null;
        }
    };

    public static void init(PushInitConfig pushInitConfig) {
        config = pushInitConfig;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
