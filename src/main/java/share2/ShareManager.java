/*
 * Routes a share request to one of several reflectively loaded platform handlers and reports the
 * outcome through a ShareCallback. share wraps the caller's callback so that results arrive on the
 * main thread. shareInternal folds WeChat Moments into WeChat and picks a content type. It then
 * either stores the info and callback in static fields and starts ShareFakeActivity, or calls
 * dispatchShare directly. dispatchShare validates the request, records the chosen handler in
 * currentPlatform, and calls the handler; onActivityResult and onDestroy act on that record.
 */
package share2;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.share.common.activity.ShareFakeActivity;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import app.log.AppLog;
import callback.ShareCallback;
import share.ShareContext;
import share.ShareHandler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 一个简单易用的分享类
 * 使用时，首先要调用static方法{@link #initPlatforms}
 * 用于初始化所有可能支持的平台。
 * 然后就可以调用{@link #share(Activity, SupportedPlatformEnum, ShareInfo, ShareCallback)}
 * 方法进行分享了。
 * <p>
 * 现在的分享类型有三种。
 * 1. 分享图片
 * 2. 分享视频
 * 3. 分享网页分片（网页地址+标题）
 */

public class ShareManager {
    public static final String TAG = "ShareManager";
    /**
     * Content-type tags matched by dispatchShare's switch; shareWithType callers must pass one of
     * these.
     */
    public static final String WEBPAGE = "WEBPAGE";
    public static final String VIDEO = "VIDEO";
    public static final String IMAGE = "IMAGE";

    public static List<ShareHandler> platforms;
    public static ShareHandler currentPlatform;

    /**
     * Filled by shareInternal for the ShareFakeActivity path; shareWithType reuses this info.
     */
    public static ShareInfo shareInfo;
    public static ShareCallback callback;
    public static ShareCallback getCallback() {
        return callback;
    }


    public static final String[] PLATFORM_CLASSES = new String[] {
        "com.dorratec.share.qq.QQSharePlatform",
        "com.dorratec.share.qq.QZoneSharePlatform",
        "com.dorratec.share.weixin.WXSharePlatform",
        "com.dorratec.share.weibo.WeiboSharePlatform",
        "com.dorratec.share.twitter.TwitterSharePlatform",
        "com.dorratec.share.facebook.FacebookSharePlatform"

    };

    /**
     * Loads each name with Class.forName and instantiates it; any Throwable, such as a missing
     * class, logs the name and omits it while keeping array order.
     */
    public static List<ShareHandler> createPlatforms() {
        List<ShareHandler> platforms = new ArrayList<>();
        for (String className : PLATFORM_CLASSES) {
            try {
                Class<?> aClass = Class.forName(className);
                ShareHandler platform = (ShareHandler) aClass.newInstance();
                platforms.add(platform);
            } catch (Throwable e) {
                AppLog.error(TAG + "创建失败，平台为" + className);
            }
        }
        return platforms;
    }

    /**
     * Builds the list on first use, then returns the first handler whose getName equals the enum,
     * or null.
     */
    public static ShareHandler findPlatform(SupportedPlatformEnum platformEnum) {
        if (platforms == null) {
            platforms = new ArrayList<>();
            platforms.addAll(createPlatforms());
        }
        int size = platforms.size();
        for (int i = 0; i < size; i++) {
            ShareHandler platform = platforms.get(i);
            if (platformEnum == platform.getName()) {
                return platform;
            }
        }
        return null;
    }

    public static String contentType(SupportedPlatformEnum platform, ShareInfo info) {
        // Weibo always gets IMAGE. WeChat and Moments get VIDEO only when isShareVideo is true,
        // and everything else gets WEBPAGE. Example: QQ with a video still yields WEBPAGE.
        if (platform == SupportedPlatformEnum.SINA_WEIBO) {
            return IMAGE;
        }
        if ((platform == SupportedPlatformEnum.WE_CHAT || platform == SupportedPlatformEnum.WE_CHAT_MOMENTS) && info.isShareVideo()) {
            return VIDEO;
        }
        return WEBPAGE;
    }

    /**
     * 取消当前平台的分享，在当前Activity的onDestroy中调用
     */
    public static void onDestroy() {
        currentPlatform.cancel();
    }

    /**
     * 初始化所有平台
     */
    public static void initPlatforms() {
        // Replaces any list built earlier by findPlatform with fresh instances.
        platforms = new ArrayList<>();
        platforms.addAll(createPlatforms());
        int length = platforms.size();
        for (int i = 0; i < length; i++) {
            platforms.get(i).release();
        }
    }

    /**
     * Forwards to the handler recorded by the last dispatchShare.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        currentPlatform.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 确定分享内容是视频、网页还是图文，如果需要强制分享指定类型，使用{@link #shareWithType(Activity, SupportedPlatformEnum, String, ShareCallback)}
     *
     * @param activity         发出分享的Activity
     * @param supportedPlatformEnum 分享的平台类型，参照{@link SupportedPlatformEnum}
     * @param shareInfo        分享的内容，参照{@link ShareInfo}
     * @param shareCallBack    分享回调接口，不能为空，实现了三个方法：分享失败、分享被取消和分享完成。
     */
    public static void share(final Activity activity, SupportedPlatformEnum supportedPlatformEnum, ShareInfo shareInfo, final ShareCallback shareCallBack) {
        // 对外提供的回调回到主线程。
        ShareCallback callback = new ShareCallback() {

            @Override
            public void onError(int reason, String message) {
                // Completable.complete() finishes at once, and observeOn moves doOnComplete onto
                // the main looper. The caller's callback therefore runs on the main thread even
                // when a handler reports from another thread.
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> shareCallBack.onError(reason, message)).subscribe();
            }

            @Override
            public void onCancel() {
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(shareCallBack::onCancel).subscribe();
            }

            @Override
            public void onComplete() {
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(shareCallBack::onComplete).subscribe();
            }
        };
        shareInternal(activity, supportedPlatformEnum, shareInfo, callback);
    }

    /**
     * 指定分享内容类型，使用之前保存的分享内容。
     * 如果不确定分享内容是视频、网页还是图片，可以使用{@link #share(Activity, SupportedPlatformEnum, ShareInfo, ShareCallback)}
     *
     * @param activity         发出分享的Activity
     * @param supportedPlatformEnum 分享的平台类型，参照{@link SupportedPlatformEnum}
     * @param shareTypeEnum    指定分享的类型：IMAGE、VIDEO 或 WEBPAGE
     * @param shareCallBack    分享回调接口，不能为空，实现了三个方法：分享失败、分享被取消和分享完成。
     */
    public static void shareWithType(Activity activity,
                                     SupportedPlatformEnum supportedPlatformEnum,
                                     String shareTypeEnum,
                                     ShareCallback shareCallBack) {
        // Uses the static shareInfo stored by an earlier shareInternal call and passes the
        // callback as given, without share's main-thread wrapping; if no info was stored,
        // dispatchShare reports code 0.
        dispatchShare(activity, supportedPlatformEnum, shareTypeEnum, shareInfo, shareCallBack);
    }

    /**
     * 根据平台和分享内容确定分享类型后分享，部分平台经由{@link ShareFakeActivity}中转。
     *
     * @param activity         发出分享的Activity
     * @param supportedPlatformEnum 分享的平台类型，参照{@link SupportedPlatformEnum}
     * @param shareInfo        分享的内容，参照{@link ShareInfo}
     * @param shareCallBack    分享回调接口，不能为空，实现了三个方法：分享失败、分享被取消和分享完成。
     */
    public static void shareInternal(final Activity activity, SupportedPlatformEnum supportedPlatformEnum, ShareInfo shareInfo, final ShareCallback shareCallBack) {
        // Moments is sent as WeChat with the comment flag set on the info, so contentType and
        // findPlatform both see WE_CHAT.
        if (SupportedPlatformEnum.WE_CHAT_MOMENTS == supportedPlatformEnum) {
            supportedPlatformEnum = SupportedPlatformEnum.WE_CHAT;
            shareInfo.setShareWeChatComment(true);
        }
        String shareType = contentType(supportedPlatformEnum, shareInfo);
        // These five platforms start ShareFakeActivity with the info and callback left in static
        // fields; any other platform, such as WeChat, is dispatched right here.
        if (SupportedPlatformEnum.SINA_WEIBO == supportedPlatformEnum || SupportedPlatformEnum.QQ == supportedPlatformEnum || SupportedPlatformEnum.QQ_ZONE == supportedPlatformEnum || SupportedPlatformEnum.TWITTER == supportedPlatformEnum || SupportedPlatformEnum.FACEBOOK == supportedPlatformEnum) {
            ShareManager.shareInfo = shareInfo;
            ShareManager.callback = shareCallBack;
            ShareFakeActivity.start(activity, supportedPlatformEnum, shareType);
        } else {
            dispatchShare(activity, supportedPlatformEnum, shareType, shareInfo, shareCallBack);
        }
    }

    public static void dispatchShare(Activity activity, SupportedPlatformEnum supportedPlatformEnum, String shareType, ShareInfo shareInfo, ShareCallback shareCallBack) {
        // The checks run in this order and each one ends the share. Missing info and an
        // uninitialized ShareContext report code 0; an unknown or uninstalled platform reports
        // code 2.
        if (shareInfo == null) {
            shareCallBack.onError(0, "入参ShareInfo不能为空");
            return;
        }
        // 确保工具类完成初始化
        if (!ShareContext.isInitialized()) {
            shareCallBack.onError(0, "ShareInitManager未初始化");
            return;
        }
        // currentPlatform is set before the install check, so onDestroy and onActivityResult
        // target it even if the share then fails.
        currentPlatform = findPlatform(supportedPlatformEnum);
        if (currentPlatform == null) {
            shareCallBack.onError(2, "未找到对应分享平台" + supportedPlatformEnum);
            return;
        }
        boolean installed = currentPlatform.isInstalled(activity);
        if (!installed) {
            shareCallBack.onError(2, "您还未安装" + supportedPlatformEnum + "软件");
            return;
        }
        switch (shareType) {
            case IMAGE:
                currentPlatform.shareImage(activity, shareInfo, shareCallBack);
                break;
            case VIDEO:
                currentPlatform.share(activity, shareInfo, shareCallBack);
                break;
            case WEBPAGE:
                currentPlatform.shareVideo(activity, shareInfo, shareCallBack);
                break;
            // Any tag other than the three constants reports code 0, with the tag in the message.
            default:
                shareCallBack.onError(0, "请选择正确的分享类型，当前类型为" + shareType);
        }
    }


}
