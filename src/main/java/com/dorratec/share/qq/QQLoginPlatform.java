/*
 * Runs QQ login through the Tencent SDK and turns the outcome into a LoginUserInfo. share stores
 * the caller's callback, lazily creates one listener and one Tencent instance, and starts login.
 * The host must forward activity results to onActivityResult so the SDK can deliver the outcome to
 * QQLoginListener. On success the listener reads the token fields, fetches the profile through
 * QQServiceApi and reports the merged result. Error code 1 covers parsing and network failures,
 * and code 5 covers SDK errors.
 */
package com.dorratec.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;
import com.dorratec.share.qq.api.QQServiceApi;
import com.dorratec.share.qq.data.QQUserInfo;

import share.ShareContext;

import app.callback2.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.SharePlatform;

public class QQLoginPlatform implements SharePlatform {

    public LoginCallback callback;
    public Tencent tencent;
    public QQLoginListener listener;

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.QQ;
    }

    @Override
    public void share(Activity activity, @NonNull LoginCallback l) {
        // Overwritten on every call, so an earlier login still in flight reports to the newest
        // callback.
        this.callback = l;
        if (null == listener) {
            listener = new QQLoginListener();
        }
        if (null == tencent) {
            tencent = Tencent.createInstance(ShareContext.qqConfig.getAppId(), ShareContext.context);
        }
        tencent.login(activity, "all", listener);
    }

    public class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            try {
                // The SDK's result must be a JSON object. If access_token, openid or expires_in is
                // missing, a JSONException is thrown and error 1 is reported without any profile
                // request.
                JSONObject jsonObj = (JSONObject) response;
                final String accessToken = jsonObj.getString("access_token");
                final String openId = jsonObj.getString("openid");
                final long expires_in = jsonObj.getLong("expires_in");
                // The profile request is asynchronous; onResponse combines the final values
                // captured here with the profile fields.
                QQServiceApi.api.getQQUserInfo(accessToken, ShareContext.qqConfig.getAppId(),openId).enqueue(new Callback<QQUserInfo>() {
                    @Override
                    public void onResponse(@NonNull Call<QQUserInfo> call, @NonNull Response<QQUserInfo> response) {
                        QQUserInfo userInfo = response.body();
                        // Retrofit gives a null body for non-success HTTP statuses, so those
                        // report error 1 instead of a partial user.
                        if (null != userInfo) {
                            LoginUserInfo loginUserInfo = new LoginUserInfo();
                            loginUserInfo.setAccessToken(accessToken);
                            loginUserInfo.setOpenId(openId);
                            loginUserInfo.setExpiresTime(expires_in);
                            loginUserInfo.setGender(userInfo.getGender());
                            loginUserInfo.setAvatar(userInfo.getAvatar());
                            loginUserInfo.setNickName(userInfo.getNickName());
                            callback.onSuccess(loginUserInfo);
                        } else {
                            callback.onError(1, "QQ登录获取个人信息解析数据出错:body=null");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<QQUserInfo> call, @NonNull Throwable t) {
                        callback.onError(1, "QQ登录获取个人信息出错：:" + t.getMessage());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(1, "QQ登录解析数据出错" + e.getMessage());
            }
        }

        @Override
        public void onError(UiError uiError) {
            callback.onError(5, uiError.toString());
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }

        @Override
        public void onWarning(int i) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录的请求码
        if (requestCode == 11101) {
            // Other request codes are ignored, so their results never reach this listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public boolean isInstalled(Context context) {
        // Uses the same lazily created instance as share, so calling this first doesn't produce a
        // second instance.
        if (null == tencent) {
            tencent = Tencent.createInstance(ShareContext.qqConfig.getAppId(), ShareContext.context);
        }
        return tencent.isQQInstalled(context);
    }
}
