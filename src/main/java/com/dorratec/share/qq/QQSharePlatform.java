/*
 * Shares links and images to QQ through a Tencent instance that release or isInstalled creates;
 * share, shareVideo and shareImage assume it already exists. Each share stores the caller's
 * callback, reuses one QQShareListener and registers it with QQFakeAuthActivity before calling
 * shareToQQ. Results can therefore arrive either through onActivityResult or through that
 * activity. The listener passes SDK outcomes to the callback, using error code 5 for SDK errors.
 */
package com.dorratec.share.qq;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import core.ImageSaver;
import share.ShareContext;

import java.io.File;

import callback.ShareCallback;

import app.share.ShareParams;

import share.ShareFiles;
import share.ShareHandler;

public class QQSharePlatform implements ShareHandler {

    public static final String imagePrefix = "qq_share_image_";

    public ShareCallback callback;

    public Tencent tencent;

    public QQShareListener listener;

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.QQ;
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback callback) {
        // Every generic share is sent as a link share.
        shareVideo(activity, shareInfo, callback);
    }

    @Override
    public void shareVideo(Activity activity, final ShareInfo info, @NonNull ShareCallback callback) {
        this.callback = callback;
        if (null == listener) {
            listener = new QQShareListener();
        }
        ShareParams params = new ShareParams();
        params.setReqType(1);
        // Unlike shareImage, this request carries a title, summary, target URL and image URL
        // rather than a local file.
        params.setTitle(info.getTitleAndContent());
        params.setSummary(info.getSummaryAndDesc());
        params.setTargetUrl(info.getTargetUrl());
        params.setImageUrl(info.getImageUrl());
        params.setAppName(info.getAppName());
        QQFakeAuthActivity.setListener(listener);
        tencent.shareToQQ(activity,params.bundle,listener);
    }

    @Override
    public void shareImage(Activity activity, ShareInfo info, @NonNull ShareCallback callback) {
        this.callback = callback;
        if (null == listener) {
            listener = new QQShareListener();
        }
        ShareParams params = new ShareParams();
        params.setReqType(5);
        params.setAppName(info.getAppName());
        // The image is first saved to a local file named by getFilePath, because this request
        // sends a local path instead of a URL.
        String dest = getFilePath(imagePrefix);
        ImageSaver.Holder.INSTANCE.saveImage(activity,info.getImagePath(),info.getImageUrl(),dest,(success, path, uri) -> {
            if (success) {
                params.setImageLocalUrl(path);
                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a file of that size or larger
                // reports error 4 and nothing is shared. When saving fails, the share still goes
                // ahead without a local image path.
                if (new File(path).length() >= 5 * 1024 * 1024) {
                    this.callback.onError(4, "图片太大，请压缩到5M内再分享!");
                    return ;
                }
            }
            QQFakeAuthActivity.setListener(listener);
            tencent.shareToQQ(activity, params.getBundle(), listener);
        });
    }

    @Override
    public void cancel() {

    }

    @Override
    public String getFilePath(String prefix) {
        return ShareFiles.createImageName(this, prefix);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    public void release() {
        // Marks permission as granted and creates the instance with this app's ".fileprovider"
        // authority; if isInstalled ran first, its instance without an authority is kept.
        Tencent.setIsPermissionGranted(true);
        if (null == tencent) {
            String authority = ShareContext.context.getPackageName() + ".fileprovider";
            tencent = Tencent.createInstance(ShareContext.qqConfig.getAppId(), ShareContext.context, authority);
        }
    }

    @Override
    public boolean isInstalled(Activity activity) {
        if (null == tencent) {
            tencent = Tencent.createInstance(ShareContext.qqConfig.getAppId(), ShareContext.context);
        }
        return tencent.isQQInstalled(activity);
    }

    public class QQShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // Any response counts as success; its content is not examined.
            callback.onComplete();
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



}
