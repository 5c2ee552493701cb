/*
 * Logs a user in through Twitter and turns the session into a LoginUserInfo. share() stores the
 * callback and starts TwitterAuthClient authorization. On success it signs a users/show request
 * with the app key and secret from ShareContext.config plus the session token. fetchUserInfo then
 * sends that request through TwitterServiceApi and reports to the stored listener. The host
 * activity must forward its results to onActivityResult, and share() must already have run,
 * because share() is where the client is created.
 */
package com.dorratec.share.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.twitter.sdk.android.core.OAuthSigning;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;
import com.dorratec.share.twitter.api.TwitterServiceApi;

import share.ShareContext;

import app.callback2.LoginCallback;

import java.util.HashMap;
import java.util.Map;

import profile.ProfileImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.SharePlatform;

/**
 * 　　Description:
 * <p>
 *          Twitter 用户登录授权并获取用户信息实现
 * </p>
 */

public class TwitterLoginPlatform implements SharePlatform {

    private static final String TAG = "TwitterLoginPlatform";
    private static final String USER_INFO_URL = "https://api.twitter.com/1.1/users/show.json";

    /**
     * A new client is created on every share() call, and onActivityResult routes to whichever
     * client was made last.
     */
    private TwitterAuthClient loginClient;
    /**
     * Held in a field because both the authorization callback and the later HTTP callback report
     * to it.
     */
    private LoginCallback listener;

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loginClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void share(Activity activity, @NonNull LoginCallback listener) {
        this.listener = listener;
        loginClient = new TwitterAuthClient();
        loginClient.authorize(activity, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                OAuthSigning client = new OAuthSigning(
                        new TwitterAuthConfig(
                                ShareContext.config.getKey(),
                                ShareContext.config.getSecret()

                        ),
                        new TwitterAuthToken(
                                session.getAuthToken().token,
                                session.getAuthToken().secret
                        )
                );

                Map<String, String> params = new HashMap<>();
                // Add params for method here
                params.put("id", String.valueOf(session.getUserId()));
                // The header is signed over the method, the URL and the id parameter, so this id
                // must match the id query sent in fetchUserInfo. Any query parameter added to the
                // request has to be added to this map too, or the OAuth signature will not match.
                String fetchInfoParam = client.getAuthorizationHeader("GET", USER_INFO_URL, params);

                fetchUserInfo(fetchInfoParam, session);
            }

            @Override
            public void failure(TwitterException e) {
               // Reported with code 1, the same code the profile fetch uses, so callers cannot
               // tell the two stages apart by code alone.
               TwitterLoginPlatform.this.listener.onError(1, "TwitterLoginPlatform授权失败:"+e.getMessage());
            }
        });
    }

    private void fetchUserInfo(String fetchInfoParam, TwitterSession session) {
        TwitterServiceApi.api.getTwitterUserInfo(String.valueOf(session.getUserId()), fetchInfoParam)
                .enqueue(new Callback<ProfileImage>() {
            @Override
            public void onResponse(@NonNull Call<ProfileImage> call, @NonNull Response<ProfileImage> response) {
                // Retrofit parses a body only for successful replies, so a null body also covers
                // non-2xx answers; both are reported as errors rather than as a partial login.
                ProfileImage profileImage = response.body();
                if (profileImage != null){
                    LoginUserInfo userInfo = new LoginUserInfo();
                    userInfo.setAvatar(profileImage.getProfileImageUrl());
                    userInfo.setNickName(session.getUserName());
                    userInfo.setAccessToken(session.getAuthToken().token);
                    userInfo.setOpenId(String.valueOf(session.getUserId()));
                    // Zero expiry, because no expiry is taken from the Twitter session.
                    userInfo.setExpiresTime(0L);
                    listener.onSuccess(userInfo);
                }else {
                    listener.onError(1, "获取Twitter用户信息：Body为null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileImage> call, @NonNull Throwable t) {
                 listener.onError(1, "TwitterLoginPlatform解析个人信息失败:"+t.getMessage());
            }
        });
    }

    @Override
    public boolean isInstalled(Context context) {
        return isTwitterInstalled();
    }

    public boolean isTwitterInstalled() {
        try {
            // Looks up the official Twitter package through the shared ShareContext.context, not
            // the argument. A missing package throws and ends in false, and an empty versionName
            // also gives false.
            String twitter_version = ShareContext.context.getPackageManager().getPackageInfo("com.twitter.android", 0).versionName;
            if (!TextUtils.isEmpty(twitter_version)) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }


    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.TWITTER;
    }
}
