/*
 * Runs an APK download as a started service and reports it through one ongoing notification. Each
 * start intent registers the click receiver once, reads the URL and creates a DownloadPresenter,
 * whose callbacks drive status, the progress text and the notification. Tapping the notification
 * broadcasts DOWNLOAD_CLICK_ACTION, and the receiver restarts the download only when status is
 * FAIL. On success the notification is cancelled, the saved file is handed to FileMover and the
 * service stops itself.
 */
package com.dorratec.zyplay.app.me.update.download;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dorratec.common.util.FileMover;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.ReceiverUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import appcontext.AppContextHolder;
import app.muxer.Logger;

public class DownloadAPKService extends Service implements DownloadContract.View2 {
    public static final String TAG = "DownloadService";
    public static final String DOWNLOAD_URL_KEY = "download_url";
    /**
     * Action of the broadcast sent by the notification's content intent and listened for by
     * DownloadReceiver.
     */
    public final String DOWNLOAD_CLICK_ACTION = "download_click";
    /**
     * Every notify and cancel uses this one id, so each progress update replaces the same
     * notification.
     */
    public final int NOTIFICATION_ID = 100;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    public enum Status {
        DOWNLOADING, FAIL, SUCCESS
    }

    /**
     * Set by onProgress, onDownloadFailed and onDownloadSuccess and read by the receiver;
     * onDownloadStart leaves it unchanged, so after a retry it stays FAIL until the first progress
     * callback.
     */
    public Status status = Status.DOWNLOADING;
    // 下载的apk的地址
    public String downloadUrl;
    public DownloadReceiver receiver;
    public DownloadContract.Presenter presenter;

    /**
     * Only a tap in the FAIL state acts: it reruns the download on the current presenter with the
     * stored URL, while taps during downloading or after success are ignored.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DOWNLOAD_CLICK_ACTION)) {
                switch (status) {
                    case SUCCESS:
                        break;
                    case DOWNLOADING:
                        break;
                    case FAIL:
                        Logger.i(TAG, "download retry");
                        presenter.download(downloadUrl);
                        break;
                }
            }
        }
    }

    /**
     * Puts the URL into the extras under DOWNLOAD_URL_KEY, which onStartCommand reads back.
     */
    public static void start(Activity activity, String downloadUrl) {
        Bundle data = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>(DOWNLOAD_URL_KEY, downloadUrl));
        activity.startService(new Intent().setClass(activity, DownloadAPKService.class).putExtras(data));
    }

    /**
     * Called only while receiver is null, so each service instance registers it once; onDestroy
     * unregisters it.
     */
    public final void registerClickReceiver() {
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DOWNLOAD_CLICK_ACTION);
        ReceiverUtils.registerReceiver(this, receiver, filter, true);
    }

    /**
     * Start-only service; binding returns no interface.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void setPresenter(@NonNull DownloadContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 创建消息通知栏
     */
    public void showNotification(Context context) {

        // Android O and later need a channel before posting, and the builder below uses the same
        // channel id "Update".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("Update", "Update", NotificationManager.IMPORTANCE_DEFAULT);
        }
        notificationBuilder = new NotificationCompat.Builder(context, "Update");
        notificationBuilder
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.logo_notify)
                .setContentTitle(ResourceUtil.getString(getResources(), R.string.update_download));
        // Adds the zeroed progress bar, the downloading text and the tap-to-retry intent to the
        // builder.
        initProgressNotification();
        if (notificationBuilder != null) {
            notificationBuilder.setTicker(ResourceUtil.getString(getResources(), R.string.update_downloading));
            notificationBuilder.build().flags = Notification.FLAG_NO_CLEAR;
            notifyProgress();
        }
    }

    /**
     * Each call rebuilds and posts the notification; DownloadPresenter only passes values that
     * changed after more than 500 ms.
     */
    @Override
    public void onProgress(int progress) {
        status = Status.DOWNLOADING;
        updateProgress(progress);
        notifyProgress();
    }

    /**
     * Runs at the start of every download, retries included, so the notification is rebuilt from
     * scratch with its progress back at zero.
     */
    @Override
    public void onDownloadStart() {
        showNotification(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void showMessage(int message) {

    }

    public final void cancelNotification() {
        ensureNotificationManager();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public void showFailedText() {
        if (notificationBuilder != null) {
            notificationBuilder.setContentText(ResourceUtil.getString(getResources(), R.string.update_download_failed));
        }
    }

    /**
     * With the builder cleared, notifyProgress and the text setters do nothing; the receiver is
     * unregistered only if onStartCommand registered it.
     */
    @Override
    public void onDestroy() {
        notificationManager = null;
        notificationBuilder = null;
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
        Logger.i(TAG, "onDestroy");
    }

    /**
     * The default return value lets the system restart the service with a null intent; there is
     * then no URL, so the notification is removed and the service stops. Each non-null start
     * replaces the presenter and starts a new download with the new URL.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (receiver == null) registerClickReceiver();
            downloadUrl = intent.getStringExtra(DOWNLOAD_URL_KEY);
            presenter = new DownloadPresenter(this);
            presenter.download(downloadUrl);
        } else {
            cancelNotification();
            stopSelf();
        }
        Logger.i(TAG, "onStartCommand " + downloadUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * FAIL makes the next notification tap retry; the progress bar stays where it stopped and only
     * the text changes.
     */
    @Override
    public void onDownloadFailed() {
        status = Status.FAIL;
        showFailedText();
        notifyProgress();
    }

    /**
     * 初始化通知栏进度，点击通知时发出重试广播
     */
    public void initProgressNotification() {
        Intent retryIntent = new Intent(DOWNLOAD_CLICK_ACTION);
        // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require an explicit
        // mutability flag; this intent never needs changing.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // A fixed request code and action give the same PendingIntent on every call.
        PendingIntent intent = PendingIntent.getBroadcast(AppContextHolder.getInstance().getContext(), 1, retryIntent, flags);
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, 0, false)
                    .setContentText(ResourceUtil.getString(getResources(), R.string.update_downloading))
                    .setContentIntent(intent);
        }
    }

    /**
     * Called on each notification build; creating a channel whose id already exists does not add a
     * second one.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * info is the save path from the downloader. The success text is posted and then cancelled at
     * once, the file is passed to FileMover with the save directory, and stopSelf ends the
     * service, which runs onDestroy.
     */
    @Override
    public void onDownloadSuccess(String info) {
        status = Status.SUCCESS;
        showSuccessText();
        notifyProgress();
        cancelNotification();
        FileMover.move(AppContextHolder.getInstance().getContext(), FileUtil.getSaveDir().getAbsolutePath(), info);
        stopSelf();
    }

    /**
     * 更新通知栏进度条
     */
    public void updateProgress(int progress) {
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, progress, false)
                    .setContentText(ResourceUtil.getFormattedString(getResources(),
                            R.string.update_download_progress, String.valueOf(progress)) + "%");
        }
    }

    public void showSuccessText() {
        if (notificationBuilder != null) {
            notificationBuilder.setContentText(ResourceUtil.getString(getResources(), R.string.update_download_success));
        }
    }

    /**
     * Fetched lazily from the application context, so it is obtained again after onDestroy cleared
     * it.
     */
    public final void ensureNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppContextHolder.getInstance().getContext().getSystemService(NOTIFICATION_SERVICE);
        }
    }

    /**
     * Posts whatever the builder holds now; with no builder, such as before onDownloadStart or
     * after onDestroy, nothing is posted.
     */
    public final void notifyProgress() {
        ensureNotificationManager();
        if (notificationManager != null && notificationBuilder != null) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }
}
