/*
 * Builds a share payload from a community ShareInfo, passes it to ShareManager for one named
 * platform, and turns the platform callback into a ShareResultListener call. share() resolves the
 * platform name and copies content, image, target URL and app name into the share library's
 * ShareInfo. It then falls back to a default title when the content is empty and picks video or
 * webpage mode from the file URL. Apart from the lazily created singleton, the helper keeps no
 * state, so one instance serves all callers.
 */
package community.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.share.common.constant.SupportedPlatformEnum;

import callback.ShareCallback;
import share.constant.ShareErrorCode;

import share2.ShareManager;

public class ShareHelper {

    /**
     * Volatile so that, under the double-checked lock in getInstance, other threads see a fully
     * constructed instance.
     */
    public static volatile ShareHelper instance;

    public ShareHelper() {
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * context must be an Activity because it is cast for ShareManager; any other Context throws
     * ClassCastException only after the payload is built. listener must be non-null, since every
     * callback path calls it.
     */
    public void share(@NonNull Context context,
                      String platName,
                      ShareInfo shareInfo,
                      ShareResultListener listener) {

        // A null or unrecognised name becomes UNKNOWN here instead of failing.
        final SupportedPlatformEnum platform = platformFromName(platName);

        com.dorratec.share.common.data.ShareInfo share = new com.dorratec.share.common.data.ShareInfo();

        String content = shareInfo.getShareContent();
        share.setTitleOrContent(content);

        String imgUrl = shareInfo.getSmallImgUrl();
        // Only http or https URLs are sent as image URLs; anything else, including null or empty,
        // is passed on as a local path.
        if (isHttpUrl(imgUrl)) {
            share.setImageUrl(imgUrl);
        } else {
            share.setImagePath(imgUrl);
        }

        share.setTargetUrl(shareInfo.getPostUrl());
        share.setAppName(ResourceUtils.getString(context, R.string.app_name));
        share.setSummaryAndDesc(ResourceUtils.getResourceString(context.getResources(), R.string.share_content));

        // This runs after the content is copied, so a null or empty share content falls back to
        // the share_title string.
        if (TextUtils.isEmpty(share.getTitleAndContent())) {
            share.setTitleOrContent(ResourceUtils.getResourceString(context.getResources(), R.string.share_title));
        }

        // Only the mode depends on the file URL; the image and target URL set above are kept in
        // both cases.
        if (FileUtils2.isVideoFile(shareInfo.getFileUrl())) {
            share.shareVideo();
        } else {
            share.shareWebpage();
        }

        ShareManager.share((Activity) context, platform, share, new ShareCallback() {
            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(int code, String msg) {
                // Code 3 is reported as a dismissal, so no error string is looked up for it.
                if (code == 3) {
                    listener.onDismiss();
                } else {
                    listener.onError(errorStringResFor(platform, code));
                }

            }
        });
    }

    public final boolean isHttpUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Matching is case-sensitive, so "WeChat" maps to WE_CHAT but "wechat" falls to UNKNOWN; all
     * other keys are lowercase.
     */
    public final SupportedPlatformEnum platformFromName(String platName) {
        if (platName == null) {
            return SupportedPlatformEnum.UNKNOWN;
        }
        switch (platName) {
            case "WeChat":
                return SupportedPlatformEnum.WE_CHAT;
            case "moment":
                return SupportedPlatformEnum.WE_CHAT_MOMENTS;
            case "qq":
                return SupportedPlatformEnum.QQ;
            case "qq_zone":
                return SupportedPlatformEnum.QQ_ZONE;
            case "weibo":
                return SupportedPlatformEnum.SINA_WEIBO;
            case "facebook":
                return SupportedPlatformEnum.FACEBOOK;
            case "twitter":
                return SupportedPlatformEnum.TWITTER;
            default:
                return SupportedPlatformEnum.UNKNOWN;
        }
    }

    /**
     * Only code 2 gets a platform-specific uninstalled string; every other code, and code 2 for
     * UNKNOWN, gives me_request_error. For example, (QQ_ZONE, 2) gives me_qq_uninstalled and (QQ,
     * 1) gives me_request_error.
     */
    @StringRes
    public final int errorStringResFor(SupportedPlatformEnum platform,@ShareErrorCode int code){
        if (code == 2) {
            switch (platform) {
                case WE_CHAT:
                case WE_CHAT_MOMENTS:
                    return R.string.me_wechat_uninstalled;
                case QQ:
                case QQ_ZONE:
                    return R.string.me_qq_uninstalled;
                case FACEBOOK:
                    return R.string.me_facebook_uninstalled;
                case TWITTER:
                    return R.string.me_twitter_uninstalled;
                case SINA_WEIBO:
                    return R.string.me_weibo_uninstalled;
                default:
                    break;
            }
        }
        return R.string.me_request_error;
    }

    /**
     * Used by getInstance; it does the same as the no-argument constructor.
     */
    public ShareHelper(int i) {
    }

    /**
     * Receives the outcome of share() as translated from ShareCallback: onDismiss stands for error
     * code 3, and onError carries a string resource id instead of the raw code.
     */
    public interface ShareResultListener {
        void onComplete();

        void onCancel();

        void onDismiss();

        void onError(@StringRes int strId);
    }
}
