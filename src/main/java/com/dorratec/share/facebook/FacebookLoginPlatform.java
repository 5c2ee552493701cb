/*
 * Runs a Facebook login and turns its result into a LoginUserInfo for the caller. share registers
 * a callback on a new CallbackManager and starts a read-permission login; the host must pass
 * onActivityResult on so the manager can deliver the outcome. On success the access token drives a
 * Graph "me" request, whose JSON is mapped into LoginUserInfo; a business-token request then
 * replaces the openId before onSuccess is called. Every failure along the way reaches the stored
 * listener as onError with code 1, and a user cancel reaches it as onCancel.
 */
package com.dorratec.share.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;
import com.dorratec.share.facebook.api.FacebookServiceApi;
import com.dorratec.share.facebook.data.FacebookBusinessToken;

import share.ShareContext;

import share.SharePlatform;

import app.callback2.LoginCallback;

import java.util.Collections;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Facebook登录与授权.
 */

public class FacebookLoginPlatform implements SharePlatform {

    /**
     * 回调监听.
     */
    public LoginCallback listener;

    /**
     * Assigned only inside share, so onActivityResult relies on share having run first.
     */
    public CallbackManager callbackManager;

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.FACEBOOK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager dispatches the result to the FacebookCallback that share registered on this
        // same instance.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(Object baseResponse) {
    }

    @Override
    public boolean isInstalled(Context context) {
        // The given context is ignored; isFacebookInstalled looks up the package through
        // ShareContext.context instead.
        return isFacebookInstalled();
    }


    @Override
    public void share(Activity activity, @NonNull final LoginCallback listener) {
        // Stored on the instance because the asynchronous profile and token callbacks report
        // through this field; a second share before the first finishes redirects those reports to
        // the newer listener.
        this.listener = listener;

        // Each login gets a new manager, and onActivityResult forwards to whichever one was
        // created last.
        callbackManager = new CallbackManagerImpl();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success is not reported yet; the profile and business-token requests must both
                // complete first.
                startProfileRequest(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                FacebookLoginPlatform.this.listener.onCancel();
            }

            @Override
            public void onError(@NonNull FacebookException error) {
                FacebookLoginPlatform.this.listener.onError(1, "FaceBook登录失败:" +
                        error.getMessage());
            }
        });

        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public final void startProfileRequest(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> onProfileResponse(accessToken, object, response));
        // Asks for five fields, though only name, gender and picture are read from the reply.
        Bundle parameters = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("fields", "id,name,email,gender,picture"));
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void onProfileResponse(AccessToken accessToken, @Nullable JSONObject object, GraphResponse response) {
        // A null object means the Graph request returned no user JSON; the response itself is not
        // inspected.
        if (object == null) {
            listener.onError(1, "FaceBook获取个人信息失败");
            return;
        }

        try {
            String name = object.optString("name");
            String gender = object.optString("gender");
            // If "picture" or "data" is missing, optJSONObject returns null and the next call
            // throws; the catch below turns that into an error callback.
            String avatar = object.optJSONObject("picture").optJSONObject("data").optString("url");

            LoginUserInfo data = new LoginUserInfo();
            data.setNickName(name);
            data.setAccessToken(accessToken.getToken());
            data.setOpenId(accessToken.getUserId());
            // Expiry is written as 0, not taken from the access token.
            data.setExpiresTime(0L);
            data.setGender(gender);
            data.setAvatar(avatar);

            // The user id set above is only a placeholder until fetchBusinessToken overwrites it.
            fetchBusinessToken(data);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(1, "FaceBook解析个人信息错误" + e.getMessage());
        }
    }

    /**
     * 请求businessToken, 成功后以其作为openId回调登录结果.
     */
    public final void fetchBusinessToken(final LoginUserInfo data) {
        FacebookServiceApi.service.getFacebookToken(data.getAccessToken()).enqueue(new Callback<FacebookBusinessToken>() {
            @Override
            public void onResponse(@NonNull Call<FacebookBusinessToken> call, @NonNull Response<FacebookBusinessToken> response) {
                // Both a non-null body and a non-empty token are required; a body whose token is
                // "" takes the error branch.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getBusinessToken())) {
                    // 更新为businessToken
                    data.setOpenId(response.body().getBusinessToken());
                    listener.onSuccess(data);
                } else {
                    listener.onError(1, "FaceBook请求BusinessToken失败:response.body()为空");
                }
            }

            @Override
            public void onFailure(@NonNull Call<FacebookBusinessToken> call, @NonNull Throwable t) {
                // Network or conversion failures land here, and the Throwable's message is not
                // passed on.
                listener.onError(1, "FaceBook请求BusinessToken失败");
            }
        });
    }

    /**
     * 判断Facebook是否安装.
     */
    private boolean isFacebookInstalled() {
        boolean installed = false;
        try {
            // getPackageInfo throws when the package is absent, which the empty catch turns into
            // false; an installed package with an empty versionName also counts as not installed.
            PackageInfo packageInfo = ShareContext.context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                installed = true;
            }
        } catch (Throwable ignored) {
        }

        return installed;
    }
}
