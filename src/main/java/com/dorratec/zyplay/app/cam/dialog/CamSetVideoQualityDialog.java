/*
 * Asks the device for a new video quality and shows a spinner until the change is confirmed, then
 * a success or failure icon and text that close the dialog two seconds later. Success needs two
 * conditions, in either order: a media record whose fourth field matches that of the requested
 * quality, and a 2-second minimum wait. A 10-second timer shows failure unless success cancels it
 * first. The flags qualityReady and isWaiting carry this state between the LiveData observer and
 * the timer callbacks, and onDetach cancels all three timers.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import databinding.DialogCamSetVideoQualityBinding;

import app.dialogs.CamVideoQualityDismissListener;
import listeners.CamVideoQualityTimeoutListener;
import listeners.CamVideoQualityWaitListener;

import app.protocol.messages.CsvRecord;

import app.storage.TimerHelper;

public class CamSetVideoQualityDialog extends BaseCamDialogFragment {

    public static final String ARG_QUALITY = "quality";

    public String qualityType;

    /**
     * Set once a matching record arrives. Together with isWaiting it gates tryShowSuccess.
     */
    public boolean qualityReady;

    /**
     * Cleared when the 2-second wait ends, so a confirmation that comes very quickly still shows
     * the spinner briefly.
     */
    public boolean isWaiting = true;

    public CameraStateViewModel viewModel;

    public TimerHelper.TimerTask2 checkTimer;

    public TimerHelper.TimerTask2 timeoutTimer;

    public TimerHelper.TimerTask2 resetTimer;

    public LoadRoundView loadingView;

    public ImageView statusIcon;

    public TextView statusText;

    public static void dismissDialog(CamSetVideoQualityDialog dialog) {
        dialog.dismiss();
    }

    public static void onRecordChanged(CamSetVideoQualityDialog dialog, CsvRecord csvRecord) {
        if (csvRecord != null) {
            // The requested quality string is parsed as a CsvRecord and only its fourth field is
            // compared. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(new CsvRecord(dialog.qualityType).fourth, csvRecord.getFourth())) {
                dialog.qualityReady = true;
                dialog.tryShowSuccess();
            }
        }
    }

    public static void onTimeout(CamSetVideoQualityDialog dialog) {
        dialog.showFailure();
    }

    public static void onWaitElapsed(CamSetVideoQualityDialog dialog) {
        dialog.isWaiting = false;
        dialog.tryShowSuccess();
    }

    public static CamSetVideoQualityDialog newInstance(String quality) {
        // The quality string is stored under ARG_QUALITY, and initView reads it back.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>(ARG_QUALITY, quality));
        CamSetVideoQualityDialog fragment = new CamSetVideoQualityDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_set_video_quality;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            qualityType = bundle.getString(ARG_QUALITY);
        }

        // This timer sets the minimum spinner time of 2000 ms.
        checkTimer = TimerHelper.startDelay(2000, new CamVideoQualityWaitListener(this));

        // Failure is shown after 10 s unless showSuccess has cancelled this timer.
        timeoutTimer = TimerHelper.startDelay(10 * 1000, new CamVideoQualityTimeoutListener(this));

        viewModel = ViewModelLocator.obtain(getActivity(), CameraStateViewModel.class);
        // The observer is attached before the request is sent. LiveData also delivers a value
        // stored earlier once the owner is active, so a record that already matches counts as
        // confirmation.
        viewModel.mediaState.getRecordData().observe(this,
                csvRecord -> onRecordChanged(this, csvRecord));
        // qualityType stays null when the dialog was created without arguments.
        DeviceManager.DeviceHolder.getInstance().setVideoQuality(qualityType, null);
    }

    private void tryShowSuccess() {
        if (qualityReady && !isWaiting) {
            showSuccess();
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogCamSetVideoQualityBinding bind = DialogCamSetVideoQualityBinding.bind(view);
        loadingView = bind.loadingView;
        statusIcon = bind.statusIcon;
        statusText = bind.statusText;
    }

    private void showFailure() {
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_fail);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_set_vt_quality_fail);
        scheduleHide();
    }

    private void showSuccess() {
        // The timeout is cancelled first so a later failure cannot overwrite the success state.
        TimerHelper.cancelQuietly(timeoutTimer);
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_success);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_set_vt_quality_success);
        scheduleHide();
    }

    /**
     * resetTimer is cancelled in onDetach along with the others, so it does not fire after the
     * fragment is detached.
     */
    private void scheduleHide() {
        resetTimer = TimerHelper.startDelay(2000, new CamVideoQualityDismissListener(this));
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onDetach() {
        // All three timers are cancelled before detaching so that their callbacks do not reach a
        // detached fragment.
        TimerHelper.cancelQuietly(checkTimer);
        TimerHelper.cancelQuietly(timeoutTimer);
        TimerHelper.cancelQuietly(resetTimer);
        super.onDetach();
    }
}
