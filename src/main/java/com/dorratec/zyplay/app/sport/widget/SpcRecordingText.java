/*
 * Shows the recording indicator that fits the current capture mode: a running or capped
 * chronometer, a bare record dot, a frame counter, or mm:ss countdowns. The mode comes from
 * GoproViewModel, observed only when the view is hosted in SpcMainActivity, and showForMode reads
 * it to choose the content. timer, countdownStart and recording are shared between the show
 * methods and stopRecording. stopRecording cancels pending work and marks recording as over, so a
 * running countdown does not restore the dot when it ends.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.storage.SportModeHelper;
import app.viewmodel2.GoproViewModel;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;

import java.util.Timer;
import java.util.TimerTask;

import params.ParamManager;
import app.capture.mode.SpcMode;

public class SpcRecordingText extends FrameLayout {

    /**
     * Null until the mode live data emits; showForMode reads its index.
     */
    public SpcMode spcMode;
    /**
     * Set by frame counting (mode 7) or interval countdowns (mode 9) and reset to null by
     * stopRecording.
     */
    public Timer timer;
    /**
     * Delayed start of a timed countdown, kept so stopRecording can remove it before it runs.
     */
    public Runnable countdownStart;
    /**
     * True from showForMode until stopRecording; checked when a countdown finishes.
     */
    public boolean recording;

    public SpcRecordingText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        observeSpcMode(context);
    }

    public final void observeSpcMode(Context context) {
        // Any other host never receives a mode, so spcMode stays null.
        if (!(context instanceof SpcMainActivity)) return;
        ViewModelLocator.get(((FragmentActivity) context), GoproViewModel.class).getModeLiveData()
                .observe((LifecycleOwner) context, spc -> {
                    spcMode = spc;
                });
    }

    public void showForMode() {
        // Previous content is cleared first, and recording is set before the mode-specific method
        // runs.
        removeAllViews();
        this.recording = true;
        switch (spcMode.getIndex()) {
            case 0:
            case 1: {
                showPlainChronometer();
                break;
            }
            case 2: {
                showChronometer();
                break;
            }
            // timed capture
            case 6: {
                showTimedCapture();
                break;
            }
            case 7: {
                showFrameCounter();
                break;
            }
            case 8: {
                showRecordDot();
                break;
            }
            // interval capture
            case 9: {
                showIntervalRecording();
                break;
            }
            default:
                showRecordDot();
        }
    }

    public final void showTimedCapture() {
        showRecordDot();
        ParamSubItem timeSel = ParamManager.AppSettings.getInstance().getShutter();
        // Integer.MAX_VALUE leaves only the dot, with no countdown.
        if (timeSel.getIntValue() == Integer.MAX_VALUE) return;
        // Seconds to milliseconds; for example, 5 gives 5000, first shown as 00:05.
        long timedSeconds = timeSel.getIntValue() * 1000;
        countdownStart = () -> {
            showCountdownText(timedSeconds);
        };
        // The countdown replaces the dot 3 seconds after recording starts.
        postDelayed(countdownStart, 3000);
    }

    public final void showIntervalRecording() {
        showRecordDot();
        ParamSubItem intervalGap = ParamManager.AppSettings.getInstance().getInterval();
        ParamSubItem shutterVal = ParamManager.AppSettings.INSTANCE.getShutter();
        // Every gap, a ShutterTask starts a countdown of the duration; e.g. gap 10, duration 3
        // gives a 3 s countdown every 10 s, starting 3 s after start. The MAX gap (the default)
        // gives one countdown. A gap of 0 makes scheduleAtFixedRate throw.
        if (shutterVal.getIntValue() == Integer.MAX_VALUE) return;
        long gapMillis = intervalGap.getIntValue() * 1000L;
        long shutterMillis = shutterVal.getIntValue() * 1000;
        timer = new Timer();
        // The same task object repeats, so every countdown has the same length.
        TimerTask timerTask = new ShutterTask(this, shutterMillis);
        timer.scheduleAtFixedRate(timerTask, 3000, gapMillis);
    }

    public final void showCountdownText(long millis) {
        // Each countdown replaces whatever is shown, including the dot or an earlier countdown.
        removeAllViews();
        final TextView textView = new TextView(getContext());
        setupText(textView);
        addView(textView);
        // Whole minutes and the seconds past them; for example, 75000 ms gives 01:15.
        String minuteTime = String.format("%02d", millis / (1000 * 60));
        int sec = (int) (millis % (1000 * 60) / 1000);
        textView.setText(minuteTime + ":" + String.format("%02d", sec));
        // Ticks every second until millis has passed; each tick floors the time left to whole
        // seconds.
        CountDownTimer countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String minuteTime = String.format("%02d", millisUntilFinished / (1000 * 60));
                int sec = (int) (millisUntilFinished % (1000 * 60) / 1000);
                post(() -> {
                    textView.setText(minuteTime + ":" + String.format("%02d", sec));
                });
            }

            @Override
            public void onFinish() {
                // If recording was stopped in the meantime, the frame stays empty; otherwise the
                // dot returns.
                removeAllViews();
                if (isRecording(SpcRecordingText.this)) {
                    showRecordDot();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Adds without clearing, so callers that need a lone dot clear first.
     */
    public final void showRecordDot() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_pro_record_point);
        addView(imageView);
    }

    public void stopRecording() {
        // Without a timer, the views are cleared. With one, it is cancelled, but only mode 7
        // clears its views, and a countdown already running goes on to its onFinish. A timed
        // countdown not yet started does not start.
        removeCallbacks(countdownStart);
        if (timer == null) {
            removeAllViews();
        } else {
            timer.cancel();
            timer = null;
            if (spcMode.getIndex() == 7) {
                removeAllViews();
            }
        }
        // Cleared last, so a countdown still running ends with an empty frame instead of the dot.
        this.recording = false;
    }

    public final void showChronometer() {
        ParamSubItem delaySel = ParamManager.AppSettings.getInstance().getInterval();
        // The interval setting decides how long the chronometer may count.
        long millis = SportModeHelper.intervalToMillis(delaySel);
        final Chronometer chronometer = new Chronometer(getContext());
        setupText(chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer c) {
                long time = SystemClock.elapsedRealtime() - c.getBase();
                // The display freezes at the first tick at or past the limit; for example, a 10000
                // ms limit stops near 00:10.
                if (time >= millis) {
                    chronometer.stop();
                }
            }
        });
        chronometer.start();
        addView(chronometer);
    }

    public final void showPlainChronometer() {
        // Counts up from zero with no limit until the view is removed.
        final Chronometer timeText = new Chronometer(getContext());
        setupText(timeText);
        timeText.setBase(SystemClock.elapsedRealtime());
        timeText.start();
        addView(timeText);
    }

    /**
     * Shared look for every text indicator: record-point icon on the left, a 4 dp gap, and
     * centered white 16 sp text.
     */
    private void setupText(TextView timeText) {
        timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pro_record_point, 0, 0, 0);
        timeText.setCompoundDrawablePadding(DensityUtil.dpToPx(4));
        timeText.setIncludeFontPadding(false);
        timeText.setTextAlignment(Chronometer.TEXT_ALIGNMENT_CENTER);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public final void showFrameCounter() {
        removeAllViews();
        final TextView timeText = new TextView(getContext());
        setupText(timeText);
        addView(timeText);

        ParamSubItem delaySel = ParamManager.AppSettings.getInstance().getInterval();
        // The frame step is 15000 ms for the 0.5 s interval; any other interval gives its value
        // times 30000 ms, so 2 gives 60000 ms.
        long gapMillis = 15 * 1000;
        if (delaySel != ParamSubItem.INTERVAL_0_5S) {
            gapMillis = delaySel.getIntValue() * 2 * 15 * 1000;
        }
        // The array lets the anonymous task change the count; the first tick runs at once and
        // shows frame 0.
        final int[] frame = {0};
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                String frameStr = TimeUtil.formatFrameTime(frame[0]++);
                timeText.post(() -> {
                    timeText.setText(frameStr);
                });
            }
        };
        // Stored so stopRecording cancels it and, for mode 7, clears the counter.
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, gapMillis);
    }

    public final void showDotOnly() {
        showRecordDot();
    }


    /**
     * Static helpers used from outside the instance; startCountdown is the entry point ShutterTask
     * posts to.
     */
    public static boolean isRecording(SpcRecordingText t) {
        return t.recording;
    }

    public static void startCountdown(SpcRecordingText t, long l) {
        t.showCountdownText(l);
    }

    public static void showDot(SpcRecordingText t) {
        t.showRecordDot();
    }


}
