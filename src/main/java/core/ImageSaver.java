package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import app.share.ShareBitmapUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Gives the share platforms a local file of the image they share: the local path when that file
 * exists, else the image's address downloaded into the app's cache folder under the file name the
 * platform chose. The answer reaches the callback on the main thread: whether there is a file, its
 * path, and the image's address (or, on failure, the reason).
 */
public class ImageSaver {

    public interface Callback {
        void onResult(boolean success, String path, String message);
    }

    public static class Holder {
        public static final ImageSaver INSTANCE = new ImageSaver();
    }

    /** The same instance under the name the Twitter and Weibo platforms use. */
    public static class InstanceHolder {
        public static final ImageSaver instance = Holder.INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public void saveImage(Context context, String imagePath, String imageUrl, String fileName, Callback callback) {
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).isFile()) {
            post(callback, true, imagePath, imageUrl);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            post(callback, false, null, "no image to share");
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File target = new File(dir, fileName);
        new Thread(() -> {
            String error = download(imageUrl, target);
            if (error == null) {
                post(callback, true, target.getAbsolutePath(), imageUrl);
            } else {
                post(callback, false, null, error);
            }
        }, "share-image").start();
    }

    /** Returns null when the file is saved, else the reason. */
    private String download(String imageUrl, File target) {
        try {
            if (client == null) {
                client = new OkHttpClient();
            }
            try (Response response = client.newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return "image download failed: " + response.code();
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                return ShareBitmapUtil.saveStream(target.getAbsolutePath(), body.byteStream())
                        ? null : "image could not be saved";
            }
        } catch (IOException | IllegalArgumentException e) {
            return "image download failed: " + e.getMessage();
        }
    }

    private void post(Callback callback, boolean success, String path, String message) {
        mainHandler.post(() -> callback.onResult(success, path, message));
    }
}
