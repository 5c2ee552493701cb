/*
 * Turns the app's share data into the share library's request for one platform, sends it to
 * ShareManager and reduces the library's outcome to ShareCallback calls. A platform key string is
 * first mapped to SupportedPlatformEnum. Then the text, image source, link, app name and share
 * mode are chosen per platform, and error codes become string resource ids. One shared instance is
 * created lazily, using double-checked locking on a volatile field.
 */
package app.share4;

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

import app.callback2.TaskCallback;

import share.constant.ShareErrorCode;

import share2.ShareManager;

public class SharePlatformHelper {
    public static volatile SharePlatformHelper instance;

    public static SharePlatformHelper getInstance() {
        if (instance == null) {
            synchronized (SharePlatformHelper.class) {
                if (instance == null) {
                    instance = new SharePlatformHelper();
                }
            }
        }
        return instance;
    }

    /**
     * shareToPlatform reports through onCancel2, onError2 and onComplete2. onError2 carries a
     * string resource id rather than text.
     */
    public interface ShareCallback {
        void onDismiss();

        void onError2(@StringRes int errorMsg);

        void onCancel2();

        void onComplete2();
    }

    public final SupportedPlatformEnum parsePlatform(String shareMedia) {
        // Keys are matched case-sensitively, so "wechat" or "Twitter" give UNKNOWN, as do null and
        // any unlisted key.
        if (shareMedia == null) return SupportedPlatformEnum.UNKNOWN;
        switch (shareMedia) {
            case "WeChat":
                return SupportedPlatformEnum.WE_CHAT;
            case "moment":
                return SupportedPlatformEnum.WE_CHAT_MOMENTS;
            case "twitter":
                return SupportedPlatformEnum.TWITTER;
            case "qq":
                return SupportedPlatformEnum.QQ;
            case "weibo":
                return SupportedPlatformEnum.SINA_WEIBO;
            case "facebook":
                return SupportedPlatformEnum.FACEBOOK;
            case "qq_zone":
                return SupportedPlatformEnum.QQ_ZONE;
            default:
                return SupportedPlatformEnum.UNKNOWN;
        }
    }

    public void shareToPlatform(@NonNull Context context, String shareMedia, ShareInfo shareInfo, ShareCallback callback) {
        SupportedPlatformEnum platform = parsePlatform(shareMedia);

        final com.dorratec.share.common.data.ShareInfo shareInstanceInfo = new com.dorratec.share.common.data.ShareInfo();
        if (SupportedPlatformEnum.SINA_WEIBO == platform ||
                SupportedPlatformEnum.TWITTER == platform) {//新浪微博和twitter 分享内容附带链接地址
            // For example, content "Nice" and post URL U give the text "Nice U".
            shareInstanceInfo.setTitleOrContent(shareInfo.getShareContent() + ' ' + shareInfo.getPostUrl());
        } else {
            shareInstanceInfo.setTitleOrContent(shareInfo.getShareContent());
        }
        // An http or https address is passed as a remote image URL. Anything else, including null
        // or empty, is set as a local image path.
        boolean httpUrl = isHttpUrl(shareInfo.getSmallImgUrl());
        if (httpUrl) {
            shareInstanceInfo.setImageUrl(shareInfo.getSmallImgUrl());
        } else {
            shareInstanceInfo.setImagePath(shareInfo.getSmallImgUrl());
        }
        shareInstanceInfo.setTargetUrl(shareInfo.getPostUrl());
        shareInstanceInfo.setAppName(ResourceUtils.getString(context, R.string.app_name));
        shareInstanceInfo.setSummaryAndDesc(ResourceUtils.getString(context, R.string.share_content));

        // This fallback title can apply only to the platforms that do not append the link, because
        // the appended text always contains at least the space.
        if (TextUtils.isEmpty(shareInstanceInfo.getTitleAndContent())) {
            shareInstanceInfo.setTitleOrContent(ResourceUtils.getString(context, R.string.share_title));
        }

        // Mode precedence is as follows. SINA_WEIBO always shares an image, then the shareImage
        // flag decides. For WE_CHAT and WE_CHAT_MOMENTS without that flag, a video is shared if
        // the file exists, otherwise a web page. Other platforms keep whatever mode the request
        // object starts with.
        if (SupportedPlatformEnum.SINA_WEIBO == platform) {
            shareInstanceInfo.shareImage();
        } else if (shareInfo.isShareImage()) {
            shareInstanceInfo.shareImage();
        } else if (SupportedPlatformEnum.WE_CHAT == platform || SupportedPlatformEnum.WE_CHAT_MOMENTS == platform) {
            if (FileUtils2.isFileExists(shareInfo.getFileUrl())) {
                shareInstanceInfo.shareVideo();
            } else {
                shareInstanceInfo.shareWebpage();
            }
        }

        // The context must be an Activity here; any other Context fails the cast with a
        // ClassCastException.
        ShareManager.share((Activity) context, platform, shareInstanceInfo, new TaskCallback() {
            @Override
            public void onError(int errCode, String detailMsg) {
                // Error code 3 is reported as a cancel instead of an error; every other code goes
                // through getShareErrorMessage.
                if (errCode == 3) {
                    callback.onCancel2();
                } else {
                    callback.onError2(getShareErrorMessage(platform, errCode));
                }
            }

            @Override
            public void onCancel() {
                callback.onCancel2();
            }

            @Override
            public void onComplete() {
                callback.onComplete2();
            }
        });
    }

    public final boolean isHttpUrl(String urlText) {
        boolean httpUrl;
        if (TextUtils.isEmpty(urlText)) {
            httpUrl = false;
        } else {
            httpUrl = urlText.startsWith("http://") || urlText.startsWith("https://");
        }
        return httpUrl;
    }

    public final @StringRes
    int getShareErrorMessage(SupportedPlatformEnum platform, @ShareErrorCode int code) {
        // Only code 2 gets a platform-specific message. Every other code, and UNKNOWN with code 2,
        // falls back to me_request_error.
        if (code != 2) {
            return R.string.me_request_error;
        }
        switch (platform) {
            case FACEBOOK:
                return R.string.me_facebook_uninstalled;
            case QQ:
            case QQ_ZONE:
                return R.string.me_qq_uninstalled;
            case TWITTER:
                return R.string.me_twitter_uninstalled;
            case WE_CHAT:
            case WE_CHAT_MOMENTS:
                return R.string.me_wechat_uninstalled;
            case SINA_WEIBO:
                return R.string.me_weibo_uninstalled;
            default:
                return R.string.me_request_error;
        }
    }
}
