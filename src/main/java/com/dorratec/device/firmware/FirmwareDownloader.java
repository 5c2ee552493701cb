/*
 * Downloads firmware files into the firmware directory, resuming partial files with an HTTP range
 * request, and reports progress to one listener per url. enqueueAll picks each firmware whose file
 * is missing or differs in size from the reported size. It reserves that url in listeners with a
 * null value and schedules download2 on the RxJava io scheduler. The listeners map is the shared
 * queue state: a key means a download is pending or running, and callers swap the null for a real
 * listener through addListener. notifyComplete and notifyError drop the key, so the url can be
 * queued again.
 */
package com.dorratec.device.firmware;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.net.download.DownloadApi;
import com.dorratec.net.download.DownloadService;

import java.util.stream.IntStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import logging.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FirmwareDownloader {
    /**
     * Keyed by url; a null value marks a reserved url that has no listener yet, and that url's
     * events are dropped. Every access except getUrls locks on the map itself.
     */
    public ArrayMap<String, DownloadListener2> listeners = new ArrayMap<>();
    public String cacheDir =  FileUtil.getFirmwareDir().getAbsolutePath();

    public interface DownloadListener2 {
        void onComplete();
        void onError(Exception e);
        void onProgress(int progress);
    }

    public static class Holder {
        public static final FirmwareDownloader INSTANCE = new FirmwareDownloader();
        public static FirmwareDownloader getInstance() {
            return INSTANCE;
        }
    }
    public FirmwareDownloader(){
    }

    public static FirmwareDownloader getInstance() {
        return Holder.getInstance();
    }

    public void enqueueAll(SparseArray<FirmwareInfo> firmwares) {
        // The stream runs element by element, so reserveSlot for one url happens before
        // isNotQueued checks the next one; a url listed twice, or one already running, is started
        // only once.
        IntStream.range(0, firmwares.size())
                 .mapToObj(firmwares::valueAt)
                 .filter(this::needsDownload)
                 .map(FirmwareInfo::getUrl)
                 .filter(url -> !TextUtils.isEmpty(url))
                 .filter(this::isNotQueued)
                 .peek(this::reserveSlot)
                 .forEach(this::startDownload);
    }

    public void addListener(String url, DownloadListener2 listener) {
        synchronized (listeners) {
            listeners.put(url, listener);
        }
    }

    private boolean needsDownload(FirmwareInfo firmwareInfo) {
        return isStale(firmwareInfo);
    }

    /**
     * A missing file is stale; otherwise the file is stale whenever its length differs from
     * getFilesize. For example, 400 bytes on disk against 1000 reported is stale, and download2
     * later resumes that partial file.
     */
    public final boolean isStale(FirmwareInfo firmwareInfo) {
        String url = firmwareInfo.getUrl();
        String fileName = URLUtil.guessFileName(url, null, null);
        String filePath = FileUtil.getFirmwareDir().getAbsolutePath();
        File file = new File(filePath, fileName);
        if (!file.exists()) {
            return true;
        } else {
            long diskSize = file.length();
            long netSize = firmwareInfo.getFilesize();
            return diskSize != netSize;
        }
    }

    /** The queue checks of enqueueAll, for the stream steps that hold the downloader. */
    public static boolean isNotQueued(FirmwareDownloader downloader, String url) {
        return downloader.isNotQueued(url);
    }

    public static void reserveSlot(FirmwareDownloader downloader, String url) {
        downloader.reserveSlot(url);
    }

    /** enqueueAll's url check: only a non-empty url is queued. */
    public static boolean hasText(String url) {
        return !TextUtils.isEmpty(url);
    }

    private boolean isNotQueued(String url) {
        synchronized (listeners) {
            return !listeners.containsKey(url);
        }
    }

    /**
     * The null value holds the slot until addListener stores the real listener.
     */
    private void reserveSlot(String url) {
        synchronized (listeners) {
            listeners.put(url, null);
        }
    }

    private void startDownload(String url) {
        // off the caller's (main) thread: the callers add their listeners once the files are queued
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> download2(url));
    }

    public final void download2(String url) {
        File file = new File(cacheDir, FileUtils2.getFileName(url));

        // Define an initial offset to retry a failed download
        long fileLength = file.length();

        // Create a file call
        DownloadApi downloadApi = DownloadService.getDownloadRetrofit(url, 20)
                .create(DownloadApi.class);

        // With 400 bytes already on disk the header is "bytes=400-", which asks only for the rest;
        // a missing file has length 0 and gives "bytes=0-".
        Call<ResponseBody> call = downloadApi.download("bytes=" + fileLength + "-", url);

        Logger.log("start download");
        Response<ResponseBody> execute;
        try {
            // Execute the file call
            execute = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            notifyError(url, e);
            return;
        }

        // Retrofit gives a null body for an unsuccessful status, and that case is reported as an
        // error without touching the file.
        ResponseBody responseBody = execute.body();
        if (responseBody == null) {
            notifyError(url, new RuntimeException("execute.body() == null"));
            return;
        }
        if (execute.code() != 206) {
            // The whole file was sent, so it replaces what is on disk
            fileLength = 0;
        }

        int BUFFER_SIZE = 2 * 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        // For a 206 reply contentLength counts only the remaining bytes, so the full size is
        // contentLength + fileLength; it is -1 when the server sends no length.
        long contentLength = responseBody.contentLength();
        long totalLength = fileLength;

        // Append mode is used only when resuming from a nonzero offset after a 206 reply;
        // otherwise the file is truncated and rewritten from the start.
        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file, fileLength > 0);
             ) {
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                totalLength += length;

                // Example: 400 bytes resumed and 600 remaining; after 200 more bytes totalLength
                // is 600 and progress is 600*100/1000 = 60. An unknown length reports 0
                // throughout, and multiplying as long before dividing keeps large files from
                // overflowing.
                int progress = contentLength < 0 ? 0 : (int) (totalLength * 100L / (contentLength + fileLength));
                Logger.logf("download file progress:  %s", progress);

                notifyProgress(url, progress);
            }
            fileOutputStream.flush();
            // Completion is reported only after the stream reaches end of input; a read or write
            // failure goes to notifyError, and the partial file stays on disk for a later resume.
            notifyComplete(url);
        } catch (IOException e) {
            e.printStackTrace();
            notifyError(url, e);
        }
    }

    /**
     * The listener is fetched under the lock but called outside it, so a callback runs without
     * holding the map. Removing the key afterwards frees the url for another enqueue.
     */
    public final void notifyComplete(String url) {
        DownloadListener2 listener;
        synchronized (listeners) {
            listener = listeners.get(url);
        }
        if (listener != null) {
            listener.onComplete();
        }
        synchronized (listeners) {
            listeners.remove(url);
        }
    }

    /**
     * Same sequence as notifyComplete, so after an error the url is no longer queued, and the next
     * enqueueAll retries it if the file is still stale.
     */
    public final void notifyError(String url, Exception e) {
        DownloadListener2 listener;
        synchronized (listeners) {
            listener = listeners.get(url);
        }
        if (listener != null) {
            listener.onError(e);
        }
        synchronized (listeners) {
            listeners.remove(url);
        }
    }

    /**
     * Leaves the entry in place, because more progress or a final event follows.
     */
    public final void notifyProgress(String url, int progress) {
        DownloadListener2 listener;
        synchronized (listeners) {
            listener = listeners.get(url);
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * Sets every stored listener to null but keeps the url keys, so running downloads stay
     * reserved and their later events are dropped.
     */
    public void removeEmptyEntries() {
        synchronized (listeners) {
            listeners.entrySet().stream()
                          .filter(entry -> entry.getValue() != null)
                          .forEach(entry -> entry.setValue(null));
        }
    }

    /**
     * Returns the key set of listeners, the urls pending or running, and reads it without taking
     * the lock.
     */
    public Set<String> getUrls() {
        return listeners.keySet();
    }

}
