/*
 * Initializes sharing from AndroidManifest meta-data. initFromManifest reads the application
 * meta-data, lets each parse method copy one platform's values into a fresh ShareConfig, and then
 * publishes it in the static config field. It then initializes the WeChat handlers and sets
 * initialized. config stays null and initialized stays false until initFromManifest completes.
 */
package app.share;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import sharehandler.WxAuthResultHandler;
import sharehandler.WxCancelHandler;

/**
 * 分享初始化服务
 */
public class ShareManager {
    public static Application application;
    public static volatile ShareConfig config;
    public static boolean initialized = false;

    /**
     * 读取 AndroidManifest 中 Application 节点下配置的 meta-data 分享信息，并进行分享初始化
     */
    public static void initFromManifest(@NonNull Application application) {
        // Stored before the meta-data check, so the application stays set even when the method
        // throws below.
        ShareManager.application = application;
        Bundle metaData = readMetaData(application);
        if (metaData == null) {
            // Missing meta-data ends initialization with NullPointerException and leaves
            // initialized false. This includes the case where readMetaData cannot find the
            // package.
            throw new NullPointerException("AndroidManifest中尚未配置<META-DATA>数据");
        }
        ShareConfig config = new ShareConfig();
        parseQq(config, metaData);
        parseWeixin(config, metaData);
        parseWeibo(config, metaData);
        parseFacebook(config, metaData);
        parseTwitter(config, metaData);
        // The config is fully built before it is written to the volatile field, so readers never
        // see it half-filled by the parse calls.
        ShareManager.config = config;
        WxCancelHandler.init();
        WxAuthResultHandler.init();
        initialized = true;
    }

    /**
     * Returns null both when the package is not found and when no meta-data is declared.
     */
    public static Bundle readMetaData(@NonNull Application application) {
        Bundle metaData = null;
        try {
            metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    public static void parseFacebook(@NonNull ShareConfig config, @NonNull Bundle metaData) {
        String facebookId = metaData.getString("com.dorratec.share.facebook.ApplicationId");
        String facebookToken = metaData.getString("com.dorratec.share.facebook.ClientToken");
        // Each parse method sets a platform only when all of its values are non-empty; otherwise
        // those ShareConfig fields stay null.
        if (!TextUtils.isEmpty(facebookId) && !TextUtils.isEmpty(facebookToken)) {
            config.setFacebookAuth(facebookId, facebookToken);
        }
    }

    public static void parseQq(@NonNull ShareConfig config, @NonNull Bundle metaData) {
        String qqId = metaData.getString("com.dorratec.share.qq.id");
        String qqSecret = metaData.getString("com.dorratec.share.qq.secret");
        if (!TextUtils.isEmpty(qqId) && !TextUtils.isEmpty(qqSecret)) {
            // substring(2) drops the first two characters, so "ab12345" becomes "12345". A
            // one-character value throws StringIndexOutOfBoundsException.
            config.setQq(qqId.substring(2), qqSecret);
        }
    }

    public static void parseTwitter(@NonNull ShareConfig config, @NonNull Bundle metaData) {
        String twitterKey = metaData.getString("com.dorratec.share.twitter.key");
        String twitterSecret = metaData.getString("com.dorratec.share.twitter.secret");
        if (!TextUtils.isEmpty(twitterKey) && !TextUtils.isEmpty(twitterSecret)) {
            config.setTwitter(twitterKey, twitterSecret);
        }
    }

    public static void parseWeixin(@NonNull ShareConfig config, @NonNull Bundle metaData) {
        String weixinId = metaData.getString("com.dorratec.share.weixin.id");
        String weixinSecret = metaData.getString("com.dorratec.share.weixin.secret");
        if (!TextUtils.isEmpty(weixinId) && !TextUtils.isEmpty(weixinSecret)) {
            config.setWeixin(weixinId, weixinSecret);
        }
    }

    public static void parseWeibo(@NonNull ShareConfig config, @NonNull Bundle metaData) {
        String key = metaData.getString("com.dorratec.share.weibo.key");
        String secret = metaData.getString("com.dorratec.share.weibo.secret");
        String redirectUrl = metaData.getString("com.dorratec.share.weibo.redirectUrl");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret) && !TextUtils.isEmpty(redirectUrl)) {
            config.setWeiboRedirectUrl(redirectUrl);
            // The Weibo key loses its first two characters, as the QQ id does; the secret and
            // redirect URL are kept whole.
            config.setWeibo(key.substring(2), secret);
        }
    }
    public static Application getApplication() {
        return application;
    }
    public static ShareConfig getConfig() {
        return config;
    }
    public static boolean isInitialized() {
        return initialized;
    }
}
