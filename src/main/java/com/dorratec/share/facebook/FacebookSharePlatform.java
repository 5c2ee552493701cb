/*
 * Shares videos and images to Facebook, either through the SDK ShareDialog or, when the app check
 * says Facebook is not installed, through a hand-built platform intent started for a result.
 * usingNativeDialog records which path the latest share took, and onActivityResult branches on it.
 * Dialog results pass through callbackManager to the inner ShareCallback, while intent results are
 * read from the returned bundle. Both paths report to the listener field, which each share call
 * overwrites. Image sharing first saves the image with ImageSaver and only picks a path inside the
 * save callback.
 */
package com.dorratec.share.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.facebook.FacebookVersions;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.ShareDialog;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import core.ImageSaver;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.Utility;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import share.ShareContext;

import share.ShareFiles;
import share.ShareHandler;

import java.io.File;
import java.util.ArrayList;


/**
 * Facebook分享
 */

public class FacebookSharePlatform implements ShareHandler {

    /**
     * Prefix handed to getFilePath when naming the local copy of an image to share.
     */
    public static final String SHARE_IMAGE_PREFIX = "fb_share_image_";

    /**
     * Created lazily and reused across shares; it reads listener when it fires, so it reports to
     * whichever caller shared last.
     */
    public ShareCallback shareCallback;

    /**
     * 回调监听.
     */
    public callback.ShareCallback listener;

    /**
     * 使用系统FacebookDialog
     */
    public boolean usingNativeDialog;

    /**
     * Replaced on every dialog share; onActivityResult uses it only when usingNativeDialog is
     * true.
     */
    public CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the flag from the most recent share, so results must come back for the share that
        // set it.
        if (usingNativeDialog) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }

        Bundle bundle = null;
        if (data != null) {
            bundle = data.getBundleExtra("com.facebook.platform.protocol.RESULT_ARGS");
        }
        if (bundle != null) {
            String gesture = bundle.getString("completionGesture");
            boolean result = bundle.getBoolean("didComplete");
            // A completionGesture takes priority over didComplete: "cancel" gives onCancel and
            // "post" gives onComplete, while any other non-empty gesture triggers no callback at
            // all.
            if (!TextUtils.isEmpty(gesture)) {
                if (gesture.equalsIgnoreCase("cancel")) {
                    listener.onCancel();
                } else if (gesture.equalsIgnoreCase("post")) {
                    listener.onComplete();
                }
            } else if (result) {
                listener.onComplete();
            } else {
                listener.onCancel();
            }
        } else if (requestCode == 64206 && resultCode == Activity.RESULT_CANCELED) {
            listener.onError(3
                    , "分享失败，大概率为未连接外网"
            );

        } else {
            // Any other result without a bundle is reported as error 5.
            listener.onError(5, "Facebook调用Intent分享回调失败");
        }
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, @NonNull callback.ShareCallback callback) {
        if (shareCallback == null) {
            shareCallback = new ShareCallback();
        }

        // Uses the dialog without checking the install state, unlike shareVideo and shareImage.
        usingNativeDialog = true;
        listener = callback;

        // Builds video content from getLocalVideoUri whatever else shareInfo holds.
        ShareVideo content = new ShareVideo.Builder().setLocalUrl(shareInfo.getLocalVideoUri()).build();
        ShareVideoContent call = new ShareVideoContent.Builder().setVideo(content).build();

        callbackManager = new CallbackManagerImpl();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, shareCallback);
        shareDialog.show(call);
    }

    @Override
    public void shareVideo(final Activity activity, final ShareInfo shareInfo, @NonNull callback.ShareCallback callback) {
        if (shareCallback == null) {
            shareCallback = new ShareCallback();
        }

        // The dialog or intent path is chosen again on every call from the current install check.
        usingNativeDialog = FacebookVersions.SingletonHolder.INSTANCE.isFacebookInstalled();
        listener = callback;

        // 1.FacebookDialog分享
        if (usingNativeDialog) {
            ShareVideo video = new ShareVideo.Builder().setLocalUrl(shareInfo.getLocalVideoUri()).build();
            ShareVideoContent call = new ShareVideoContent.Builder().setVideo(video).build();

            callbackManager = new CallbackManagerImpl();
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, shareCallback);
            shareDialog.show(call);
        }
        // 2.使用系统Intent分享
        else {
            // shareViaIntent has no video branch, so unless shareInfo is flagged as a webpage or
            // image it sends an empty LINK.
            shareViaIntent(activity, shareInfo);
        }
    }

    @Override
    public void shareImage(final Activity activity, final ShareInfo shareInfo, @NonNull callback.ShareCallback callback) {
        if (shareCallback == null) {
            shareCallback = new ShareCallback();
        }

        // Set before the asynchronous save so that a save error also reaches this caller.
        this.listener = callback;

        // 保存图片到本地并回调访问地址
        ImageSaver.Holder.INSTANCE.saveImage(activity,
                shareInfo.getImagePath(),
                shareInfo.getImageUrl(),
                getFilePath(SHARE_IMAGE_PREFIX),
                (saved, imagePath, error) -> {
                    // A failed save is reported as error 4 with the saver's own message.
                    if (!saved) {
                        listener.onError(4, error);
                        return;
                    }

                    // The install check runs only after the save has finished, inside the
                    // callback.
                    usingNativeDialog = FacebookVersions.SingletonHolder.INSTANCE.isFacebookInstalled();
                    // 1.FacebookDialog分享
                    if (usingNativeDialog) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                        SharePhotoContent call = new SharePhotoContent.Builder().addPhoto(photo).build();

                        callbackManager = new CallbackManagerImpl();
                        ShareDialog shareDialog = new ShareDialog(activity);
                        shareDialog.registerCallback(callbackManager, shareCallback);
                        shareDialog.show(call);
                    }
                    // 2.使用系统Intent分享
                    else {
                        // shareViaIntent reads the image from shareInfo, so the saved path is
                        // written back first.
                        shareInfo.setImagePath(imagePath);
                        shareViaIntent(activity, shareInfo);
                    }
                });
    }

    @Override
    public String getFilePath(String namePrefix) {
        return ShareFiles.createImageName(this, namePrefix);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return isAppInstalled();
    }

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.FACEBOOK;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void release() {
        // Clears the Facebook SDK's cookies for the shared application context.
        Utility.clearFacebookCookies(ShareContext.context);
    }

    /**
     * 判断应用是否安装.
     */
    public boolean isAppInstalled() {
        boolean installed = false;
        try {
            // Same test as the login platform: a missing package or an empty versionName gives
            // false.
            PackageInfo packageInfo = ShareContext.context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                installed = true;
            }
        } catch (Throwable ignored) {
        }

        return installed;
    }

    public final void shareViaIntent(Activity aty, ShareInfo shareInfo) {
        // Aimed explicitly at the Facebook app package, so no chooser is shown.
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY");
        intent.setPackage("com.facebook.katana");
        intent.addCategory("android.intent.category.DEFAULT");

        Bundle bundle = new Bundle();
        bundle.putBoolean("DATA_FAILURES_FATAL", false);

        // Webpage is checked first, so a shareInfo flagged as both webpage and image shares the
        // link.
        if (shareInfo.isShareWebpage()) {
            bundle.putString("LINK", shareInfo.getTargetUrl());
            bundle.putString("type", "LINK");
        } else if (shareInfo.isShareImage()) {
            final ArrayList<String> imagePath = new ArrayList<>();
            File imageFile = new File(shareInfo.getImagePath());
            // If the file does not exist, PHOTOS is still sent, but as an empty list.
            if (imageFile.exists()) {
                // 在Android 7.0版本上，使用FileProvider context.getPackageName() + ".fileprovider"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(aty, ShareContext.context.getPackageName() + ".fileprovider", imageFile);
                    ShareContext.context.grantUriPermission("com.facebook.katana", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    imagePath.add(uri.toString());
                } else {
                    imagePath.add(Uri.fromFile(imageFile).toString());
                }
            }
            bundle.putStringArrayList("PHOTOS", imagePath);
            bundle.putString("NAME", shareInfo.getTitleAndContent());
            bundle.putString("DESCRIPTION", shareInfo.getSummaryAndDesc());
        } else {
            // Neither webpage nor image: an empty LINK is sent.
            bundle.putString("LINK", "");
            bundle.putString("type", "LINK");
        }

        // Protocol version, FEED_DIALOG action and the configured application id go as top-level
        // extras, while arguments go in the two bundles below.
        intent.putExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", 20171115)
                .putExtra("com.facebook.platform.protocol.PROTOCOL_ACTION", "com.facebook.platform.action.request.FEED_DIALOG")
                .putExtra("com.facebook.platform.extra.APPLICATION_ID", ShareContext.config.getAppId());

        Bundle extras = new Bundle();
        // The same fixed action_id is sent on every call.
        extras.putString("action_id", "cf61947c-a8fe-4fa3-aa7c-fbeb7f291352");
        // app_name is added only when non-empty; otherwise the key is left out.
        if (!TextUtils.isEmpty(shareInfo.getAppName())) {
            extras.putString("app_name", shareInfo.getAppName());
        }
        intent.putExtra("com.facebook.platform.protocol.BRIDGE_ARGS", extras);

        intent.putExtra("com.facebook.platform.protocol.METHOD_ARGS", bundle);

        // This request code is the one onActivityResult checks for in its no-bundle branch.
        aty.startActivityForResult(intent, 64206);
    }

    /**
     * Adapts ShareDialog results to the listener, reporting SDK errors as code 5 with the
     * exception message.
     */
    public class ShareCallback implements FacebookCallback<Sharer.Result> {

        @Override
        public void onSuccess(Sharer.Result shareResult) {
            listener.onComplete();
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }

        @Override
        public void onError(@NonNull FacebookException error) {
            listener.onError(5, error.getMessage());
        }
    }
}
