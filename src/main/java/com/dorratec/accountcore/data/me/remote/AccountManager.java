package com.dorratec.accountcore.data.me.remote;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dorratec.accountcore.data.api.AccountApi;
import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ClientInfo;
import com.dorratec.common.util.Devices;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import appcontext.AppContextHolder;

import app.net.ApiCallback;

import user.UserManager;

import account.AccountKeys;

/**
 * Static entry points for account requests. Each call is queued and returns at once, so results
 * only arrive through the callback. Where local checks exist, they fail through callback.onError
 * with codes 127, 125 or 10124 before any request is sent.
 */
public class AccountManager {

    @Keep
    public static class AuthData {
        // 用户授权唯一标识
        public String openid;
        // 凭证
        public String access_token;
        // 用户昵称
        public String nickname;
        // 头像
        public String avatar;
        // 性别
        public String sex;
        public String unionid;
        // 过期时间
        public long expires_at;

        /**
         * The no-argument constructor leaves every field null and expires_at at 0.
         */
        public AuthData() {
        }

        /**
         * @param open_id openid
         * @param token   access_token
         * @param name    nickname
         * @param avatar  avatar
         * @param gender  sex
         */
        public AuthData(String open_id, String token, String name, String avatar, String gender) {
            // This form never sets unionid or expires_at, so they stay null and 0.
            this.openid = open_id;
            this.access_token = token;
            this.nickname = name;
            this.avatar = avatar;
            this.sex = gender;
        }

        /**
         * @param open_id   openid
         * @param token     access_token
         * @param name      nickname
         * @param avatar    avatar
         * @param gender    sex
         * @param unionId   unionid
         * @param expiredAt expires_at
         */
        public AuthData(String open_id, String token, String name, String avatar, String gender,
                        String unionId, long expiredAt) {
            this.openid = open_id;
            this.access_token = token;
            this.nickname = name;
            this.avatar = avatar;
            this.sex = gender;
            this.unionid = unionId;
            this.expires_at = expiredAt;
        }

        /**
         * Gson leaves out null fields by default. The primitive expires_at is always written, for
         * example "expires_at":0 when it was never set.
         */
        public String toJsonString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }

    /**
     * 重置密码
     *
     * @param areaCode area_code
     * @param account  account
     * @param password password
     * @param vtoken   vtoken
     * @param callback result callback
     */
    public static void resetPassword(String areaCode, String account, String password, String vtoken, final ApiCallback<BaseEntity> callback) {
        // A non-empty area code means the account must be a phone number, and an empty one means
        // it must be an email address. Only the first failed check is reported, so an email with
        // area code "86" gives 127, not a password error. The callback must be non-null because
        // onError is called on it directly.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        } else if (!AccountKeys.isValidPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        // The phone or email check above must pass before the area code and account are combined
        // here.
        String accountKey = AccountKeys.buildAccount(areaCode, account);
        AccountApi.api.resetPassword(accountKey, password, vtoken)
                .enqueue(callback);
    }

    /**
     * 重置密码V2
     *
     * @param areaCode area_code
     * @param account  account
     * @param password password
     * @param code     code
     * @param callback result callback
     */
    public static void resetPasswordWithCode(String areaCode, String account, String password, String code, final ApiCallback<BaseEntity> callback) {
        // These checks match resetPassword. Only the endpoint and the final argument (a code
        // rather than a vtoken) differ.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        } else if (!AccountKeys.isValidPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        String accountKey = AccountKeys.buildAccount(areaCode, account);
        AccountApi.api.resetPassword2(accountKey, password, code)
                .enqueue(callback);
    }

    /**
     * 广告通知设置
     *
     * @param enabled  0 false/1 true
     * @param callback result callback
     */
    public static void setAdNotification(int enabled, final ApiCallback<BaseEntity> callback) {
        // Sends the token of the current session. enabled is sent as the number itself, 0 or 1.
        AccountApi.api.setAdnotification(UserManager.getInstance().getToken(), enabled)
                .enqueue(callback);
    }

    /**
     * 修改用户信息
     *
     * @param info     user info
     * @param callback result callback
     */
    public static void updateProfile(UserInfo info, final ApiCallback<UserInfo> callback) {
        // The sex value is sent as its string form, so 1 becomes "1".
        AccountApi.api.profileUpdate(UserManager.getInstance().getToken(), info.getAvatar(), info.getNickname(),
                info.getCountry(), info.getIntroduction(), info.getSex() + "")
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onError(Throwable e, int code, String errorMsg) {
                        // Unlike the methods that validate input, this one accepts a null
                        // callback.
                        if (callback != null) {
                            callback.onError(e, code, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The update response body is discarded. The profile is fetched again, so
                        // the caller gets a full UserInfo and the cached user is refreshed. This
                        // needs getUser() to be non-null when the update succeeds.
                        fetchProfile(UserManager.getInstance().getUser().getId(), callback);
                    }
                });
    }

    /**
     * 绑定账号
     *
     * @param token    tk
     * @param areaCode area_code
     * @param account  account
     * @param code     code
     * @param callback result callback
     */
    public static void bindAccount(String token, String areaCode, String account, String code, final ApiCallback<BaseEntity> callback) {
        // Same phone/email rule as resetPassword, but the error message is empty.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        AccountApi.api.bindAccount(AccountKeys.buildAccount(areaCode, account), code, token)
                .enqueue(callback);
    }

    /**
     * 第三方平台登录
     *
     * @param platform platform name
     * @param param    requires params
     * @param callback login result
     */
    public static void thirdPartyLogin(String platform, AuthData param, final ApiCallback<UserInfo> callback) {
        // The whole AuthData is sent as a single JSON string, so param must be non-null.
        AccountApi.api.sforeignlogin(platform, param.toJsonString())
                .enqueue(new UserInfoCallback(callback));

    }

    /**
     * 验证绑定
     *
     * @param areaCode area_code
     * @param account  account
     * @param code     code
     * @param callback result callback
     */
    public static void bindVerify(String areaCode, String account, String code, final ApiCallback<BaseEntity> callback) {
        // No local phone/email check is made here, so a malformed account only fails on the server
        // side.
        AccountApi.api.bindVerify(AccountKeys.buildAccount(areaCode, account), code)
                .enqueue(callback);
    }

    /**
     * Fill those empty fields with default value,
     * DO NOT fill all fields with default values
     *
     * @param userInfo original user
     * @return the same user, or null if it was null
     */
    public static UserInfo fillDefaults(UserInfo userInfo) {
        // Changes the given object in place rather than making a copy. Null or empty text fields
        // become "", and non-empty values stay as they are. For example, country null becomes ""
        // and city "Paris" stays "Paris".
        if (userInfo != null) {
            userInfo.setCountry(TextUtils.isEmpty(userInfo.getCountry()) ? "" : userInfo.getCountry());
            userInfo.setCity(TextUtils.isEmpty(userInfo.getCity()) ? "" : userInfo.getCity());
            userInfo.setIntroduction(TextUtils.isEmpty(userInfo.getIntroduction()) ?
                    "" : userInfo.getIntroduction());
            userInfo.setHobby(TextUtils.isEmpty(userInfo.getHobby()) ? "" : userInfo.getHobby());
            // A missing token falls back to the current session token, so a profile fetched
            // without one can still be used for later calls.
            userInfo.setToken(TextUtils.isEmpty(userInfo.getToken()) ?
                    UserManager.getInstance().getToken() : userInfo.getToken());
        }
        return userInfo;
    }

    /**
     * 以指定的IMEI来登录
     *
     * @param imei     device imei
     * @param callback login result
     */
    public static void loginByImei(String imei, final ApiCallback<UserInfo> callback) {
        AccountApi.api.loginByImei(imei).enqueue(new UserInfoCallback(callback));
    }

    /**
     * 以设备的IMEI来登录
     *
     * @param callback login result
     */
    public static void loginByDevice(ApiCallback<UserInfo> callback) {
        // The callback ends up wrapped twice, once here and once in loginByImei. fillDefaults
        // gives the same result on a second pass, so the user passed on is unchanged by the extra
        // wrap.
        loginByImei(Devices.getImei(AppContextHolder.getInstance().getContext()), new UserInfoCallback(callback));
    }

    /**
     * loginByImei for callers that hold a BaseNetCallback, with the app's install id standing for
     * the device id: a visitor login on this phone.
     */
    public static void loginWithInstallId(String installId, final app.errors.BaseNetCallback<UserInfo> callback) {
        loginByImei(installId, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(e, code, errorMsg);
                }
            }
        });
    }

    /**
     * fetchProfile for callers that hold a BaseNetCallback: the same request, with the answer handed
     * on to that callback.
     */
    public static void getUserInfo(int userId, final app.errors.BaseNetCallback<UserInfo> callback) {
        fetchProfile(userId, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(e, code, errorMsg);
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId   user id
     * @param callback result callback
     */
    public static void fetchProfile(int userId, final ApiCallback<UserInfo> callback) {
        AccountApi.api.profile(userId, UserManager.getInstance().getToken()).enqueue(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo user) {
                // Defaults are filled before caching, so the stored user and the one handed to the
                // caller are the same object.
                UserInfo info = fillDefaults(user);

                // only cache the profile of the logged-in user
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUser().getId() == userId &&
                        user.errcode == BaseEntity.CODE_SUCCESS) {
                    // A profile with a non-zero errcode, or one belonging to another user, is
                    // still passed on but never cached.
                    UserManager.getInstance().updateUserInfo(info);
                }

                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                if (callback != null) {
                    callback.onError(e, code, errorMsg);
                }
            }
        });
    }

    /**
     * 快速登录
     *
     * @param areaCode code
     * @param account  account
     * @param code     verification code
     * @param callback login result
     */
    public static void quickLogin(String areaCode, String account, String code,
                                  final ApiCallback<UserInfo> callback) {
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        AccountApi.api.quickLogin(AccountKeys.buildAccount(areaCode, account), code)
                .enqueue(new UserInfoCallback(callback));
    }

    /**
     * 发送验证码
     *
     * @param areaCode   code
     * @param account    account
     * @param challenge  challenge
     * @param validate   validate
     * @param seccode    seccode
     * @param checkExist whether to check that the account exists
     * @param sendExists send flag, '1' or '0'
     * @param callback   result callback
     */
    public static void sendVerifyCode(String areaCode, String account,
                                      String challenge, String validate, String seccode,
                                      boolean checkExist, boolean sendExists, final ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        // checkExist is sent as "Y"/"N" and sendExists as "1"/"0". The client info for this device
        // is sent with every request.
        AccountApi.api.sendvcode(AccountKeys.buildAccount(areaCode, account), ClientInfo.current(), challenge, validate,
                seccode, checkExist ? "Y" : "N", sendExists ? "1" : "0")
                .enqueue(callback);
    }

    /**
     * 注销，清除token
     */
    public static void logout() {
        // With no token there is nothing to end on the server, so no request is made. This method
        // only makes the server call and does not change local session state.
        String token = UserManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The result is ignored in both cases.
        AccountApi.api.logout(token).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // do nothing.
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                // do nothing.
            }
        });
    }

    /**
     * 发送重置密码验证码
     *
     * @param areaCode  code
     * @param account   account
     * @param challenge challenge
     * @param validate  validate
     * @param seccode   seccode
     * @param callback  result callback
     */
    public static void requestPasswordReset(String areaCode, String account,
                                            String challenge, String validate, String seccode,
                                            final ApiCallback<BaseEntity> callback) {
        // The checks match sendVerifyCode. Only the endpoint differs, and there are no existence
        // flags.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        }
        AccountApi.api.requestPasswordReset(
                AccountKeys.buildAccount(areaCode, account), ClientInfo.current(), challenge, validate, seccode
        ).enqueue(callback);
    }

    /**
     * @param areaCode area_code
     * @param account  account
     * @param password password
     * @param callback login result
     */
    public static void login(String areaCode, String account, String password, final ApiCallback<UserInfo> callback) {
        // No local checks are made here. Invalid accounts or passwords are reported only by the
        // server.
        AccountApi.api.login(AccountKeys.buildAccount(areaCode, account), password).enqueue(new UserInfoCallback(callback));
    }

    /**
     * 注册账号
     *
     * @param areaCode area_code
     * @param account  account
     * @param password password
     * @param vcode    verification token
     * @param markNews is mark news
     * @param callback result callback
     */
    public static void register(String areaCode, String account, String password, String vcode, boolean markNews,
                                final ApiCallback<BaseEntity> callback) {
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        } else if (!AccountKeys.isValidPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        // markNews is sent as 1 or 0.
        AccountApi.api.register(AccountKeys.buildAccount(areaCode, account), password, vcode, markNews ? 1 : 0)
                .enqueue(callback);
    }

    /**
     * 注册账号
     *
     * @param areaCode area_code
     * @param account  account
     * @param password password
     * @param vcode    sms code
     * @param markNews is mark news
     * @param callback result callback
     */
    public static void registerWithSmsCode(String areaCode, String account, String password, String vcode, boolean markNews,
                                           final ApiCallback<BaseEntity> callback) {
        // Identical to register except for the endpoint: vcode here is a code sent by SMS.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "Please enter valid phone number");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "Please enter valid email");
            return;
        } else if (!AccountKeys.isValidPassword(password)) {
            callback.onError(null, 10124, "Please enter password with 8-32 numeric character or letter");
            return;
        }
        AccountApi.api.register2(AccountKeys.buildAccount(areaCode, account), password, vcode, markNews ? 1 : 0)
                .enqueue(callback);
    }

    /**
     * request unbinding verify code
     *
     * @param token     token
     * @param usePhone  是否用手机接受验证码
     * @param challenge challenge
     * @param validate  validate
     * @param seccode   seccode
     * @param callback  result callback
     */
    public static void requestUnbindCode(String token, boolean usePhone,
                                         String challenge, String validate, String seccode,
                                         final ApiCallback<BaseEntity> callback) {
        // usePhone selects "2" and otherwise "1". removeBind and removeBindWithCode use the same
        // mapping.
        AccountApi.api.requestUnbindCode(token, usePhone ? "2" : "1", ClientInfo.current(),
                challenge, validate, seccode)
                .enqueue(callback);
    }

    /**
     * 验证验证码
     *
     * @param areaCode   code
     * @param account    account
     * @param code       verification code
     * @param checkExist whether to check that the account exists
     * @param callback   result callback
     */
    public static void verifyVCode(final String areaCode, final String account, final String code, final boolean checkExist,
                                   final ApiCallback<GetCodeEntity> callback) {
        // Failures report an empty message, as in bindAccount and quickLogin.
        if (!TextUtils.isEmpty(areaCode) && !AccountKeys.isValidPhone(account)) {
            callback.onError(null, 127, "");
            return;
        } else if (TextUtils.isEmpty(areaCode) && !AccountKeys.isValidEmail(account)) {
            callback.onError(null, 125, "");
            return;
        }
        AccountApi.api.verifyVCodeInner(AccountKeys.buildAccount(areaCode, account), code, checkExist ? "Y" : "N")
                .enqueue(callback);
    }

    /**
     * sm login
     *
     * @param token    token
     * @param sid      sm_sid
     * @param callback result callback
     */
    public static void smLogin(final String token, final String sid, final ApiCallback<BaseEntity> callback) {
        AccountApi.api.smLogin(token, sid).enqueue(callback);
    }

    @Keep
    public static class ThirdBindData {
        public String token;
        public String platform;
        public AuthData authData;

        public ThirdBindData(String token, String platform, AuthData authData) {
            this.token = token;
            this.platform = platform;
            this.authData = authData;
        }
    }

    /**
     * 绑定第三方账号
     *
     * @param token    tk
     * @param platform platform name
     * @param authData param
     * @param callback result callback
     */
    public static void bindThird(final String token, final String platform, final AuthData authData, final ApiCallback<BaseEntity> callback) {
        AccountApi.api.bindThird(new ThirdBindData(token, platform, authData)).enqueue(callback);
    }

    /**
     * 注销申请撤销
     *
     * @param cancelKey cancel key
     * @param callback  callback
     */
    public static void cancelCancellation(String cancelKey, ApiCallback<BaseEntity> callback) {
        AccountApi.api.cancelCancellation(cancelKey).enqueue(callback);
    }

    /**
     * 返回一个忽略结果的回调
     *
     * @return 空回调
     */
    public static ApiCallback<BaseEntity> emptyCallback() {
        // A new instance is returned on each call. It is meant for requests whose outcome is not
        // needed.
        return new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity response) {

            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {

            }
        };
    }

    /**
     * 包装回调，将返回的用户信息自动设置默认值
     *
     * @param callback result callback
     * @return 填充默认值后再回调的包装
     */
    public static ApiCallback<UserInfo> wrapUserInfoCallback(ApiCallback<UserInfo> callback) {
        // The returned callback fills defaults on success and expected-error bodies before passing
        // them to the given callback.
        return new UserInfoCallback(callback);
    }

    /**
     * get third bind list
     *
     * @param token    token
     * @param callback callback
     */
    public static void fetchThirdBindList(String token, ApiCallback<DataListEntity<BindThirdEntity>> callback) {
        AccountApi.api.bindThirdList(token).enqueue(callback);
    }

    /**
     * init password
     *
     * @param password password
     * @param token    token
     * @param callback callback
     */
    public static void initPassword(String password, String token, ApiCallback<BaseEntity> callback) {
        AccountApi.api.initPassword(password, token).enqueue(callback);
    }

    /**
     * remove bind  phone/email
     *
     * @param usePhone 是否用手机接受验证码
     * @param token    token
     * @param callback callback
     */
    public static void removeBind(boolean usePhone, String token, ApiCallback<BaseEntity> callback) {
        // Unlike removeBindWithCode, no verification code is sent.
        AccountApi.api.removeBind(usePhone ? "2" : "1", token).enqueue(callback);
    }

    /**
     * remove bind  phone/email
     *
     * @param token    token
     * @param usePhone 是否用手机接受验证码
     * @param code     verify code
     * @param callback callback
     */
    public static void removeBindWithCode(String token, boolean usePhone, String code, ApiCallback<BaseEntity> callback) {
        AccountApi.api.removeBindWithCode(token, usePhone ? "2" : "1", code).enqueue(callback);
    }

    /**
     * remove third-party bind
     *
     * @param value    bind id
     * @param token    token
     * @param callback callback
     */
    public static void removeThird(int value, String token, ApiCallback<BaseEntity> callback) {
        // value is the bind id from the third-party bind list.
        AccountApi.api.removeThird(value, token).enqueue(callback);
    }

    public static void requestCancellationUrl(String token, String language, ApiCallback<AccountCancellationEntity> callback) {
        // The language is passed through unchanged with the token.
        AccountApi.api.requestAccountCancellationUrl(token, language).enqueue(callback);
    }
}
