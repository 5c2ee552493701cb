/*
 * Shows a top-anchored progress dialog for a time-lapse capture, driven by TimeLapseState values
 * posted to the camera video view model's state LiveData. onTimeLapseState routes each state.
 * Start resets the counts and may run a chronometer. Running updates the bar from a fraction or
 * from the shot count. Complete, stop and error stop the chronometer and hand the dialog to a
 * completion listener after a short delay. The count text, progress bar and chronometer bound in
 * onContentViewCreated are shared by the handlers, and dismiss cancels any interval timer that
 * startProgressTimer created.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback3.ActionCallback;
import app.databinding.DialogCamProgressBinding;
import app.dialogs.CamPbCompleteListener;
import com.dorratec.common.util.ToastUtil;
import app.storage.TimerHelper;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import io.reactivex.disposables.Disposable;

public class CamPbDialog extends BaseCamDialogFragment implements ActionCallback {

    public Chronometer timer;

    public TextView filmingText;
    public ProgressBar progressBar;

    /**
     * Set by a start or offline-upload state; complete, stop and error only stop the chronometer
     * and schedule dismissal while this is true.
     */
    public boolean recording = false;
    /**
     * Shots taken so far, as last reported by a running state.
     */
    public int currentCount;
    /**
     * Expected total shots; the count text and count-based progress are only updated while this is
     * above zero.
     */
    public int totalCount;
    /**
     * Duration in milliseconds for the time-based progress timer; zero or negative means no timer
     * is started.
     */
    public long totalTime;
    /**
     * Handle of the interval timer from startProgressTimer; cancelled and cleared in dismiss.
     */
    public TimerHelper.TimerTask2 timerSubscription;
    /**
     * Wall-clock time at which time-based progress reaches 100.
     */
    public long endTimeMillis;
    public long tickInterval;

    public CameraVideoViewModel viewModel;

    public static void dismissDialog(CamPbDialog dialog) {
        dialog.dismiss();
    }

    private void observeViewModel() {
        viewModel = ViewModelLocator.get(requireActivity(), CameraVideoViewModel.class);
        viewModel.getBaseViewModel().getStateLive()
                .observe(this, o -> onTimeLapseState(this, o));
    }


    public static CamPbDialog newInstance() {
        CamPbDialog dialog = new CamPbDialog();
        return dialog;
    }

    /**
     * Static handler for each LiveData value; anything that is not a TimeLapseState is ignored.
     */
    public static void onTimeLapseState(CamPbDialog dialog, Object value) {
        if (value instanceof TimeLapseState) {
            TimeLapseState state = (TimeLapseState) value;
            switch (state.getState()) {
                case TIMELAPSE_START:
                    dialog.recording = true;
                    dialog.totalCount = -1;
                    // totalTime stays -1 on this path, so the setCountAndTime call below refreshes
                    // the text but does not start the time-based timer.
                    dialog.totalTime = -1;
                    dialog.totalCount = state.getTotalCount();
                    // Puts the bar back to zero at the start of every capture.
                    dialog.onIndexChanged(0);
                    dialog.setCountAndTime(dialog.totalCount, dialog.totalTime);
                    // Offline time-lapse and type 5 hide the chronometer instead of running it.
                    if (state.isOfflineTimeLapse() || state.getType() == 5) {
                        dialog.timer.setVisibility(View.GONE);
                    } else {
                        dialog.startChronometer();
                    }
                    break;
                case TIMELAPSE_RUNNING:
                    dialog.currentCount = state.getCurrentCount();
                    // A positive fraction from the state takes precedence; otherwise progress is
                    // derived from currentCount over totalCount.
                    if (state.getProgress() > 0) {
                        dialog.updateProgressFraction(state.getProgress());
                    } else {
                        dialog.updateProgressByCount();
                    }
                    break;
                case TIMELAPSE_COMPLETE:
                    if (dialog.recording) {
                        dialog.stopChronometer();
                        dialog.dismissDelayed();
                    }
                    break;
                case TIMELAPSE_STOP:
                case TIMELAPSE_ERROR:
                    // Type 5 shows the panoramic stop toast on both stop and error.
                    if (state.getType() == 5) {
                        ToastUtil.show(dialog.requireContext(), R.string.panoramic_stop);
                    }
                    if (dialog.recording) {
                        dialog.stopChronometer();
                        dialog.dismissDelayed();
                    }
                    break;
                case TIMELAPSE_OFFLINE_UPLOAD:
                    // Marks recording so that a later complete or stop also dismisses this dialog.
                    dialog.recording = true;
                    //开始离线
                    dialog.showUploadProgress(state.getUploadProgress());
                    dialog.timer.setVisibility(View.GONE);
                    break;
                case DEVICE_VERSION_LOW:
                    ToastUtil.show(dialog.requireContext(), R.string.firware_hint_low_version);
                    break;
                case DEVICE_DISCONNECT:
                    ToastUtil.show(dialog.requireContext(), R.string.disconnect_device);
                    break;
            }
        }
    }


    @Override
    public void initView() {
        observeViewModel();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamProgressBinding binding = DialogCamProgressBinding.bind(contentView);
        filmingText = binding.tipText;
        progressBar = binding.progressBar;
        timer = binding.timer;
    }

    /**
     * Resetting the base to now makes the display count from zero; start is skipped when the view
     * reports itself activated.
     */
    private void startChronometer() {
        timer.setBase(SystemClock.elapsedRealtime());
        if (!timer.isActivated()) {
            timer.start();
        }
        timer.setVisibility(View.VISIBLE);
    }

    /**
     * Produces the filming label followed by e.g. "3/10"; isAdded is checked because getResources
     * needs an attached fragment.
     */
    private void updateCountText() {
        if (isAdded() && totalCount > 0) {
            filmingText.setText(ResourceUtil.getString(getResources(),
                    R.string.cam_filming) + currentCount + "/" + totalCount);
        }
    }

    private void stopChronometer() {
        // Acts only on a visible chronometer, so one hidden for offline or type 5 capture is left
        // untouched.
        if (timer.getVisibility() == View.VISIBLE) {
            timer.stop();
            timer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Waits 200 ms, then passes this dialog to a CamPbCompleteListener.
     */
    public void dismissDelayed() {
        TimerHelper.startDelay(200L, new CamPbCompleteListener(this));
    }

    /**
     * Tick spacing is one hundredth of the total, but at least 100 ms: 60000 ms gives 600 ms
     * ticks, while 5000 ms gives 50, which is raised to 100.
     */
    public void startProgressTimer() {
        if (totalTime > 0) {
            endTimeMillis = System.currentTimeMillis() + totalTime;
            tickInterval =  totalTime / 100;
            if(tickInterval < 100){
                tickInterval = 100;
            }
            timerSubscription = TimerHelper.startIntervalFor(0L, tickInterval, totalTime, new TimerHelper.SafeTimerListener() {
                @Override
                public void onTick(Long tick) {
                    // Progress comes from the time remaining to endTimeMillis rather than from the
                    // tick count, so late ticks still show wall-clock progress: 45000 ms left of
                    // 60000 gives 100 - 75 = 25.
                    onIndexChanged(100 - (int) ((endTimeMillis - System.currentTimeMillis()) * 100 / totalTime));
                }

                @Override
                public void onComplete() {
                    // Forces a full bar when the interval finishes.
                    onIndexChanged(100);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable d) {
                }

            });
        }
    }

    /**
     * Stores both totals, refreshes the text and starts the time-based timer only for a positive
     * time.
     */
    public final void setCountAndTime(int count, long time) {
        totalCount = count;
        totalTime = time;
        updateCountText();
        if (time > 0) {
            startProgressTimer();
        }
    }

    /**
     * Integer division gives whole percent, e.g. 3 of 12 shots gives 25; nothing happens when
     * totalCount is zero or less.
     */
    public final void updateProgressByCount() {
        if (isAdded() && totalCount > 0) {
            filmingText.setText(ResourceUtil.getString(getResources(),
                    R.string.cam_filming) + currentCount + "/" + totalCount);
            onIndexChanged((currentCount * 100 / totalCount));
        }
    }

    /**
     * Takes a fraction from 0 to 1, so 0.42 becomes 42; the text depends on totalCount but the bar
     * is always set.
     */
    public final void updateProgressFraction(float value) {
        if (totalCount > 0) {
            filmingText.setText(ResourceUtil.getString(getResources(), R.string.cam_filming) + currentCount + "/" + totalCount);
        }
        onIndexChanged((int) (value * 100));
    }

    /**
     * Appends a literal percent sign after the formatted upload-progress string and puts the same
     * value on the bar.
     */
    public final void showUploadProgress(int progress) {
        filmingText.setText(String.format("%s%%",
                ResourceUtil.getFormattedString(getResources(), R.string.firmware_upload_progress, progress)));
        onIndexChanged(progress);
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_progress;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the interval timer so ticks no longer update the bar after the dialog has gone;
        // cancelQuietly also receives null when no timer was started.
        TimerHelper.cancelQuietly(timerSubscription);
        timerSubscription = null;
    }

    /**
     * Uses the index directly as the bar value; the null check covers calls made before the views
     * are bound.
     */
    @Override
    public void onIndexChanged(int index) {
        if (isAdded() && progressBar != null) {
            progressBar.setProgress(index);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getWindowY() {
        // Offsets the top-anchored window 60 dp down.
        return DensityUtil.dp2px(60.0F);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public void onConfirm() {
        dismiss();
    }


}
