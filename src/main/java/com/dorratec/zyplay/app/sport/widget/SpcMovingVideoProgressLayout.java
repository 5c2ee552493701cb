/*
 * Shows a progress bar and an elapsed/total time label for a timed shoot, and ends the shoot when
 * time runs out or the user confirms. setTime fixes the animation duration and the total label.
 * start shows the view and runs a linear 0 to 100 progress animation alongside a one-second Timer
 * that advances the elapsed label. When the animation ends, or the end dialog is confirmed,
 * finishProgress pauses any attached TimeLapseController, resets the bar and label, hides the view
 * and stops the timer. Detaching from the window stops the timer, and reattaching restarts it
 * while the animation is still running.
 */
package com.dorratec.zyplay.app.sport.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.MovingProgressLayoutBinding;

import camera.timelapse.TimeLapseController;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.zyplay.R;

import java.util.Timer;
import java.util.TimerTask;

public class SpcMovingVideoProgressLayout extends LinearLayout {
    public ProgressBar progressBar;
    public String totalTime;
    public String currentTime;
    public TextView timeText;
    public TimeLapseController timeLapseManager;
    public ObjectAnimator progressAnimator;

    /**
     * Background timer driving the elapsed label, null when stopped; startProgressTimer cancels
     * any previous one before creating another.
     */
    public Timer progressTimer;
    /**
     * Seconds shown on the next tick; written on the timer thread.
     */
    public int elapsedSeconds;

    public SpcMovingVideoProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        MovingProgressLayoutBinding binding =
                MovingProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        progressBar = binding.progressBar;
        timeText = binding.timeText;

        binding.endButton.setOnClickListener(this::showEndDialog);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        final int[] progressRange = {0, 100};
        // Animates the bar's progress from 0 to 100 over the duration given to setTime.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressRange);
        progressAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reaching the end finishes the shoot in the same way as confirming the
                        // end dialog.
                        finishProgress();
                    }
                });

        progressAnimator.setInterpolator(new LinearInterpolator());
    }

    public void finishProgress() {
        // A call made once the view is hidden does nothing, so a later finish neither pauses the
        // controller nor resets again.
        if (getVisibility() == GONE) return;
        if (timeLapseManager != null) {
            timeLapseManager.pause();
        }

        // Stops an animation still in progress when the shoot is ended early from the dialog.
        progressAnimator.cancel();
        progressBar.setProgress(0);
        currentTime = TimeUtil.formatSeconds(0);
        updateTimeText();
        setVisibility(GONE);

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void showEndDialog(View v) {
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        WhiteDeleteDialog dialog =
                WhiteDeleteDialog.createWithDeleteText(
                        ResourceUtil.getViewString(v, R.string.end_motion_photography),
                        ResourceUtil.getString(v.getContext(), R.string.ok));
        dialog.deleteListener = this::finishProgress;
        dialog.showDialog(fragmentManager);
    }

    /**
     * Returns this for chaining; the controller is optional and is only paused on finish.
     */
    public SpcMovingVideoProgressLayout setTimeLapseManager(TimeLapseController timeLapseManager) {
        this.timeLapseManager = timeLapseManager;
        return this;
    }

    public void start() {
        // Made visible first, because the timer task stops itself whenever the view is GONE.
        setVisibility(VISIBLE);
        progressAnimator.start();
        // The first tick runs at once and shows 0, then one more each second, so after n seconds
        // the label reads n.
        elapsedSeconds = 0;
        startProgressTimer();
    }

    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        TimerTask task =
                new TimerTask() {
                    @Override
                    public void run() {
                        // Runs off the main thread; hiding the view ends this task on its next
                        // tick.
                        if (getVisibility() == GONE) {
                            cancel();
                            return;
                        }

                        currentTime = TimeUtil.formatSeconds(elapsedSeconds);
                        updateTimeText();
                        elapsedSeconds++;
                    }
                };
        progressTimer.scheduleAtFixedRate(task, 0, 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the label only for a shoot still in progress; elapsedSeconds is not reset, so
        // counting continues from where it stopped.
        if (progressTimer == null && getVisibility() == VISIBLE && progressAnimator.isStarted()) {
            startProgressTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread while the view is off screen.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public final void updateTimeText() {
        // Posted because the timer calls this from a background thread.
        post(
                () -> {
                    String value = String.format("%s/%s", currentTime, totalTime);
                    timeText.setText(value);
                });
    }

    public void setTime(long time) {
        // time is in milliseconds and the label drops the remainder, so 90500 gives 90 seconds,
        // while the animation uses the full 90500 ms.
        totalTime = TimeUtil.formatSeconds((int) (time / 1000));
        progressAnimator.setDuration(time);
    }
}
