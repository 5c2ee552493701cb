/*
 * Shows a recording status row with a blinking record icon, an elapsed-time chronometer, the free
 * storage, a resolution icon and a volume icon. startRecording reads the camera's record size and
 * mode, starts the timer from zero and subscribes to the recording volume. stopRecording
 * unsubscribes, stops the timer and hides the row, so the two calls must be made in pairs. Each
 * chronometer tick refreshes the storage text.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.camerastate.CameraModeState;

import app.parameter.CameraParamObservable;

import config.CameraConfigs;

import config.StorageInfo;

import app.databinding.ProRecordingBinding;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;

import java.util.Locale;

public class ProRecordingText extends LinearLayout {
    private ImageView recordIcon;
    private Chronometer timer;
    private TextView storageText;
    private ImageView resolutionIcon;
    private ImageView volumeIcon;
    private Animation blinkAnimation;
    private CameraView cameraView;
    /**
     * Volume callbacks are posted to the icon's view, so the image is changed on the UI thread.
     */
    private final CameraParamObservable.Listener<Integer> volumeListener =
            (integer, i) -> volumeIcon.post(() -> updateVolumeIcon(integer));

    public ProRecordingText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.setGravity(Gravity.CENTER);
        ProRecordingBinding binding = ProRecordingBinding.inflate(LayoutInflater.from(context), this, true);
        recordIcon = binding.recordIcon;
        timer = binding.timer;
        storageText = binding.storageText;
        resolutionIcon = binding.resolutionIcon;
        volumeIcon = binding.volumeIcon;
        // If the blink animation resource cannot be loaded, the record icon simply stays still.
        try {
            blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.twinkle);
            recordIcon.startAnimation(blinkAnimation);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The free space in MB is shown in GB to one decimal place, so 5120 becomes
                // "5.0GB".
                long leftTime = StorageInfo.getAvailableSpaceMb();
                String leftTimeStr = String.format(Locale.getDefault(), "%.1fGB", leftTime / 1024F);
                storageText.setText(leftTimeStr);
            }
        });
    }

    public void updateResolutionIcon(int w, int h, int fps) {
        int resId = BitRateCalculator.getResolutionIcon(w, h, fps);
        try {
            resolutionIcon.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without showing anything when there is no camera view or no record config. Panorama,
     * pro and live modes show the icon for FIXED_RECORD_SIZE instead of the configured size, while
     * the fps always comes from the config.
     */
    public void startRecording(CameraView cameraView) {
        if (cameraView == null) return;
        CameraConfigs.CameraConfig config = cameraView.getRecordSize().get();
        if (config == null) return;
        this.cameraView = cameraView;
        setVisibility(View.VISIBLE);
        CameraModeState specialtyMode = this.cameraView.getSpecialtyMode();
        Size origin = config.size;
        Size target = (specialtyMode.isPanorama() || specialtyMode.isPro()
                || specialtyMode.isLive())
                ? CameraConfigs.FIXED_RECORD_SIZE
                : origin;
        updateResolutionIcon(target.getWidth(), target.getHeight(), config.getFps());
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // stopRecording removes the listener again.
        this.cameraView.getRecordVolume().addListener(volumeListener);
        // When the mute value is 0, the icon is set at once using level 10, because no volume
        // callback may arrive.
        boolean enabled = cameraView.getRecordMute().get() != 0;
        if (!enabled) updateVolumeIcon(10);
    }

    /**
     * Resetting the icon with -1 selects the mute icon, so the next recording does not start with
     * a stale level.
     */
    public void stopRecording() {
        if (cameraView != null) cameraView.getRecordVolume().removeListener(volumeListener);
        timer.stop();
        setVisibility(View.GONE);
        updateVolumeIcon(-1);
    }

    /**
     * Levels are bucketed in steps of 20 starting at 10, and any negative value gives the mute
     * icon. For example, 125 falls in the ≥110 band and shows the 70 icon, and 5 shows the 10
     * icon.
     */
    private void updateVolumeIcon(int volume){
        Log.i("Q2RecordingText", "updateVolumeImg: [volume] = " + volume);

        int iconRes = R.drawable.ic_pro_volume_mute;
        if (volume >= 170) {
            iconRes = R.drawable.ic_pro_volume_100;
        } else if (volume >= 150) {
            iconRes = R.drawable.ic_pro_volume_90;
        } else if (volume >= 130) {
            iconRes = R.drawable.ic_pro_volume_80;
        } else if (volume >= 110) {
            iconRes = R.drawable.ic_pro_volume_70;
        } else if (volume >= 90) {
            iconRes = R.drawable.ic_pro_volume_60;
        } else if (volume >= 70) {
            iconRes = R.drawable.ic_pro_volume_50;
        } else if (volume >= 50) {
            iconRes = R.drawable.ic_pro_volume_40;
        } else if (volume >= 30) {
            iconRes = R.drawable.ic_pro_volume_30;
        } else if (volume >= 10) {
            iconRes = R.drawable.ic_pro_volume_20;
        } else if (volume >= 0) {
            iconRes = R.drawable.ic_pro_volume_10;
        }
        try {
            volumeIcon.setImageResource(iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the blink animation so it does not keep running after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
        }
    }
}
