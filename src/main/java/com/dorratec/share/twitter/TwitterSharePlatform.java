/*
 * Shares text with an optional image to Twitter through the SDK's tweet composer. All three share
 * entry points go through doShare. It stores the activity, listener and ShareInfo, then authorizes
 * once and caches the session for later calls. prepareAndShare has ImageSaver store the image, and
 * its callback opens the composer with the text and, if the file exists, the image. release()
 * initializes the Twitter SDK with the key and secret from ShareContext.config.
 */
package com.dorratec.share.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import core.ImageSaver;
import share.ShareContext;

import callback.ShareCallback;

import java.io.File;

import share.ShareFiles;
import share.ShareHandler;

public class TwitterSharePlatform implements ShareHandler {

    private static final String IMAGE_PREFIX = "tw_share_image_";
    private TwitterAuthClient loginClient;
    /**
     * Cached after the first successful authorization; while it is set, later shares go straight
     * to the composer without asking the user again.
     */
    private TwitterSession session;
    private ShareCallback listener;
    private Activity activity;
    /**
     * Kept in fields because the composer is built later inside ImageSaver's callback. A new share
     * overwrites them, so the callback uses whichever share was started last.
     */
    private ShareInfo shareInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loginClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isInstalled(Activity context) {
        return isTwitterInstalled();
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        doShare(activity, shareInfo, listener);
    }

    @Override
    public void shareImage(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        doShare(activity, shareInfo, listener);
    }

    @Override
    public void shareVideo(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        doShare(activity, shareInfo, listener);
    }

    private void doShare(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener){
        this.activity = activity;
        this.listener = listener;
        this.shareInfo = shareInfo;
        if (loginClient == null)
            loginClient = new TwitterAuthClient();

        if (session == null){
            loginClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    session = result.data;
                    prepareAndShare(session);
                }

                @Override
                public void failure(TwitterException exception) {
                    // Authorization failure is reported with code 3 and leaves session null, so
                    // the next share asks for authorization again.
                    TwitterSharePlatform.this.listener.onError(3, exception.getMessage());
                }
            });
        }else {
            prepareAndShare(session);
        }
    }

    private void prepareAndShare(TwitterSession session){
        String fileName = getFilePath(IMAGE_PREFIX);
        // ImageSaver gets the local path and the URL from ShareInfo plus the target file name. It
        // reports back whether it got an image and where that image lies.
        ImageSaver.InstanceHolder.instance.saveImage(activity,
                shareInfo.getImagePath(), shareInfo.getImageUrl(), fileName,
                (downloadSuccess, path, imageUrl) ->
                        text_share_with_composer(session, downloadSuccess, path, imageUrl));
    }

    private void text_share_with_composer(TwitterSession session, boolean downloadSuccess, String path, String imageUrl) {
        // Writes the reported path into the caller's ShareInfo, so sharing changes that object.
        shareInfo.setImagePath(path);

        ComposerActivity.Builder builder = new ComposerActivity.Builder(activity);
        builder.text(shareInfo.getTitleAndContentWithTargetUrl());
        // Add image
        if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
            File file = new File(shareInfo.getImagePath());
            if (file.exists()) {
                Uri imageUri = Uri.fromFile(file);
                builder.image(imageUri);
            }
        }

        // Passing the session lets the composer post as the authorized user.
        builder.session(session);

        Intent intent = builder.createIntent();
        activity.startActivity(intent);
    }

    @Override
    public void release() {
        // Builds the SDK config from the shared application context and the configured key and
        // secret, with DEBUG log level and debug mode off.
        TwitterConfig.Builder builder = new TwitterConfig.Builder(ShareContext.context)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(ShareContext.config.getKey(), ShareContext.config.getSecret()))
                .debug(false);
        Twitter.initialize(builder.build());
    }

    @Override
    public String getFilePath(String prefix) {
        return ShareFiles.createImageName(this, prefix);
    }

    public boolean isTwitterInstalled() {
        try {
            // False when the package is missing, when the lookup throws anything, or when
            // versionName is empty.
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
