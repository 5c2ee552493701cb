/*
 * Runs the WeChat OAuth login in three asynchronous steps. share() stores the listener, creates
 * the IWXAPI and sends an auth request. When the WeChat response object reaches onResult, its code
 * is exchanged for an AccessToken, and that token is then used to fetch the user profile. The
 * token and profile are merged into a LoginUserInfo for the listener. share() must run before
 * onResult, because every later step reports through the listener it stores.
 */
package com.dorratec.share.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import auth.AccessToken;
import auth.UserInfo2;

import app.callback2.LoginCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;
import com.dorratec.share.weixin.api.WXServiceApi;

import share.ShareContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.SharePlatform;

/**
 * 微信登录.
 */
public class WXLoginPlatform implements SharePlatform {

    /**
     * Set only in share(); onResult and both network callbacks report through this field, so it is
     * null if they run first.
     */
    public LoginCallback listener;
    /**
     * Created in share() from the activity, or lazily in isInstalled from the application context
     * when share() has not run yet.
     */
    public IWXAPI wxApi;


    @Override
    public void share(Activity activity, @NonNull LoginCallback listener) {
        this.listener = listener;
        wxApi = WXAPIFactory.createWXAPI(activity, ShareContext.config.getWeChatAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is requested because fetchUserInfo later reads the profile with the
        // token this authorization yields.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_share_login_sdk";
        wxApi.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean isInstalled(Context context) {
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        return wxApi.isWXAppInstalled();
    }

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.WE_CHAT;
    }

    @Override
    public void onResult(@NonNull Object result) {
        // Assumes the caller passes a SendAuth.Resp; any other object throws ClassCastException
        // here.
        SendAuth.Resp resp = (SendAuth.Resp) result;
        // A null or empty code ends the flow with error 5 and makes no network request.
        if (TextUtils.isEmpty(resp.code)) {
            listener.onError(5, "微信登录失败或取消登录，返回code为空");
            return;
        }
        requestAccessToken(resp.code);
    }

    /**
     * Trades the one-time code plus the configured app id and secret for an AccessToken; enqueue
     * is asynchronous, so this returns at once and the outcome arrives only through the callbacks
     * below.
     */
    public final void requestAccessToken(String code) {
        String wxAppId = ShareContext.config.getWeChatAppId();
        String wxAppSecret = ShareContext.config.getWeChatAppSecret();
        String grantType = "authorization_code";
        Call<AccessToken> call = WXServiceApi.service.getWXAccessToken(wxAppId, wxAppSecret, code, grantType);
        call.enqueue(new Callback<AccessToken>() {
            @Override
            public void onFailure(@NonNull Call<AccessToken> call, @NonNull Throwable t) {
                listener.onError(1, "请求微信AccessToken出错:" + t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<AccessToken> call, @NonNull Response<AccessToken> response) {
                // Retrofit yields a null body for unsuccessful HTTP responses as well, so an HTTP
                // error status and an empty body both fall into the else branch.
                final AccessToken accessToken = response.body();
                if (accessToken != null) {
                    fetchUserInfo(accessToken);
                } else {
                    listener.onError(1, "获取微信AccessToken：Body为null");
                }
            }
        });
    }

    /**
     * 获取用户信息.
     */
    public final void fetchUserInfo(AccessToken accessToken) {
        // The openId comes from the token response, not from the login response, so this call
        // depends on requestAccessToken having succeeded.
        Call<UserInfo2> call = WXServiceApi.service.getWXUserInfo(accessToken.getAccessToken(), accessToken.getOpenId());
        call.enqueue(new Callback<UserInfo2>() {
            @Override
            public void onFailure(@NonNull Call<UserInfo2> call, @NonNull Throwable t) {
                listener.onError(1, "请求微信AccessToken出错:" + t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<UserInfo2> call, @NonNull Response<UserInfo2> response) {
                final UserInfo2 body = response.body();
                if (body != null) {
                    // Combines the token fields (access token, expiry) with the profile fields
                    // into the single object the listener receives.
                    LoginUserInfo userInfo = new LoginUserInfo();
                    userInfo.setAccessToken(accessToken.getAccessToken());
                    userInfo.setExpiresTime(accessToken.getExpiresIn());
                    userInfo.setOpenId(body.getOpenId());
                    userInfo.setNickName(body.getNickname());
                    userInfo.setAvatar(body.getHeadImgUrl());
                    userInfo.setGender(body.getSex());
                    listener.onSuccess(userInfo);
                } else {
                    listener.onError(1, "获取微信AccessToken：Body为null");
                }
            }
        });
    }
}
