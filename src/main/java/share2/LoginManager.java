/*
 * Keeps static login state: a lazily built list of platform objects created by reflection, the
 * platform picked by the last login call, and that login's callback. login finds and checks the
 * platform, then starts LoginFakeActivity. forwardResult later hands the SDK result to the same
 * currentPlatform, so only one login is tracked at a time.
 */
package share2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.share.common.activity.LoginFakeActivity;
import com.dorratec.share.common.constant.SupportedPlatformEnum;

import app.log.AppLog;
import app.callback2.LoginCallback;
import share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方登录工具类
 */

public class LoginManager {
    public static SharePlatform currentPlatform;
    public static List<SharePlatform> loginPlatforms;
    public static final String TAG = "LoginManager";
    public static LoginCallback callback;

    /**
     * Fully qualified names loaded at runtime; a class that cannot be loaded or built is skipped.
     */
    public static final String[] PLATFORM_CLASSES = new String[]{
            "com.dorratec.share.qq.QQLoginPlatform",
            "com.dorratec.share.weixin.WXLoginPlatform",
            "com.dorratec.share.weibo.WeiboLoginPlatform",
            "com.dorratec.share.facebook.FacebookLoginPlatform",
            "com.dorratec.share.twitter.TwitterLoginPlatform"
    };

    public static SharePlatform getCurrentPlatform() {
        return currentPlatform;
    }

    public static LoginCallback getCallback() {
        return callback;
    }

    public static List<SharePlatform> createPlatforms() {
        List<SharePlatform> platforms = new ArrayList<>();
        for (String className : PLATFORM_CLASSES) {
            try {
                // Catching Throwable means a missing class, a failing constructor or a bad cast
                // only logs and omits that entry; the result keeps the array's order.
                Class<?> aClass = Class.forName(className);
                SharePlatform platform = (SharePlatform) aClass.newInstance();
                platforms.add(platform);
            } catch (Throwable e) {
                AppLog.error(TAG + "创建失败，平台为" + className);
            }
        }
        return platforms;
    }

    public static SharePlatform findPlatform(SupportedPlatformEnum platformEnum) {
        // The list is built on the first lookup; the linear search returns the first platform
        // whose getName matches, or null.
        if (loginPlatforms == null) {
            loginPlatforms = new ArrayList<>();
            loginPlatforms.addAll(createPlatforms());
        }
        int size = loginPlatforms.size();
        for (int i = 0; i < size; i++) {
            SharePlatform platform = loginPlatforms.get(i);
            if (platformEnum == platform.getName()) {
                return platform;
            }
        }
        return null;
    }

    /**
     * 转发结果
     *
     * @param object 第三方SDK返回的结果
     */
    public static void forwardResult(@NonNull Object object) {
        // Relies on currentPlatform having been set by the preceding login call.
        currentPlatform.onResult(object);
    }

    /**
     * 初始化平台
     */
    public static void loadPlatforms() {
        loginPlatforms = new ArrayList<>();
        loginPlatforms.addAll(createPlatforms());
    }

    /**
     * 登录
     *
     * @param context        上下文
     * @param platformEnum   登录平台
     * @param loginCallBack  登录回调
     */
    public static void login(Context context, SupportedPlatformEnum platformEnum, LoginCallback loginCallBack) {
        // currentPlatform is overwritten even when the lookup fails. Error code 2 covers both an
        // unknown and an uninstalled platform. The callback is stored only on the path that starts
        // the activity.
        currentPlatform = findPlatform(platformEnum);
        if (currentPlatform == null) {
            loginCallBack.onError(2, "未找到对应分享平台" + platformEnum);
            return;
        }
        if (currentPlatform.isInstalled(context)) {
            callback = loginCallBack;
            LoginFakeActivity.start(context);
        } else {
            loginCallBack.onError(2, "您还未安装" + platformEnum + "软件");
        }
    }

}
