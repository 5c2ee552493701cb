/*
 * Logs in through the Weibo SDK and fetches the user's profile. share() stores the listener and
 * activity, then asks WeiboManager's IWBAPI to authorize. On completion, the uid and access token
 * go to WeiBoServiceApi, and the reply is merged with the token into a LoginUserInfo. The host
 * activity must forward its results to onActivityResult so the SDK can deliver the authorization
 * callback.
 */
package com.dorratec.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.weibo.WeiboManager;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;
import com.dorratec.share.weibo.api.WeiBoServiceApi;

import app.callback2.LoginCallback;

import weibomodel.WeiboUserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.SharePlatform;

public class WeiboLoginPlatform implements SharePlatform {

    private LoginCallback listener;
    /**
     * Stored by share() and reused when activity results are forwarded to the SDK.
     */
    private Activity activity;

    @Override
    public void onResult(Object result) {
        // do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while WeiboManager has no API object are dropped instead of
        // forwarded.
        IWBAPI wbAPI = WeiboManager.InstanceHolder.instance.getWbApi();
        if (wbAPI != null) {
            wbAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void share(Activity activity, @NonNull LoginCallback listener) {
        this.listener = listener;
        this.activity = activity;

        WeiboManager.InstanceHolder.instance.getWbApi().authorize(this.activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                fetchUserInfo(oauth2AccessToken);
            }

            @Override
            public void onError(UiError error) {
               // SDK errors are reported with code 5 and the UiError's text; a cancellation goes
               // to onCancel, not onError.
               WeiboLoginPlatform.this.listener.onError(5, error.toString());
            }

            @Override
            public void onCancel() {
                WeiboLoginPlatform.this.listener.onCancel();
            }
        });
    }

    private void fetchUserInfo(Oauth2AccessToken oauth2AccessToken) {
        // A null token on completion counts as a failed login with code 5.
        if (oauth2AccessToken == null){
            listener.onError(5, "微博登录获取的AccessToken为空");
            return;
        }
        WeiBoServiceApi.service.getWeiboUserInfo(oauth2AccessToken.getUid(), oauth2AccessToken.getAccessToken())
        .enqueue(new Callback<WeiboUserInfo>() {
            @Override
            public void onResponse(@NonNull Call<WeiboUserInfo> call, @NonNull Response<WeiboUserInfo> response) {
                WeiboUserInfo weiboUserInfo = response.body();
                if (weiboUserInfo != null){
                    LoginUserInfo loginUserInfo = new LoginUserInfo();
                    // Token, uid and expiry come from the OAuth token; avatar, gender and nickname
                    // come from the profile reply.
                    loginUserInfo.setAccessToken(oauth2AccessToken.getAccessToken());
                    loginUserInfo.setOpenId(oauth2AccessToken.getUid());
                    loginUserInfo.setExpiresTime(oauth2AccessToken.getExpiresTime());
                    loginUserInfo.setAvatar(weiboUserInfo.getAvatarUrl());
                    loginUserInfo.setGender(weiboUserInfo.getGender());
                    loginUserInfo.setNickName(weiboUserInfo.getName());
                    listener.onSuccess(loginUserInfo);
                }else {
                    // A missing body, which also covers non-2xx replies, and a network failure
                    // both use code 1.
                    listener.onError(1, "微博获得人信息失败:body为null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<WeiboUserInfo> call, @NonNull Throwable t) {
                listener.onError(1, "微博获得人信息失败:" + t.getMessage());
            }
        });

    }

    @Override
    public boolean isInstalled(Context context) {
        // Always reports true, so callers never skip Weibo login because the app is missing.
        return true;
    }

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.SINA_WEIBO;
    }
}
