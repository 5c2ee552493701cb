/*
 * Shares an image, a webpage link or a video link to WeChat. Each share method stores the
 * listener, creates the IWXAPI if needed and asks ImageSaver to turn the ShareInfo's local path or
 * URL into a file. In the save callback the file is decoded, wrapped in the matching WeChat media
 * object and sent with a timestamped transaction id. The scene is chosen from ShareInfo. Errors
 * from saving or decoding go to the stored listener with code 4.
 */
package com.dorratec.share.weixin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import callback.ShareCallback;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import app.share.ShareBitmapUtil;
import core.ImageSaver;
import share.ShareContext;

import share.ShareFiles;
import share.ShareHandler;

/**
 * 微信分享.
 */
public class WXSharePlatform implements ShareHandler {

    /**
     * Prefix for the file name ImageSaver writes; all three share methods use the same prefix.
     */
    public static final String IMAGE_PATH_PREFIX = "wx_share_image_"; // 图片的前缀
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, compared against the decoded pixel buffer size, not the
     * file size on disk.
     */
    public static final int MAX_IMAGE_BYTES = 10 * 1024 * 1024; // 最大10M

    /**
     * Overwritten by each share call; the asynchronous save callbacks and cancel() read this
     * field, not their parameter.
     */
    public ShareCallback listener;
    /**
     * Created lazily from the application context by whichever method first needs it.
     */
    public IWXAPI wxApi;

    @Override
    public void shareImage(Activity activity, ShareInfo info, @NonNull ShareCallback listener) {
        this.listener = listener;
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        String path = getFilePath(IMAGE_PATH_PREFIX);
        // The callback gets a success flag, the saved file path and an error message used when
        // saving fails.
        ImageSaver.Holder.INSTANCE.saveImage(activity, info.getImagePath(), info.getImageUrl(), path, (success, file, msg) -> {
            if (success) {
                // Decoded at full size here, unlike the sampled thumbnails in the other share
                // methods, because the whole bitmap is sent as the image.
                Bitmap bitmap = BitmapFactory.decodeFile(file);
                if (bitmap == null) {
                    this.listener.onError(4, "图片读取失败" + file);
                    return;
                }
                // 检查图片大小，如果图片大小超过10M，不进行分享。
                int byteCount = bitmap.getRowBytes();
                // Row bytes times height is the bitmap's memory size; for example, 7,680 row bytes
                // × 1,080 rows = 8,294,400, which is below 10,485,760, so that image is shared.
                int maxContent = byteCount * bitmap.getHeight();
                if (maxContent >= MAX_IMAGE_BYTES) {
                    this.listener.onError(4, "分享图片大小超过了最大限制：10MB");
                    return;
                }
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msgMedia = new WXMediaMessage();
                msgMedia.mediaObject = imgObj;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = generateTransaction("img");
                req.message = msgMedia;
                // When isShareWeChatComment is true the message goes to the timeline scene,
                // otherwise to a chat session.
                req.scene = info.isShareWeChatComment() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } else {
                this.listener.onError(4, msg);
            }
        });
    }

    @Override
    public void shareVideo(Activity activity, ShareInfo info, @NonNull ShareCallback listener) {
        this.listener = listener;
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        String path = getFilePath(IMAGE_PATH_PREFIX);
        ImageSaver.Holder.INSTANCE.saveImage(activity, info.getImagePath(), info.getImageUrl(), path, (success, file, msg) -> {
            if (success) {
                // The arguments 50, 50 make this a small bitmap used only as the message
                // thumbnail.
                Bitmap bitmap = ShareBitmapUtil.decodeSampledBitmap(file, 50, 50, true);
                if (bitmap == null) {
                    this.listener.onError(4, "图片读取失败");
                    return;
                }
                // This method sends the target URL as a webpage object; the video object is built
                // in share().
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = info.getTargetUrl();
                WXMediaMessage shareMsg = new WXMediaMessage(webpageObject);
                shareMsg.title = info.getTitleAndContent();
                shareMsg.description = info.getSummaryAndDesc();
                // The thumbnail is sent as PNG bytes produced from the sampled bitmap.
                shareMsg.thumbData = ShareBitmapUtil.compressToPng(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = generateTransaction("webpage");
                req.message = shareMsg;
                req.scene = info.isShareWeChatComment() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } else {
                this.listener.onError(4, msg);
            }
        });
    }

    @Override
    public boolean isInstalled(Activity activity) {
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void share(Activity activity, ShareInfo info, @NonNull ShareCallback listener) {
        this.listener = listener;
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        String path = getFilePath(IMAGE_PATH_PREFIX);
        ImageSaver.Holder.INSTANCE.saveImage(activity, info.getImagePath(), info.getImageUrl(), path, (success, file, msg) -> {
            if (success) {
                Bitmap bitmap = ShareBitmapUtil.decodeSampledBitmap(file, 50, 50, true);
                if (bitmap == null) {
                    this.listener.onError(4, "图片读取失败");
                    return;
                }
                // The target URL is sent as the video URL, with the saved image as its thumbnail.
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = info.getTargetUrl();
                WXMediaMessage mediaMessage = new WXMediaMessage(video);
                mediaMessage.title = info.getTitleAndContent();
                mediaMessage.description = info.getSummaryAndDesc();
                mediaMessage.thumbData = ShareBitmapUtil.compressToPng(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = generateTransaction("video");
                req.message = mediaMessage;
                req.scene = info.isShareWeChatComment() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } else {
                this.listener.onError(4, msg);
            }
        });
    }

    @Override
    public void cancel() {
        // Only notifies onComplete; it does not stop a save or a send already under way, and does
        // nothing before any share call has set a listener.
        if (listener != null) listener.onComplete();
    }

    @Override
    public String getFilePath(String prefix) {
        return ShareFiles.createImageName(this, prefix);
    }

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.WE_CHAT;
    }

    /**
     * Makes a per-request id from the type and the current milliseconds, e.g. "video" at 12345 ms
     * gives "video12345"; a null type gives the digits alone.
     */
    public final String generateTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void release() {
        // Creates the API if needed, then registers a receiver instead of releasing anything.
        if (wxApi == null) wxApi = WXAPIFactory.createWXAPI(ShareContext.application, ShareContext.config.getWeChatAppId(), true);
        // 将该app注册到微信
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id with WeChat each time the refresh broadcast arrives.
                wxApi.registerApp(ShareContext.config.getWeChatAppId());
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Registered on the application context, so it is tied to the app rather than to an
        // activity.
        ShareContext.application.registerReceiver(receiver, filter, 2);
    }
}
