/*
 * Shares to Weibo through WeiboManager's IWBAPI and also serves as its share-result callback.
 * share() and shareVideo() send a web page card, while shareImage() sends an image with text. Both
 * public paths first require a five-second gap since the last sent share and a ready SDK. They
 * then store the listener and let ImageSaver save the image, and the message is built in
 * ImageSaver's callback. Results come back through onActivityResult, which hands the intent to the
 * SDK, and the SDK then calls onComplete, onCancel or onError, each passed on to the stored
 * listener.
 */
package com.dorratec.share.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import app.weibo.WeiboManager;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import app.share.ShareBitmapUtil;
import core.ImageSaver;

import callback.ShareCallback;

import java.util.UUID;

import share.ShareFiles;
import share.ShareHandler;

public class WeiboSharePlatform implements ShareHandler, WbShareCallback {

    private static final String IMAGE_PREFIX = "wb_share_image_";
    private ShareCallback listener;
    /**
     * Time in milliseconds of the last message handed to the SDK. It starts at 0, so the first
     * share passes the gap check, and it is set only after shareMessage is called, never on
     * rejected attempts.
     */
    private long lastShareTime = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callbacks below report to listener, which is set only after a share has passed both
        // checks.
        WeiboManager.InstanceHolder.instance.getWbApi().doResultIntent(data, this);
    }

    @Override
    public void onComplete() {
        listener.onComplete();
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onError(UiError error) {
        listener.onError(5, error.toString());
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isInstalled(Activity context) {
        return WeiboManager.InstanceHolder.instance.getWbApi().isWBAppInstalled();
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        shareVideo(activity, shareInfo, listener);
    }

    @Override
    public void shareImage(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        // The check uses <=, so a share exactly 5000 ms after the last one is still rejected with
        // code 0.
        if (System.currentTimeMillis() - lastShareTime <= 5L * 1000) {
            listener.onError(0, "微博分享间隔时间需大于5s");
            return;
        }

        WeiboManager manager = WeiboManager.InstanceHolder.instance;
        if (!manager.isReady()) {
            // Starts initialization but still fails this call with code 0, so the caller has to
            // retry once the SDK is ready.
            manager.init();
            listener.onError(0, "微博SDK尚未初始化");
            return;
        }

        this.listener = listener;

        String path = getFilePath(IMAGE_PREFIX);
        ImageSaver.InstanceHolder.instance.saveImage(activity,
                shareInfo.getImagePath(),
                shareInfo.getImageUrl(),
                path, (downloadSuccess, filePath, imageUrl) -> shareImage(shareInfo, activity, downloadSuccess, filePath, imageUrl));
    }

    private  void shareWebpage(ShareInfo shareInfo, Activity activity,  boolean downloadSuccess, String path, String imageUrl) {
        Bitmap bitmap = null;
        if (downloadSuccess)
            bitmap = BitmapFactory.decodeFile(path);

        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = shareInfo.getTitleAndContentWithTargetUrl();
        mediaObject.description = shareInfo.getSummaryAndDesc();

        // Without a decoded bitmap, the card is sent without a thumbnail.
        if (bitmap != null)
            mediaObject.thumbData = ShareBitmapUtil.compressToPng(bitmap,true);
        mediaObject.actionUrl = shareInfo.getTargetUrl();
        message.mediaObject = (MediaObject)mediaObject;
        WeiboManager.InstanceHolder.instance.getWbApi().shareMessage(activity, message, true);
        lastShareTime = System.currentTimeMillis();
    }

    private void shareImage(ShareInfo shareInfo, Activity activity, boolean downloadSuccess, String path, String imageUrl) {
        Bitmap bitmap = null;
        if (downloadSuccess){
            // 如果图片大小超过1M，那么直接设置inSampleSize
            long longSize = FileUtils2.getFileSize(path);
            BitmapFactory.Options options = null;
            // Files over 1,000,000 bytes are subsampled by about the square root of the size
            // ratio, since inSampleSize scales each side. For example, 4,000,000 bytes gives
            // sqrt(4) = 2, decoding at half width and height, about a quarter of the pixels. At
            // 1,400,000 bytes, sqrt(1.4) ≈ 1.18 rounds to 1, so there is no reduction. Smaller
            // files decode at full size with null options.
            if (longSize > 1000000) {
                // inSampleSize 表示缩略图大小为原始图片大小的几分之一
                options = new BitmapFactory.Options();
                options.inSampleSize = (int) Math.round(Math.sqrt((float) longSize / 1000000));
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        // When no image was saved, bitmap stays null and is still set on the image object.
        imageObject.setImageData(bitmap);

        TextObject textObject = new TextObject();
        textObject.text = shareInfo.getTitleAndContentWithTargetUrl();

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        WeiboManager.InstanceHolder.instance.getWbApi().shareMessage(activity, weiboMessage, true);
        lastShareTime = System.currentTimeMillis();
    }

    @Override
    public void shareVideo(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback listener) {
        if (System.currentTimeMillis() - lastShareTime <= 5L * 1000) {
            listener.onError(0, "微博分享间隔时间需大于5s");
            return;
        }

        WeiboManager manager = WeiboManager.InstanceHolder.instance;
        if (!manager.isReady()) {
            manager.init();
            listener.onError(0, "微博SDK尚未初始化");
            return;
        }

        this.listener = listener;

        String path = getFilePath(IMAGE_PREFIX);
        ImageSaver.InstanceHolder.instance.saveImage(activity,
                shareInfo.getImagePath(), shareInfo.getImageUrl(),
                path, (downloadSuccess, filePath, imageUrl) -> shareWebpage(shareInfo, activity, downloadSuccess, filePath, imageUrl));
    }

    @Override
    public void release() {
        // Calls WeiboManager's init, the same call the not-ready path makes.
        WeiboManager.InstanceHolder.instance.init();
    }

    @Override
    public String getFilePath(String prefix) {
        return ShareFiles.createImageName(this, prefix);
    }

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.SINA_WEIBO;
    }
}
