/*
 * Shows a full-screen dialog with a simulated progress bar while a panorama is stitched, then the
 * finished image. On the first resume a Timer runs ProgressTask, which advances the bar in random
 * steps and stops itself past 75. showResult then jumps to 100, swaps the progress widgets for the
 * image after one second and dismisses at three seconds. A true WHITE_PROGRESS_KEY argument swaps
 * in another progress drawable.
 */
package com.dorratec.zyplay.app.camera.menus.capture.panoramic;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import appcontext.AppContextHolder;
import databinding.WidgetPanoramicProgressDialogBinding;
import app.muxer.ImageLoader;
import util.ProgressCountDown;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;

import java.util.Timer;

/**
 * 全景图合成页
 */
public class PanoramicStitchDialog extends BaseMenuDialogFragment {

    public ImageView imageView;
    public ImageView stitchImageView;
    public ProgressBar progressBar;
    public TextView textView;
    public View closeButton;
    public Timer timer;
    public ProgressCountDown countDownTimer;
    /**
     * Cleared on the first resume; any later resume, such as returning after onStop cancelled the
     * timer, dismisses the dialog instead of restarting progress.
     */
    public boolean firstLaunch = true;
    public static final String WHITE_PROGRESS_KEY = "white_progress";
    public WidgetPanoramicProgressDialogBinding binding;

    public static PanoramicStitchDialog newInstance() {
        return new PanoramicStitchDialog();
    }

    public static PanoramicStitchDialog newInstanceWithProgress(boolean whiteProgress) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(WHITE_PROGRESS_KEY, whiteProgress);
        PanoramicStitchDialog dialog = new PanoramicStitchDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_panoramic_progress_dialog;
    }

    @Override
    public void applyWindowGravity(Window window, int endMargin) {
        WindowManager systemService = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        if (systemService == null) {
            return;
        }
        Display defaultDisplay = systemService.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        window.setLayout(point.x, point.y);
    }

    @Override
    public int getStyleRes() {
        return R.style.DialogAnimationsFade;
    }

    @Override
    public void initView(View rootView) {
        this.binding = WidgetPanoramicProgressDialogBinding.bind(rootView);
        progressBar = binding.progressBar;
        imageView = binding.imageView;
        stitchImageView = binding.stitchImageView;
        textView = binding.textView;
        closeButton = binding.closeButton;
        closeButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initListeners(View rootView) {
        if (getArguments() != null && getArguments().getBoolean(WHITE_PROGRESS_KEY)) {
            progressBar.setProgressDrawable(ResourceUtil.getDrawable(rootView, R.drawable.layer_pro_stitch_progress));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreated on every resume, before the firstLaunch check, so it is bound to the current
        // bar.
        countDownTimer = new ProgressCountDown(progressBar, 1000L);
        if (!firstLaunch) {
            dismiss();
            return;
        }
        timer = new Timer();
        // The first step comes after 500 ms, then one every second; the task runs on the Timer
        // thread and posts its work to the bar.
        timer.scheduleAtFixedRate(new ProgressTask(this), 500, 1000);
        firstLaunch = false;
    }

    public void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here means a stopped dialog never continues its progress; the next onResume
        // dismisses it instead.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void showResult(final String filePath) {
        if (countDownTimer != null) {
            countDownTimer.setProgress(100);
        }
        // closeButton is bound in initView, so if the view was never created the call stops after
        // the progress update.
        if (closeButton == null) {
            return;
        }
        closeButton.setVisibility(View.GONE);
        // Both delays count from this call on imageView's queue: the image replaces the progress
        // widgets at 1 s and stays about 2 s before the dismissal at 3 s.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                stitchImageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                ImageLoader.load(imageView, filePath);
            }
        }, 1000);

        imageView.postDelayed(() -> {
            // The state-loss variant avoids an exception if the activity saved its state during
            // the 3 s wait; a missing or destroyed activity skips dismissal.
            if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
                this.dismissAllowingStateLoss();
            }
        }, 3000);
    }

}
