/*
 * Shows two running clocks while the view is visible: the elapsed recording time and the length of
 * the video that recording will produce. Making the view visible through setVisibility starts a
 * one-second RxJava timer, and hiding it stops the timer, so toggleVisibility, which also swaps
 * the capture button's image, acts as the on/off switch. Each tick passes the elapsed seconds to
 * updateGenerateText, which scales them by the capture interval from setInterval and the frame
 * rate. The timer is also stopped when the view leaves the window.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.device.rx.StackTracePrinter;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimeLapseInfoView extends LinearLayout {
    public TextView durationText;
    public TextView generateText;
    public int frameRate;
    public Disposable timerDisposable;
    /**
     * Integer division gives 33, and interval starts at 33.0, which updateGenerateText treats as
     * real-time capture.
     */
    public static final long defaultInterval = 1000L / 30;
    public float interval = (float) defaultInterval;
    public ImageButton takePhotoButton;

    public TimeLapseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        View.inflate(context, R.layout.view_time_lapse_info, this);
        durationText = findViewById(R.id.duration_text);
        generateText = findViewById(R.id.generate_text);
        // Used as the output frame rate in updateGenerateText.
        frameRate = 30;
    }

    public TimeLapseInfoView setInterval(float interval) {
        this.interval = interval;
        return this;
    }

    public TimeLapseInfoView setTakePhotoButton(ImageButton takePhotoButton) {
        this.takePhotoButton = takePhotoButton;
        return this;
    }

    /**
     * takePhotoButton must be set through setTakePhotoButton first. Going through the overridden
     * setVisibility also starts or stops the timer.
     */
    public void toggleVisibility() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            takePhotoButton.setImageResource(R.drawable.take_video_selector);
        } else {
            setVisibility(View.VISIBLE);
            takePhotoButton.setImageResource(R.drawable.take_video_recording);
        }
    }

    public final void startTimer() {
        // Disposing any running timer first keeps a repeated call from leaving two subscriptions
        // updating the same texts.
        stopTimer();
        // Emits 0 at once and then 1, 2, 3 and so on each second; observeOn moves the text updates
        // onto the main thread, which views require.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    String text = TimeUtil.formatTime(seconds);
                    durationText.setText(text);

                    updateGenerateText(seconds);
                }, new StackTracePrinter(0));
    }

    public final void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public final void updateGenerateText(long durationMs) {
        long duration;
        // The long default widens to 33.0 for this float comparison, so only an interval still
        // equal to the default shows the elapsed value unchanged; otherwise, with 60 elapsed, an
        // interval of 2000 and 30 fps, 60 * 1000 / 2000 / 30 = 1, rounded up to 1.
        if (interval == defaultInterval) {
            // 原始频率
            duration = durationMs;
        } else {
            // 按拍摄间隔和帧率换算成生成视频的时长
            duration = (long) Math.ceil(durationMs * 1000 / interval / frameRate);
        }
        String text = TimeUtil.formatTime(duration);
        generateText.setText(text);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so the subscription does not keep updating a view that is no longer
        // attached.
        stopTimer();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startTimer();
        } else {
            stopTimer();
        }
    }
}
