/*
 * Runs a third-party login when the user picks a platform. The platform is mapped to the sharing
 * library's enum, ThirdLoginManager performs the authorization, and the outcome is reported back
 * through the given ThirdLoginCallback. On success, the library's AuthData fields are copied into
 * an AccountManager.AuthData. On error, the user sees a message or a toast.
 */
package app.login;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountui.R;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.zyshare.base.IThirdLogManager;
import com.dorratec.zyshare.base.data.AuthData;
import com.dorratec.zyshare.constant.ErrorCode;
import com.dorratec.zyshare.impl.ThirdLoginManager;

import thirdlogin.callback.ThirdLoginCallback;
import thirdlogin.callback.ThirdPlatformSelectListener;

public class ThirdLoginHandler implements ThirdPlatformSelectListener {
    @Override
    public void onPlatformSelected(@NonNull ThirdPlatform platform, @NonNull ThirdLoginCallback callback) {
        ThirdLoginManager.getInstance().login(toSupportedPlatform(platform), new IThirdLogManager.OnAuthCallback() {
            @Override
            public void onAuthSuccess(final AuthData data) {
                // Passes the original platform, not the mapped enum, together with openid,
                // accessToken, nickname, avatar and sex in that order.
                callback.onLoginSuccess(platform, new AccountManager.AuthData(data.openid, data.accessToken, data.nickname, data.avatar, data.sex));
            }

            @Override
            public void onAuthError(@ErrorCode final int errorCode) {
                // 2: the platform's app is not installed
                if (errorCode == 2) {
                    // The message names the platform's app. Any other error code gets the generic
                    // set_bind_failed toast.
                    callback.showMessage(R.string.share_app_uninstalled, platform.getAppName());
                } else {
                    callback.showToast(R.string.set_bind_failed);
                }
            }
        });
    }

    public final SupportedPlatformEnum toSupportedPlatform(ThirdPlatform platform) {
        // Starts as UNKNOWN, so any case that does not assign a value returns UNKNOWN, such as
        // KWAI_UPLOAD or an unlisted constant. For example, MOMENT becomes WE_CHAT_MOMENTS and
        // WEIBO becomes SINA_WEIBO. A null platform makes the switch throw NullPointerException.
        SupportedPlatformEnum shareSource = SupportedPlatformEnum.UNKNOWN;
        switch (platform) {
            case WE_CHAT: {
                shareSource = SupportedPlatformEnum.WE_CHAT;
                break;
            }
            case MOMENT: {
                shareSource = SupportedPlatformEnum.WE_CHAT_MOMENTS;
                break;
            }
            case WEIBO: {
                shareSource = SupportedPlatformEnum.SINA_WEIBO;
                break;
            }
            case QQ: {
                shareSource = SupportedPlatformEnum.QQ;
                break;
            }
            case QQ_ZONE: {
                shareSource = SupportedPlatformEnum.QQ_ZONE;
                break;
            }
            case FACEBOOK: {
                shareSource = SupportedPlatformEnum.FACEBOOK;
                break;
            }
            case TWITTER: {
                shareSource = SupportedPlatformEnum.TWITTER;
                break;
            }
            case KWAI_UPLOAD: {
                break;
            }
            default:
                break;
        }
        return shareSource;
    }
}
