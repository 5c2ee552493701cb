/*
 * A recording overlay that shows elapsed time, free storage, volume and resolution icons, and a
 * multi-node progress bar. The constructor inflates the layout into this view and keeps references
 * to its children. startRecording configures and starts the progress and then runs a one-second
 * timer, showView runs only the timer, and stopRecording stops both and hides the view. Each timer
 * tick writes both texts through setInfoText.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import countdown.ErrorConsumer;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.widget.MutiNodeProgress;

import databinding.DcCameraRecordingViewBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import config.StorageInfo;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SybeNixRecordingView extends ConstraintLayout {
    public MutiNodeProgress nodeProgress;
    public ImageView volumeIcon;
    public ImageView resolutionIcon;
    public TextView videoTimeText;
    public TextView freeMemoryText;
    public Disposable recordingTimer;

    public SybeNixRecordingView(Context context) {
        this(context, null);
    }

    public SybeNixRecordingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SybeNixRecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DcCameraRecordingViewBinding binding = DcCameraRecordingViewBinding.inflate(LayoutInflater.from(context), this, true);
        videoTimeText = binding.tvVideoTime;
        freeMemoryText = binding.tvFreeMemory;
        volumeIcon = binding.ivVolume;
        resolutionIcon = binding.ivResolution;
        nodeProgress = binding.progressNode;
        updateTipText();
    }

    private void updateTipText() {
        nodeProgress.setTipText(ResourceUtil.getString(getContext(), R.string.time_lapse_record_tips));
    }

    public boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 显示视频正在录制ui，不单独开启录制进度
     */
    public void showView() {
        startTimer();
        setVisibility(View.VISIBLE);
    }

    /**
     * 设置视频节点，显示总录制个数，当前录制第几个节点
     *
     * @param nodeNums 总个数
     * @param duration 总时间
     */
    public void startRecording(int nodeNums, int duration) {
        setupProgress(nodeNums, duration);
        startTimer();
        setVisibility(View.VISIBLE);
    }

    public final void setupProgress(int nodeNums, int duration) {
        nodeProgress.setNodeNum(nodeNums);
        nodeProgress.setTotalTime(duration);
        nodeProgress.start7();
    }

    /**
     * Refreshes the recording time and the free storage text every second.
     */
    public final void startTimer() {
        // Disposing any running subscription first keeps at most one timer, so a repeated call
        // restarts the count at zero instead of stacking updates.
        stopTimer();
        // interval emits 0 at once and then once per second on RxJava's computation scheduler;
        // observeOn moves delivery to the main thread because the handler touches TextViews. Free
        // space is converted from MB to GB with one decimal, so 5120 MB shows as 5.0GB.
        recordingTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    setInfoText(TimeUtil.formatSeconds(seconds), String.format(Locale.getDefault(), "%.1fGB",
                            StorageInfo.getFreeSpaceMb() / 1024.0F));
                }, new ErrorConsumer(0));
    }

    public void stopRecording() {
        resetProgress();
        stopTimer();
        // INVISIBLE rather than GONE keeps the view's layout space.
        setVisibility(View.INVISIBLE);
    }

    public final void resetProgress() {
        nodeProgress.stop();
        nodeProgress.setVisibility(View.INVISIBLE);
    }

    public final void stopTimer() {
        // Clearing the reference lets repeated calls pass through without disposing twice.
        if (recordingTimer != null) {
            recordingTimer.dispose();
            recordingTimer = null;
        }
    }

    public void setInfoText(String videoTimeStr, String freeMemoryStr) {
        videoTimeText.setText(videoTimeStr);
        freeMemoryText.setText(freeMemoryStr);
    }

    public void setResolution(Size size, int fps) {
        int resId = R.drawable.btn_resolution_720p_30fps_normal;
        // The icon is chosen by frame height alone. Heights other than 720, 1080 and 2160 keep the
        // 720p default, and at 1080 any fps other than 30, such as 25, selects the 60fps icon.
        switch (size.getHeight()) {
            case 720:
                resId = R.drawable.btn_resolution_720p_30fps_normal;
                break;
            case 1080:
                resId = fps == 30 ?
                        R.drawable.btn_resolution_1080p_30fps_normal :
                        R.drawable.btn_resolution_1080p_60fps_normal;
                break;
            case 2160:
                resId = R.drawable.btn_resolution_4k_30fps_normal;
                break;
        }
        resolutionIcon.setImageResource(resId);
    }

    public void setVolume(int volume) {
        // Ten icon levels in steps of 20 from 10 upward; for example, 95 falls in the >= 90 band
        // and shows level 6, while anything below 10 shows level 1.
        int resId = volume >= 170 ? R.drawable.btn_volume10_normal :
                volume >= 150 ? R.drawable.btn_volume9_normal :
                        volume >= 130 ? R.drawable.btn_volume8_normal :
                                volume >= 110 ? R.drawable.btn_volume7_normal :
                                        volume >= 90 ? R.drawable.btn_volume6_normal :
                                                volume >= 70 ? R.drawable.btn_volume5_normal :
                                                        volume >= 50 ? R.drawable.btn_volume4_normal :
                                                                volume >= 30 ? R.drawable.btn_volume3_normal :
                                                                        volume >= 10 ? R.drawable.btn_volume2_normal :
                                                                                R.drawable.btn_volume1_normal;
        // Posting to the main looper lets this be called from any thread; the image changes on a
        // later main-thread pass, not before return.
        new Handler(Looper.getMainLooper()).post(() -> volumeIcon.setImageResource(resId));
    }

    public void setVideoResolutionImage(@DrawableRes int resId) {
        // Unlike setVolume, this sets the image on the caller's thread.
        resolutionIcon.setImageResource(resId);
    }

    public void setVideoVolumeImage(@DrawableRes int resId) {
        volumeIcon.setImageResource(resId);
    }
}
