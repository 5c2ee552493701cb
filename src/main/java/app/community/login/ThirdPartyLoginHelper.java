/*
 * Bridges the app's third-party login flow to the share library's login manager. login turns a
 * ThirdPlatform into the library's platform enum and starts the login from the topmost activity.
 * It relays the result to the listener: a success becomes AuthData, an error becomes a string
 * resource id, and a cancel becomes onCancel. Before that, platformFromResId lets a login screen
 * turn the tapped button's view id into a platform. The helper keeps no state.
 */
package app.community.login;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.community.R;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;

import thirdlogin.ThirdLoginSuccessListener;
import thirdlogin.ThirdLoginErrorListener;

import appstack.ActivityStack;

import app.callback2.LoginCallback;

import loginerror.LoginErrorCode;

import share2.LoginManager;

public class ThirdPartyLoginHelper implements ThirdLoginSuccessListener {
    public ThirdPartyLoginHelper() {
    }

    /**
     * Returns null for any view id other than the five login buttons, so QQ_ZONE and MOMENT are
     * never returned here.
     */
    public static ThirdPlatform platformFromResId(@IntegerRes int id) {
        ThirdPlatform platform = null;
        if (id == R.id.login_qq) {
            platform = ThirdPlatform.QQ;
        } else if (id == R.id.login_weibo) {
            platform = ThirdPlatform.WEIBO;
        } else if (id == R.id.login_twitter) {
            platform = ThirdPlatform.TWITTER;
        } else if (id == R.id.login_facebook) {
            platform = ThirdPlatform.FACEBOOK;
        } else if (id == R.id.login_weixin) {
            platform = ThirdPlatform.WE_CHAT;
        }
        return platform;
    }

    @Override
    public void login(@NonNull ThirdPlatform platform, @NonNull ThirdLoginErrorListener listener) {
        SupportedPlatformEnum supportedPlatformEnum = toSupportedPlatform(platform);
        // The library needs an activity, so the call uses whatever ActivityStack reports as
        // current at this moment. The callbacks below close over platform and
        // supportedPlatformEnum.
        LoginManager.login(ActivityStack.getInstance().currentActivity(), supportedPlatformEnum, new LoginCallback() {
            @Override
            public void onLogin(LoginUserInfo loginUserInfo) {
                AccountManager.AuthData data = new AccountManager.AuthData(
                      loginUserInfo.getOpenId(),
                      loginUserInfo.getAccessToken(),
                      loginUserInfo.getNickName(),
                      loginUserInfo.getAvatar(),
                      loginUserInfo.getGender()
                );
                // unionid is filled with the same open id that was passed as the first AuthData
                // argument.
                data.unionid = loginUserInfo.getOpenId();
                data.expires_at = loginUserInfo.getExpiresTime();
                listener.onSuccess(platform, data);
            }

            @Override
            public void onError(int code, String debugInfo) {
                listener.onError(getErrorMessageRes(supportedPlatformEnum, code));
            }

            @Override
            public void onCancel() {
                // Reports the cancel with code 0 and the platform's app name.
                listener.onCancel(0, platform.getAppName());
            }
        });
    }

    /**
     * Code 1 from Twitter yields 0, which is not a valid resource id. Code 2 yields a
     * platform-specific uninstalled message, with QQ zone sharing QQ's message and WeChat moments
     * sharing WeChat's. Everything else falls through to me_request_error, including code 2 on
     * UNKNOWN. Example: code 2 on WE_CHAT_MOMENTS returns me_wechat_uninstalled, and code 1 on QQ
     * returns me_request_error.
     */
    @StringRes
    public int getErrorMessageRes(SupportedPlatformEnum platform, @LoginErrorCode int code) {
        if (code == 1 && platform == SupportedPlatformEnum.TWITTER) {
            return 0;
        } else if (code == 2) {
            switch (platform) {
                case QQ_ZONE:
                case QQ: {
                    return R.string.me_qq_uninstalled;
                }
                case WE_CHAT_MOMENTS:
                case WE_CHAT: {
                    return R.string.me_wechat_uninstalled;
                }
                case SINA_WEIBO: {
                    return R.string.me_weibo_uninstalled;
                }
                case FACEBOOK: {
                    return R.string.me_facebook_uninstalled;
                }
                case TWITTER: {
                    return R.string.me_twitter_uninstalled;
                }
            }
        }

        return R.string.me_request_error;
    }

    /**
     * WEIBO becomes SINA_WEIBO and MOMENT becomes WE_CHAT_MOMENTS, and any unlisted platform
     * becomes UNKNOWN. A null platform would throw NullPointerException in the switch.
     */
    public final SupportedPlatformEnum toSupportedPlatform(ThirdPlatform platform) {
        SupportedPlatformEnum platformEnum;
        switch (platform) {
            case WE_CHAT: {
                platformEnum = SupportedPlatformEnum.WE_CHAT;
                break;
            }
            case MOMENT: {
                platformEnum = SupportedPlatformEnum.WE_CHAT_MOMENTS;
                break;
            }
            case WEIBO: {
                platformEnum = SupportedPlatformEnum.SINA_WEIBO;
                break;
            }
            case QQ: {
                platformEnum = SupportedPlatformEnum.QQ;
                break;
            }
            case QQ_ZONE: {
                platformEnum = SupportedPlatformEnum.QQ_ZONE;
                break;
            }
            case FACEBOOK: {
                platformEnum = SupportedPlatformEnum.FACEBOOK;
                break;
            }
            case TWITTER: {
                platformEnum = SupportedPlatformEnum.TWITTER;
                break;
            }
            default: {
                platformEnum = SupportedPlatformEnum.UNKNOWN;
                break;
            }
        }

        return platformEnum;
    }

    /**
     * Ignores its argument and builds the same stateless helper as the no-argument constructor.
     */
    public ThirdPartyLoginHelper(int unused) {
    }
}
