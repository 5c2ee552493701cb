/*
 * Sends the new hotspot password to the device, shows a spinner, then shows a success or failure
 * result that closes itself 2 seconds later. initView starts a 2-second minimum-display delay and
 * a 10-second failure timeout alongside the request. Success appears only once requestSucceeded
 * has been set by the device callback and isPending has been cleared by the delay; whichever
 * happens second calls tryFinish, and showing success cancels the timeout. onDetach cancels all
 * three timers.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.CamChangeWifiPsdStateDialogBinding;
import app.storage.TimerHelper;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public class CamChangeWifiPsdStateDialog extends BaseCamDialogFragment {
    public static final String ARG_PASSWORD = "psd";
    public TimerHelper.TimerTask2 delayTask;
    /**
     * Stays true until the 2-second delay finishes, so a fast reply does not flash the spinner
     * away.
     */
    public boolean isPending = true;
    public TimerHelper.TimerTask2 timeoutTask;
    public TimerHelper.TimerTask2 autoDismissTask;
    public boolean requestSucceeded;
    public LoadRoundView loadingView;
    public ImageView statusIcon;
    public TextView statusText;

    private void onChangeResult(Boolean success) {
        // A false result, or one that arrives when the dialog cannot be shown, is ignored; failure
        // then appears only through the 10-second timeout.
        if (isShowable() && success) {
            // 配置wifi信息成功
            requestSucceeded = true;
            tryFinish();
            DeviceManager.DeviceHolder.get().registerCallback(status -> {
            });
        }
    }

    private void onDelayFinished() {
        isPending = false;
        tryFinish();
    }

    public final void tryFinish() {
        // Both conditions are required. For example, a reply at 0.5 s waits until the delay ends
        // at 2 s, while a reply at 3 s shows success at once.
        if (requestSucceeded && !isPending) {
            showSuccess2();
        }
    }

    public final void showSuccess2() {
        TimerHelper.cancelQuietly(timeoutTask);
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_successful);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_changed_successful);
        scheduleAutoDismiss();
    }

    private void showFailure() {
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_failure);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_changed_fail);
        scheduleAutoDismiss();
    }

    public static CamChangeWifiPsdStateDialog newInstance(String newPassword) {
        // The password travels in the fragment arguments under ARG_PASSWORD and is read back in
        // initView.
        Bundle extra = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>(ARG_PASSWORD, newPassword));
        CamChangeWifiPsdStateDialog fragment = new CamChangeWifiPsdStateDialog();
        fragment.setArguments(extra);
        return fragment;
    }



    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    private void scheduleAutoDismiss() {
        // Each result view closes the dialog 2000 ms after it appears.
        autoDismissTask = TimerHelper.startDelay(2000, this::dismiss);
    }

    @Override
    public void onDetach() {
        TimerHelper.cancelQuietly(delayTask);
        TimerHelper.cancelQuietly(timeoutTask);
        TimerHelper.cancelQuietly(autoDismissTask);
        super.onDetach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_changing_password_state;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void initView() {
        String password;
        Bundle extra = getArguments();
        if (extra != null) {
            final String key = ARG_PASSWORD;
            password = extra.getString(key);
        } else {
            password = "12345678";
        }
        // Both timers start before the request is sent, so they run from the moment the view
        // initialises.
        delayTask = TimerHelper.startDelay(2000, this::onDelayFinished);
        timeoutTask = TimerHelper.startDelay(10000, this::showFailure);

        // A password shorter than 8 characters is never sent, so only the timeout can end the
        // wait, showing failure after 10 s.
        if (password.length() >= 8) {
            DeviceManager.DeviceHolder.get().changeHotspotPassword(password, this::onChangeResult);
        }
    }

    @Override
    public void onContentViewCreated(View rootView) {
        CamChangeWifiPsdStateDialogBinding binding = CamChangeWifiPsdStateDialogBinding
                .bind(rootView);
        loadingView = binding.loadingView;
        statusIcon = binding.statusIcon;
        statusText = binding.statusText;
    }
}
