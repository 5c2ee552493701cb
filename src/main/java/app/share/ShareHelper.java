/*
 * Resolves an image for sharing. A given local path is returned directly; otherwise the URL is
 * downloaded into a "share" folder under the app's external files directory through
 * SingleDownloadManager. Each result arrives through ResultCallback as a success flag, a path and
 * a message.
 */
package app.share;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback2.ResultCallback;

import com.dorratec.net.download.DownloadListener;
import com.dorratec.net.download.SingleDownloadManager;

import java.io.File;

/**
 * 分享辅助类
 */
public class ShareHelper {

    /**
     * Set only when mkdir creates the directory. If the directory already exists the flag stays
     * false, so the existence check repeats on each call.
     */
    public boolean dirReady = false;

    // 下载图片
    public void downloadImage(Activity activity, String imgUrl, String imgName, @NonNull final ResultCallback callback) {
        // 检查文件夹是否存在
        final String path = activity.getExternalFilesDir(null) + "/share/";
        if (!dirReady) {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last path segment, so it fails if the external files
                // directory itself is missing.
                dirReady = file.mkdir();
            }
        }

        if (TextUtils.isEmpty(imgUrl)) {
            callback.onResult(false, "", "图片链接不存在");
            return;
        }
        SingleDownloadManager.getInstance(activity).startDownload(imgUrl, path, imgName, new DownloadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String savePath) {
                callback.onResult(true, savePath, "");
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCancel() {
                // Cancellation reports failure with an empty message. Progress and pause events
                // are ignored.
                callback.onResult(false, "", "");
            }

            @Override
            public void onFail() {
                callback.onResult(false, "", "图片文件下载失败");
            }
        });
    }

    // 本地路径不为空则直接返回；否则下载图片
    public void resolveImage(Activity activity, String localPath, String imgUrl, String imgName, final ResultCallback callback) {
        // The local path is returned without checking that the file exists.
        if (!TextUtils.isEmpty(localPath)) {
            callback.onResult(true, localPath, "");
        } else {
            // 本地路径为空，尝试下载
            downloadImage(activity, imgUrl, imgName, callback);
        }
    }

    public static final class ShareHelperHolder {
        public static final ShareHelper INSTANCE = new ShareHelper();

        public static ShareHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 单例
     */
    public static ShareHelper getInstance() {
        return ShareHelperHolder.getInstance();
    }

    public ShareHelper() {
    }
}
