/*
 * Shows a full-screen prompt asking whether to hand camera control to a requester, and answers
 * that request either from the user's buttons or by refusing it automatically when a countdown
 * runs out. onContentViewCreated binds the text views and button listeners. initView then reads
 * activity-scoped view models, closes the dialog when the connected value is null or false, and
 * restarts the countdown whenever request data arrives with code 0. The close button, the ok
 * button and the countdown's completion each cancel the timer, send a refuse or accept through the
 * control object, and dismiss.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import app.storage.TimerHelper;

import databinding.CamViewerRequestCtrlTipBinding;

import io.reactivex.disposables.Disposable;

import app.viewmodel.util.LiveDataUtil;

public class CamViewerRequestCtrlTipDialog extends BaseCamDialogFragment {
    public TextView requestText;
    public TextView autoRefuseText;
    /**
     * Handle of the running countdown; null before the first start and after completion, and
     * passed to cancelQuietly before every answer and on detach.
     */
    public TimerHelper.TimerTask2 countdownDisposable;
    public CameraStateViewModel controlViewModel;
    public WifiConnectionViewModel connectionViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_viewer_request_ctrl;
    }

    @Override
    public void onContentViewCreated(View view) {
        // startCountdown, called from initView, writes to these text views, so they must be bound
        // before initView runs.
        CamViewerRequestCtrlTipBinding binding = CamViewerRequestCtrlTipBinding.bind(view);
        requestText = binding.requestText;
        autoRefuseText = binding.autoRefuseText;

        binding.closeButton.setOnClickListener(this::onButtonClick);
        binding.confirmButton.setOnClickListener(this::onButtonClick);
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public boolean check() {
        return false;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);

        connectionViewModel = viewModelProvider.get(WifiConnectionViewModel.class);
        LiveDataUtil.keepAlive(viewModelProvider.get(WifiConnectionViewModel.class).connectUseCase.getConnectedLiveData()).observe(this, connected -> {
            // A null value counts as disconnected too, so an unknown connection state also closes
            // the dialog.
            if (connected == null || !connected) {
                // 如果已断开连接，那需要退出当前页面
                dismiss();
            }
        });

        controlViewModel = viewModelProvider.get(CameraStateViewModel.class);
        LiveDataUtil.keepAlive(controlViewModel.control.getRequestData()).observe(this, status -> {
            // Each request update with code 0 restarts the countdown and re-reads the requester
            // name, giving a repeated request a fresh window; null and other codes are ignored.
            if (status != null && status.getCode() == 0) {
                startCountdown();
            }
        });
        // The first countdown starts immediately, without waiting for the request LiveData to
        // emit.
        startCountdown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling here keeps the countdown's completion from refusing the request after the
        // dialog is detached.
        TimerHelper.cancelQuietly(countdownDisposable);
    }

    @SuppressLint("NonConstantResourceId")
    public void onButtonClick(View view) {
        // The close id refuses, the ok id accepts, and any other id does nothing.
        switch (view.getId()) {
            case R.id.cam_close:
                refuseRequest();
                break;
            case R.id.cam_ok:
                confirmRequest();
                break;
        }
    }

    /**
     * Cancels the timer before refusing so it cannot fire again; this is also the countdown's
     * timeout action.
     */
    private void refuseRequest() {
        TimerHelper.cancelQuietly(countdownDisposable);

        controlViewModel.control.refuseRequest();

        dismiss();
    }

    private void confirmRequest() {
        TimerHelper.cancelQuietly(countdownDisposable);

        controlViewModel.control.acceptRequest();

        dismiss();
    }

    /**
     * Cancelling any earlier timer first keeps at most one countdown running when a new request
     * restarts it.
     */
    private void startCountdown() {
        // cancel previous
        if (countdownDisposable != null) {
            TimerHelper.cancelQuietly(countdownDisposable);
            countdownDisposable = null;
        }

        showRequestText();

        // Zero delay, 1000 ms period, count of 11; onTick shows 10 - tick, so if ticks are
        // numbered from 0, the label runs from 10 down to 0 before onComplete refuses.
        countdownDisposable = TimerHelper.startInterval(0L, 1000L, 10 + 1, new TimerHelper.SafeTimerListener() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onTick(Long tick) {
                showAutoRefuseCountdown(10 - tick);
            }

            @Override
            public void onComplete() {
                refuseRequest();
                // Cleared after refuseRequest because this timer has finished and its handle is no
                // longer needed.
                countdownDisposable = null;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private void showRequestText() {
        String text = ResourceUtil.formatString(getResources(), R.string.cam_viewer_request_ctrl, controlViewModel.control.getRequesterName());
        requestText.setText(text);
    }

    public final void showAutoRefuseCountdown(Long seconds) {
        // Concatenating with an empty string turns the Long into decimal text, e.g. 7L becomes
        // "7", for the format placeholder.
        String text = ResourceUtil.formatString(getResources(), R.string.cam_tip_auto_refuse, seconds + "");
        autoRefuseText.setText(text);
    }
}
