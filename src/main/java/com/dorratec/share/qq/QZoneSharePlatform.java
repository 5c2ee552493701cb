/*
 * Shares to Qzone in two ways. shareVideo, which share also uses, passes title, summary, app name,
 * one image URL and target URL to the SDK's shareToQzone. shareImage instead builds an mqqapi URI
 * with buildShareUri and opens it with an ACTION_VIEW intent. Local images reach QQ as
 * FileProvider URIs under the ".shareFileProvider" authority; files under /data/ are first copied
 * into the app's external share folder. Both paths store the caller's callback and register the
 * listener with QQFakeAuthActivity, and shareVideo needs the Tencent instance from release or
 * isInstalled.
 */
package com.dorratec.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import app.share.ShareImageParams;

import share.ShareContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import callback.ShareCallback;

import app.common.Logger;

import share.ShareFiles;
import share.ShareHandler;

/**
 * Description: 跳转至QZone分享
 */

public class QZoneSharePlatform implements ShareHandler {

    /**
     * Replaced on each share call, so results of an earlier share go to the newest callback.
     */
    public ShareCallback callback;

    public QZoneShareListener listener;

    public Tencent tencent;

    /**
     * Used to turn every Base64-encoded URI value into bytes.
     */
    public static final Charset charset =  StandardCharsets.UTF_8;

    @Override
    public SupportedPlatformEnum getName() {
        return SupportedPlatformEnum.QQ_ZONE;
    }

    @Override
    public void share(Activity activity, final ShareInfo info, @NonNull ShareCallback l) {
        shareVideo(activity, info, l);
    }

    @Override
    public void shareVideo(Activity activity, final ShareInfo info, @NonNull ShareCallback l) {
        this.callback = l;
        if (null == listener) {
            listener = new QZoneShareListener();
        }
        // The SDK takes a list of image URLs; this request sends only the ShareInfo's single image
        // URL.
        ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(info.getImageUrl());
        ShareImageParams params = new ShareImageParams();
        params.setReqType(1);
        params.setTitle(info.getTitleAndContent());
        params.setSummary(info.getSummaryAndDesc());
        params.setAppName(info.getAppName());
        params.setImageUrls(imageUrl);
        params.setTargetUrl(info.getTargetUrl());
        QQFakeAuthActivity.setListener(listener);
        tencent.shareToQzone(activity,params.bundle,listener);
    }


    @Override
    public void shareImage(Activity activity, ShareInfo info, @NonNull ShareCallback l) {
        this.callback = l;
        if (null == listener) {
            listener = new QZoneShareListener();
        }
        String url = buildShareUri(info);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.putExtra("pkg_name", activity.getPackageName());
        QQFakeAuthActivity.setListener(listener);
        // Any result is passed to Tencent.onActivityResultData in onActivityResult. A reply
        // delivered to QQFakeAuthActivity reaches the same listener registered above.
        activity.startActivityForResult(intent,100);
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

    /**
     * Builds the mqqapi URI. Every value except share_id is UTF-8 Base64 without line breaks. A
     * non-empty imagePath replaces imageUrl only when that file exists.
     */
    public final String buildShareUri(ShareInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("mqqapi://qzone/publish?src_type=app&version=1&file_type=news");
        String imageUrl = info.getImageUrl();
        String imagePath = info.getImagePath();
        // A local imagePath wins only when its file exists, so a stale path falls back to the URL.
        if (!TextUtils.isEmpty(imagePath) && new java.io.File(imagePath).exists()) {
            imageUrl = imagePath;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // Web images are sent as image_url, and anything else is treated as a file path.
            if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
                sb.append("&image_url=").append(Base64.encodeToString(imageUrl.getBytes(charset), Base64.NO_WRAP));
            } else {
                File imageFile = new File(imageUrl);
                // Only files that exist under /data/ are copied. The copy's name gets a
                // millisecond timestamp prefix, so two shares of one file get different names
                // unless they happen in the same millisecond. If copying fails, the original path
                // is used.
                if (imageFile.exists() && imageUrl.startsWith("/data/")) {
                    File pathDir = new File(getShareDir("copyImages"));
                    File dstFile = new File(pathDir, System.currentTimeMillis() + imageFile.getName());
                    if (copyFile(imageUrl, dstFile.getAbsolutePath())) {
                        imageUrl = dstFile.getAbsolutePath();
                    }
                }

                try {
                    imageFile = new File(imageUrl);
                    // QQ receives a content URI rather than a path, with read and write permission
                    // granted. If the provider doesn't cover the file, getUriForFile throws, the
                    // error is logged and the URI carries no image.
                    Uri uri = FileProvider.getUriForFile(ShareContext.context, ShareContext.context.getPackageName() + ".shareFileProvider", imageFile);
                    ShareContext.context.grantUriPermission("com.tencent.mobileqq", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    sb.append("&image_uri=").append(Base64.encodeToString(uri.toString().getBytes(charset), Base64.NO_WRAP));
                } catch (Throwable t) {
                    Logger.error("doShareToQzone() getUriForFile exception:%s", t.toString());
                }
            }
        }
        sb.append("&share_id=").append(ShareContext.qqConfig.getAppId());
        if (!TextUtils.isEmpty(info.getTitleAndContent())) {
            sb.append("&share_qq_ext_str=").append(Base64.encodeToString(info.getTitleAndContent().getBytes(charset), Base64.NO_WRAP));
        }
        if (!TextUtils.isEmpty(info.getAppName())) {
            sb.append("&app_name=").append(Base64.encodeToString(info.getAppName().getBytes(charset), Base64.NO_WRAP));
        }
        // These two fixed values end every URI.
        sb.append("&req_type=").append(Base64.encodeToString("3".getBytes(charset), Base64.NO_WRAP));
        sb.append("&cflag=").append(Base64.encodeToString("1".getBytes(charset), Base64.NO_WRAP));
        return sb.toString();
    }

    @Override
    public void release() {
        // Creates the instance with the ".shareFileProvider" authority, the same one buildShareUri
        // uses; an instance created earlier by isInstalled, without an authority, is kept.
        Tencent.setIsPermissionGranted(true);
        if (null == tencent) {
            String authority = ShareContext.context.getPackageName() + ".shareFileProvider";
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

    public class QZoneShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // Any completion is reported as success; the response is not inspected.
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

    /**
     * Builds <external files dir>/share/ plus the optional child folder and a trailing slash,
     * creating missing directories; "copyImages" gives .../share/copyImages/. The path is returned
     * even if mkdirs fails.
     */
    public static String getShareDir(String childFolder) {
        String fileProviderShareFolder = ShareContext.context.getExternalFilesDir(null).getAbsolutePath() + "/share/";
        if (!TextUtils.isEmpty(childFolder)) {
            fileProviderShareFolder = (String.valueOf(fileProviderShareFolder) + childFolder + "/");
        }
        File pathDir = new File(fileProviderShareFolder);
        if (!pathDir.exists() || !pathDir.isDirectory()) {
            pathDir.mkdirs();
        }
        return fileProviderShareFolder;
    }

    /**
     * Copies in 64 KiB chunks until read returns -1 at end of stream. Both streams are closed
     * whatever happens, the output even when closing the input throws, so the caller must not
     * reuse either.
     */
    public static void copyStream(FileInputStream in, FileOutputStream out) throws Throwable {
        final int LEN = 65536;
        byte buf[] = new byte[LEN];
        int len = 0;
        try {
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Returns false on empty paths, when the source file is missing, or on any stream error. It
     * returns true only after the full copy.
     */
    public static boolean copyFile(String srcFile, String dstFile) {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(dstFile)) {
            return false;
        }
        if (!new java.io.File(srcFile).exists()) {
            return false;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(srcFile);
            // The output is opened inside the try, so if opening it fails the catch still closes
            // the input. An existing destination file is truncated and overwritten.
            copyStream(in, new FileOutputStream(dstFile));
        } catch (Throwable t) {
            if (null != in) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
            return false;
        }
        return true;
    }
}
