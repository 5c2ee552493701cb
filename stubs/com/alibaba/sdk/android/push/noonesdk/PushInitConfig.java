// Stand-in for Alibaba Cloud Mobile Push (com.alibaba.sdk.android.push; not on Maven Central), written from the
// app's callers: the app key and secret the push channel is set up with.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    public final Application application;
    public final String appKey;
    public final String appSecret;

    PushInitConfig(Application application, String appKey, String appSecret) {
        this.application = application;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static class Builder {
        private Application application;
        private String appKey;
        private String appSecret;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig(application, appKey, appSecret);
        }
    }
}
