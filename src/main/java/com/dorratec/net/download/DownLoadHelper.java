package com.dorratec.net.download;

import com.dorratec.net.api.entity.DownloadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.dorratec.net.NetConfiguration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP into a directory, in the background: one file
 * ({@link #startDownLoad}), or one or more on a shared pool ({@link #startThreadPoolDownLoad}) with
 * per-file and overall progress and a {@link CancelControl} to stop them. A file is written under a
 * temporary name and renamed when complete, so a file at the target path is always whole. The
 * callbacks run on the download's thread; progress is a percentage.
 */
public class DownLoadHelper {

    private static final int BUFFER = 8192;
    private static final DownLoadHelper INSTANCE = new DownLoadHelper();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(NetConfiguration.getInstance().getHostAliasInterceptor())
            .build();
    private final ExecutorService single = Executors.newSingleThreadExecutor(r -> daemon(r, "download"));
    private final ExecutorService pool = Executors.newFixedThreadPool(3, r -> daemon(r, "download-pool"));

    public static DownLoadHelper getInstance() {
        return INSTANCE;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * The overall percentage of several files: {@code count} of {@code total} done and the current
     * one at {@code progress} percent.
     */
    public static int getProgress(int progress, int count, int total) {
        if (total <= 0) {
            return 0;
        }
        return Math.min(100, (count * 100 + progress) / total);
    }

    /** Downloads {@code url} to {@code dir/fileName}, one download at a time. */
    public void startDownLoad(String url, String dir, String fileName, OnDownloadCallback callback) {
        single.execute(() -> downloadSimple(new DownloadEntity<>(url, dir, fileName), callback));
    }

    /** Downloads {@code url} to {@code dir/fileName} on the shared pool. */
    public void startThreadPoolDownLoad(String url, String dir, String fileName, OnDownloadCallback callback) {
        pool.execute(() -> downloadSimple(new DownloadEntity<>(url, dir, fileName), callback));
    }

    public void startThreadPoolDownLoad(DownloadEntity entity, OnDownloadFileCallback callback, CancelControl cancelControl) {
        startThreadPoolDownLoad(entity, callback, cancelControl, true);
    }

    /**
     * @param override whether a file already at the target path is downloaded again; when false it
     *                 counts as downloaded.
     */
    public void startThreadPoolDownLoad(DownloadEntity entity, OnDownloadFileCallback callback,
                                        CancelControl cancelControl, boolean override) {
        startThreadPoolDownLoad(Collections.singletonList(entity), callback, cancelControl, override);
    }

    public void startThreadPoolDownLoad(List<? extends DownloadEntity> entities, OnDownloadFileCallback callback,
                                        CancelControl cancelControl) {
        startThreadPoolDownLoad(entities, callback, cancelControl, true);
    }

    /**
     * Downloads the files one after the other; downloadCount reports each finished one, and
     * downloadProgress the overall percentage.
     */
    public void startThreadPoolDownLoad(List<? extends DownloadEntity> entities, OnDownloadFileCallback callback,
                                        CancelControl cancelControl, boolean override) {
        pool.execute(() -> {
            int count = 0;
            int total = entities.size();
            for (DownloadEntity entity : entities) {
                final int done = count;
                Result result = download(entity, cancelControl, override,
                        (progress, sum, length) -> callback.downloadProgress(getProgress(progress, done, total)));
                if (result.cancelled) {
                    callback.cancel();
                    return;
                }
                if (result.error != null) {
                    if (result.saveError) {
                        callback.saveFailed(result.error);
                    } else {
                        callback.downloadFailed(result.error);
                    }
                    return;
                }
                count++;
                callback.downloadSuccess(entity.getSavePath());
                callback.downloadCount(count);
            }
        });
    }

    /**
     * Downloads the files one after the other, reporting each with its entity; a failed file does
     * not stop the others.
     */
    public <T> void startThreadPoolDownLoad(List<DownloadEntity<T>> entities, OnDownloadFileEntityCallback callback,
                                            CancelControl cancelControl, boolean override) {
        pool.execute(() -> {
            int count = 0;
            int total = entities.size();
            for (DownloadEntity<T> entity : entities) {
                Result result = download(entity, cancelControl, override,
                        (progress, sum, length) -> callback.downloadProgress(entity, progress, sum, length));
                if (result.cancelled) {
                    callback.cancel(entity);
                    return;
                }
                if (result.error != null) {
                    if (result.saveError) {
                        callback.saveFailed(entity, result.error);
                    } else {
                        callback.downloadFailed(entity, result.error);
                    }
                    continue;
                }
                count++;
                callback.downloadSuccess(entity);
                callback.downloadCount(entity, count, total);
            }
        });
    }

    private void downloadSimple(DownloadEntity entity, OnDownloadCallback callback) {
        Result result = download(entity, null, true, (progress, sum, length) -> callback.downloadProgress(progress));
        if (result.error != null) {
            callback.downloadFailed(result.error);
        } else {
            callback.downloadSuccess(entity.getSavePath());
        }
    }

    private interface Progress {
        void onProgress(int progress, long sum, long length);
    }

    private static final class Result {
        Throwable error;
        boolean saveError;
        boolean cancelled;
    }

    private Result download(DownloadEntity entity, CancelControl cancelControl, boolean override, Progress progress) {
        Result result = new Result();
        File target = new File(entity.getSavePath());
        if (!override && target.isFile()) {
            progress.onProgress(100, target.length(), target.length());
            return result;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            result.error = new IOException("cannot create " + dir);
            result.saveError = true;
            return result;
        }
        File part = new File(target.getPath() + ".part");
        Request request;
        try {
            request = new Request.Builder().url(entity.getUrl()).build();
        } catch (IllegalArgumentException e) {
            result.error = e;
            return result;
        }
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                result.error = new IOException("HTTP " + response.code() + " " + entity.getUrl());
                return result;
            }
            long length = body.contentLength();
            long sum = 0;
            int last = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[BUFFER];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelControl != null && cancelControl.isCancelled()) {
                        result.cancelled = true;
                        break;
                    }
                    out.write(buffer, 0, n);
                    sum += n;
                    int percent = length > 0 ? (int) (sum * 100 / length) : 0;
                    if (percent != last) {
                        last = percent;
                        progress.onProgress(percent, sum, length);
                    }
                }
            }
            if (result.cancelled) {
                part.delete();
                return result;
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                result.error = new IOException("cannot save " + target);
                result.saveError = true;
                return result;
            }
            if (last != 100) {
                progress.onProgress(100, sum, length);
            }
        } catch (IOException e) {
            part.delete();
            result.error = e;
        }
        return result;
    }

    /** Stops the downloads it is given to, before their next block. */
    public static class CancelControl {
        public volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        /** Makes the control usable for new downloads. */
        public void reset() {
            cancelled = false;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /** One file downloaded to a path. */
    public interface OnDownloadCallback {
        void downloadProgress(int progress);

        void downloadSuccess(String path);

        void downloadFailed(Throwable throwable);
    }

    /** One or more files downloaded with a {@link CancelControl}; progress is overall. */
    public interface OnDownloadFileCallback {
        void downloadProgress(int progress);

        /** {@code count} files are done. */
        void downloadCount(int count);

        void downloadSuccess(String path);

        void downloadFailed(Throwable throwable);

        /** The file came but could not be saved. */
        void saveFailed(Throwable throwable);

        void cancel();
    }

    /** Several files, each reported with its entity. */
    public interface OnDownloadFileEntityCallback {
        void downloadProgress(DownloadEntity entity, int progress, long sum, long total);

        void downloadCount(DownloadEntity entity, int count, int total);

        void downloadSuccess(DownloadEntity entity);

        void downloadFailed(DownloadEntity entity, Throwable throwable);

        void saveFailed(DownloadEntity entity, Throwable throwable);

        void cancel(DownloadEntity entity);
    }
}
