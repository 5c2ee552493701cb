/*
 * Shows the connection state of one stabilizer and lets the user connect, retry or disconnect it
 * with a single action button. The caller must set the stabilizer with setStabilizer before the
 * view is initialised, because initView calls refreshStatus, which throws when it is null.
 * updateState maps each of the four int states to the button text, icons and spinning loading
 * icon. The connecting state also gets a 10-second timeout that falls back to failed. Between
 * onResume and onPause the dialog is registered as a device listener, and those callbacks move the
 * state and start or end the connection report through AppDeviceManager.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import session.UserSession;
import app.callback2.StabilizerListener;
import app.databinding.CamBluetoothDialogBinding;
import app.device.rx.DeviceInfo2;
import registry.DeviceRegistry;
import app.repository.AppDeviceManager;
import app.storage.TimerHelper;

import com.dorratec.common.util.Devices;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;

public class CamBluetoothDialog extends BaseCamDialogFragment implements StabilizerListener {
    /**
     * These four constants are the only values updateState draws; any other value is stored in
     * state but leaves the views unchanged.
     */
    public final int stateDisconnected = 0;
    public final int stateConnecting = 1;
    public final int stateConnected = 2;
    public final int stateFailed = 3;
    /**
     * 手柄相关
     */
    public Stabilizer mStabilizer;
    public ConstraintLayout rootLayout;
    public ImageView loadingIcon;
    public Button actionButton;   // 操作按钮（连接/重试/断开）
    public TextView statusText;    // 状态文字
    public ImageView statusIcon;    // 右侧状态标记
    public TextView deviceNameText;   // 设备名称
    /**
     * Holds one of the constants above, and onClick and onResume branch on it. It starts at 0,
     * which is stateDisconnected, until refreshStatus sets it from the device.
     */
    public int state;
    public ObjectAnimator rotateAnimator;
    public TextView titleText;
    /**
     * 10 * 1000 = 10000 ms, used both when entering the connecting state and when resuming while
     * still connecting.
     */
    public int timeoutMillis = 10 * 1000; //10秒
    /**
     * Kept so that the listener callbacks and onPause can cancel a pending timeout before it
     * reports failure.
     */
    public TimerHelper.TimerTask2 timeoutTask;

    /**
     * Does nothing while the fragment is not added, since it touches views and resources; in that
     * case even the state field keeps its old value. Entering stateConnecting starts a fresh
     * timeout each time and stores it in timeoutTask.
     */
    private void updateState(int state) {
        if (isAdded()) {
            this.state = state;
            if (state == stateDisconnected) {
                actionButton.setEnabled(true);
                loadingIcon.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.cam_dia_blutooth_disconnect);
                actionButton.setText(R.string.cam_ptz_reconnect);
                statusText.setText(R.string.cam_ptz_disconnect);
                stopRotateAnimation();
            } else if (state == stateConnecting) {
                actionButton.setEnabled(false);
                loadingIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.cam_dia_center_bluetooth);
                actionButton.setText(R.string.cam_ptz_reconnect);
                statusText.setText(R.string.cam_tip_bluetooth_reconnect);
                startRotateAnimation();
                // If no listener callback or onPause cancels this task within timeoutMillis,
                // onConnectTimeout switches the dialog to the failed state.
                timeoutTask = TimerHelper.startDelay(timeoutMillis,this::onConnectTimeout);
            } else if (state == stateConnected) {
                actionButton.setEnabled(true);
                loadingIcon.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.cam_dia_success);
                actionButton.setText(R.string.cam_ptz_disconnect);
                statusText.setText(R.string.cam_ptz_connect_successful);
                stopRotateAnimation();
            } else if (state == stateFailed) {
                actionButton.setEnabled(true);
                loadingIcon.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.cam_dia_fail);
                actionButton.setText(R.string.cam_ptz_reconnect);
                statusText.setText(R.string.cam_ptz_connect_fail);
                stopRotateAnimation();
            }
        }
    }

    //连接倒时间结束
    private void onConnectTimeout() {
        updateState(stateFailed);
    }

    /**
     * A null stabilizer is ignored. The outcome of connect is not returned here; it arrives later
     * through the listener callbacks below.
     */
    public final void connectStabilizer(Stabilizer stabilizer) {
        if (stabilizer == null) {
            return;
        }
        DeviceManager.DeviceHolder.get().connect(stabilizer);
    }

    public final void disconnectStabilizer(Stabilizer stabilizer) {
        if (stabilizer == null) {
            return;
        }
        // The device is disconnected first, then its entry is removed from the registry by MAC
        // address.
        DeviceManager.DeviceHolder.get().disconnect();
        DeviceRegistry.Holder.get().remove(stabilizer.getMacAddress());
    }

    /**
     * Requires mStabilizer to be set. It shows the device name and chooses only between connected
     * and disconnected from the device's current flag; it never enters connecting or failed.
     */
    public final void refreshStatus() {
        if (mStabilizer == null) throw new RuntimeException("mStabilizer is null!");
        deviceNameText.setText(mStabilizer.getName());
        if (mStabilizer.isConnected()) {
            updateState(stateConnected);
        } else {
            updateState(stateDisconnected);
        }
    }

    /**
     * 开始旋转动画
     */
    public final void startRotateAnimation() {
        // The animator is created once and reused. It runs through keyframes 0, 180 and 360
        // degrees over 800 ms and repeats forever until stopRotateAnimation ends it.
        if (rotateAnimator == null) {
            // 创建动画：旋转360度，时长800ms，无限次循环
            rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 180f, 360f)
                    .setDuration(800);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    /**
     * 停止旋转动画
     */
    public final void stopRotateAnimation() {
        // ObjectAnimator.end jumps to the final value, 360 degrees, so the icon stops upright.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_bluetooth;
    }

    @Override
    public void initView() {
        // Runs after onContentViewCreated has bound the views that refreshStatus writes to.
        titleText.setText(getResources().getText(R.string.cam_bluetooth));
        refreshStatus();
    }

    @Override
    public void onContentViewCreated(View rootView) {
        CamBluetoothDialogBinding binding = CamBluetoothDialogBinding.bind(rootView);
        rootLayout = binding.rootLayout;
        titleText = binding.titleBar.titleText;
        statusText = binding.statusText;
        loadingIcon = binding.loadingIcon;
        statusIcon = binding.statusIcon;
        deviceNameText = binding.deviceNameText;
        actionButton = binding.actionButton;
        // Both buttons share onClick, which dispatches on the clicked view's id: cam_close or
        // cam_ok.
        actionButton.setOnClickListener(this::onClick);
        binding.closeButton.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.cam_close) {
            dismiss();
        } else if (vid == R.id.cam_ok) {
            // No branch handles stateConnecting; the button is disabled then anyway. Disconnected
            // and failed both start a new attempt, and connected disconnects.
            if (state == stateDisconnected) {
                updateState(stateConnecting);
                connectStabilizer(mStabilizer);
            } else if (state == stateConnected) {
                // The UI switches to disconnected before the device call, so the dialog does not
                // wait for the device to confirm.
                updateState(stateDisconnected);
                disconnectStabilizer(mStabilizer);
            } else if (state == stateFailed) {
                updateState(stateConnecting);
                connectStabilizer(mStabilizer);
            }
        }
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the dialog stops receiving device events and its timeout is cancelled.
        // onResume starts a full new timeout if the state is still connecting, so the wait
        // restarts from zero.
        DeviceManager.DeviceHolder.get().removeListener(this);
        TimerHelper.cancelQuietly(timeoutTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceManager.DeviceHolder.get().addListener(this);
        if (state == stateConnecting) {
            timeoutTask = TimerHelper.startDelay(timeoutMillis, this::onConnectTimeout);
        }
    }

    @Override
    public void onStateChanged(Stabilizer stabilizer) {
        // Any state change reported by the device is treated as a successful connection. The
        // report is started, the timeout is cancelled and the dialog shows connected.
        reportConnection(stabilizer);
        TimerHelper.cancelQuietly(timeoutTask);
        updateState(stateConnected);
    }

    @Override
    public void onStabilizerError(Throwable e, Stabilizer stabilizer) {
        // On an error, the report is ended, the timeout is cancelled and the dialog shows failed,
        // which lets the button retry.
        cancelReport();
        TimerHelper.cancelQuietly(timeoutTask);
        updateState(stateFailed);
    }

    @Override
    public void onConnected(Stabilizer stabilizer) {

    }

    @Override
    public void onDisconnected(Stabilizer stabilizer) {
        // On a device-side disconnect, the report is ended and the dialog returns to disconnected,
        // offering reconnect.
        cancelReport();
        TimerHelper.cancelQuietly(timeoutTask);
        updateState(stateDisconnected);
    }

    /**
     * Skipped while detached. The user id is null when nobody is logged in. The phone's device id
     * and the connected device's model name, name and makeInfo are passed to
     * AppDeviceManager.init; cancelReport later calls finish.
     */
    public final void reportConnection(Stabilizer stabilizer) {
        if (getContext() == null) return;
        String uid = UserSession.getInstance().isLoggedIn() ? String.valueOf(UserSession.getInstance().getUser().getId()) : null;
        String phone = Devices.getDeviceId(getContext());
        DeviceInfo2 deviceInfo = DeviceManager.DeviceHolder.get().getDeviceInfo();
        String model = deviceInfo.model.getName();
        String deviceUniqId = deviceInfo.name;
        String deviceFirmVer = deviceInfo.makeInfo;
        AppDeviceManager.getInstance().init(uid, phone, model, deviceUniqId, deviceFirmVer);
    }

    public final void cancelReport() {
        if (getContext() == null) {
            return;
        }
        AppDeviceManager.getInstance().finish();
    }

    /**
     * Must be called before the dialog's view is initialised, because refreshStatus throws on a
     * null stabilizer.
     */
    public void setStabilizer(Stabilizer stabilizer) {
        mStabilizer = stabilizer;
    }
}
