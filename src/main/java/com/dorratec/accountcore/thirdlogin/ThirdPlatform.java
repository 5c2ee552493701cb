package com.dorratec.accountcore.thirdlogin;

import androidx.annotation.StringRes;

import com.dorratec.accountcore.R;

/**
 * A third-party service the user can sign in with: the name the account service knows it by (the
 * {@code platform} sent with a third-party sign-in or binding) and the app's name to show.
 * Moments and QQ zone sign in through the WeChat and QQ accounts.
 */
public enum ThirdPlatform {
    WE_CHAT("wechat", R.string.share_we_chat),
    MOMENT("wechat", R.string.share_we_chat),
    WEIBO("weibo", R.string.share_weibo),
    QQ("qq", R.string.share_qq),
    QQ_ZONE("qq", R.string.share_qq),
    FACEBOOK("facebook", R.string.share_facebook),
    TWITTER("twitter", R.string.share_twitter),
    /** Uploading to Kuaishou: a share target with no sign-in. */
    KWAI_UPLOAD("kwai", R.string.share_kwai);

    private final String apiName;
    @StringRes
    private final int appName;

    ThirdPlatform(String apiName, @StringRes int appName) {
        this.apiName = apiName;
        this.appName = appName;
    }

    /** The platform's name in the account service's requests. */
    public String getApiName() {
        return apiName;
    }

    /** The name of the platform's app, as a string resource. */
    @StringRes
    public int getAppName() {
        return appName;
    }
}
