/*
 * Each download call first tells the view it started, then asks the ResourceDownloader to save the
 * file under FileUtil's save directory with a name taken from the URL, and forwards the callbacks
 * to the view. Progress is throttled through lastUpdateTime and lastProgress, which persist across
 * retries on the same presenter.
 */
package com.dorratec.zyplay.app.me.update.download;

import app.repository.NetworkTaskImpl;
import app.repository.ResourceDownloader;

import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.net.download.DownLoadHelper;

import app.muxer.Logger;

/**
 * 下载APK，并把开始、进度、失败和完成回传给界面。
 */
public class DownloadPresenter implements DownloadContract.Presenter {
    public static final String TAG = "DownloadPresenter";
    public DownloadContract.View2 view;

    public ResourceDownloader downloader;

    /**
     * With lastUpdateTime 0 and lastProgress -1, the first progress value passes both checks; a
     * retry reuses the old values, so a repeat of the last shown progress is held back until it
     * changes.
     */
    public long lastUpdateTime = 0;
    public int lastProgress = -1;

    public DownloadPresenter(DownloadContract.View2 view) {
        downloader = NetworkTaskImpl.getInstance();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void download(String downloadUrl) {
        view.onDownloadStart();
        String filePath = FileUtil.getSaveDir().getAbsolutePath();
        String fileName = FileUtils2.getFileName(downloadUrl);
        downloader.downloadFile(filePath, fileName, downloadUrl, new DownLoadHelper.OnDownloadCallback() {

            @Override
            public void downloadFailed(Throwable throwable) {
                Logger.i(TAG, "download failed : " + throwable.toString());
                view.onDownloadFailed();
            }

            @Override
            public void downloadProgress(int progress) {
                Logger.i(TAG, "download progress : " + progress);
                //进度变化检测：间隔超过500ms且进度有变化时才通知界面
                long updateTime = System.currentTimeMillis();
                // Example: 10 passes at time 1000, 11 at 1300 is dropped since 300 ms is not over
                // 500, and 11 at 1600 passes since 600 ms is over 500 and 11 differs from 10;
                // dropped values are not sent later.
                if (updateTime - lastUpdateTime > 500 && progress != lastProgress) {
                    Logger.i(TAG, "download progress progress : " + progress);
                    view.onProgress(progress);
                    lastUpdateTime = updateTime;
                    lastProgress = progress;
                }
            }

            @Override
            public void downloadSuccess(String savePath) {
                // The save path goes to the view, which moves the file and stops the service.
                Logger.i(TAG, "download success ");
                view.onDownloadSuccess(savePath);
            }
        });
    }
}
