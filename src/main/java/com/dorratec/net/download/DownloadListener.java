package com.dorratec.net.download;

/**
 * What {@link SingleDownloadManager} reports of one download, on the main thread; progress is a
 * fraction from 0 to 1.
 */
public interface DownloadListener {
    void onProgress(float progress);

    void onSuccess(String path);

    void onPause();

    void onCancel();

    void onFail();
}
