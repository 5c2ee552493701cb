package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import databinding.DialogCamRequestCtrlBinding;

import app.dialogs.CamRequestCtrlDismissListener;
import app.dialogs.CamRequestCtrlDelayListener;
import app.dialogs.CamRequestCtrlCountdownListener;

import app.viewmodel.util.LiveDataUtil;

import viewmodel.ViewModelLocator;

import app.storage.TimerHelper;

public class CamRequestCtrlDialog extends BaseCamDialogFragment {
    public CameraStateViewModel viewModel;

    public LoadRoundView loadingView;
    public ImageView statusIcon;
    public TextView statusText;
    public TimerHelper.TimerTask2 timeoutTask;
    public TimerHelper.TimerTask2 checkTask;
    public TimerHelper.TimerTask2 resetTask;
    public boolean stateReady;
    public boolean requestPending = true;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_request_ctrl;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onDetach() {
        // All three timers are cancelled here so none of them touches the views after the fragment
        // detaches.
        TimerHelper.cancelQuietly(checkTask);
        TimerHelper.cancelQuietly(timeoutTask);
        TimerHelper.cancelQuietly(resetTask);
        super.onDetach();
    }

    /**
     * Success needs both conditions: the camera state must be ready, and the 2000 ms check must
     * have cleared requestPending. It therefore cannot appear before that check fires.
     */
    private void tryShowSuccess() {
        if (stateReady && !requestPending) {
            showSuccess();
        }
    }

    /**
     * Each outcome cancels the 20000 ms timeout before updating the UI, then starts the 2000 ms
     * reset task.
     */
    private void showFailure() {
        TimerHelper.cancelQuietly(timeoutTask);
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_failure);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_set_failure);
        scheduleReset();
    }

    private void scheduleReset() {
        resetTask = TimerHelper.startDelay(2000, new CamRequestCtrlDismissListener(this));
    }

    private void showRefuse() {
        TimerHelper.cancelQuietly(timeoutTask);
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_refuse);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_device_refuse);
        scheduleReset();
    }

    private void showSuccess() {
        TimerHelper.cancelQuietly(timeoutTask);
        loadingView.setVisibility(View.INVISIBLE);
        statusIcon.setImageResource(R.drawable.ic_cam_successful);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(R.string.cam_set_successful);
        scheduleReset();
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void initView() {
        checkTask = TimerHelper.startDelay(2000, new CamRequestCtrlDelayListener(this));
        timeoutTask = TimerHelper.startDelay(20000, new CamRequestCtrlCountdownListener(this));
        viewModel = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
        LiveDataUtil.keepAlive(viewModel.cameraState.getReadyState())
                .observe(this, ready -> {
                        // A null ready value is treated as ready.
                        if (ready == null || ready) {
                            stateReady = true;
                            tryShowSuccess();
                        }
                    }
                );
        LiveDataUtil.keepAlive(viewModel.cameraState.getResultState())
                .observe(this, result -> {
                        // A result status of 2 shows the refused state and cancels the timeout.
                        if (result != null && result.getStatus() == 2) {
                            showRefuse();
                        }
                    }
                );
        // The refresh comes after both observers are attached, so its results are observed.
        viewModel.cameraState.refresh();
    }

    public static void onFailureEvent(CamRequestCtrlDialog captured) {
        captured.showFailure();
    }

    public static void onReadyEvent(CamRequestCtrlDialog captured) {
        captured.requestPending = false;
        captured.tryShowSuccess();
    }

    public static void onDismissEvent(CamRequestCtrlDialog captured) {
        captured.dismiss();
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogCamRequestCtrlBinding binding = DialogCamRequestCtrlBinding.bind(view);
        loadingView = binding.loadingView;
        statusIcon = binding.statusIcon;
        statusText = binding.statusText;
    }
}
