/*
 * Tracks gimbal connection and retries connecting for a limited window after a disconnect or
 * failed connect. DeviceManager events reach deviceListener once registerListener is called;
 * handleConnect starts a TimerUtil task lasting the device's autoConnect value times 1000 and
 * retries while connecting is true. TimerObserver clears connecting when the window ends, after
 * which a failure sets connectState to true instead of retrying; any connect or stabilizer change
 * cancels the window.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import control.DeviceSupport;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimerUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;

import callback.DeviceListener;

import appcontext.AppContext;

/**
 * 云台连接管理
 */

public class StabilizerConnectViewModel extends ViewModel {

    public boolean connected;

    public boolean connecting;

    /**
     * One-shot flag: the next handleConnect that passes the support check consumes it and skips
     * reconnecting.
     */
    public boolean activeDisconnect;

    public final MutableLiveData<Boolean> connectState = new MutableLiveData<>();

    public TimerUtil.Task connectTimer;

    public boolean monitorConnectState = true; //是否需要连接的返回消息


    public final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onDisconnected(final Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }

            // connected is set when a retry window starts and cleared only by cancelAutoConnect,
            // so the toast shows only when no window has started since the last cancel.
            if (!connected) {
                ToastUtil.show(ResourceUtils.getString(AppContext.getInstance().getContext(), R.string.device_disconnected));
            }
            handleConnect(stabilizer);
        }

        @Override
        public void onConnected(Stabilizer stabilizer) {
            // Runs before the monitor check, so the retry window ends even when events are not
            // being reported.
            cancelAutoConnect();
            if (!monitorConnectState) {
                return;
            }
            ToastUtil.show(ResourceUtils.getString(AppContext.getInstance().getContext(), R.string.device_connected));
        }

        @Override
        public void onStabilizerChanged(Stabilizer stabilizer) {
            cancelAutoConnect();
        }

        @Override
        public void onConnectFailed(Throwable t, Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }
            handleConnect(stabilizer);
        }
    };


    public void registerListener() {
        DeviceManager.getInstance().addDeviceListener(deviceListener);
    }


    public final void handleConnect(Stabilizer stabilizer) {

        if (!DeviceSupport.isSupported()) {
            return;
        }
        if (activeDisconnect) { // 用户主动断开
            setActiveDisconnect(false);
            return;
        }

        if (stabilizer == null) {
            return;
        }
        int autoConnect = stabilizer.getDeviceFunctions().autoConnect;
        if (autoConnect == 0) {
            return;
        }

        // 时间到了，还是未连接----> 停止连接
        if ((connectTimer == null || connectTimer.isDisposed()) && !connected) {
            connecting = true;
            connected = true;
            connectTimer = TimerUtil.start(autoConnect * 1000L, new TimerObserver(this));
        }
        if (connecting) {
            DeviceManager.getInstance().connectDevice(stabilizer);
        } else {
            // LiveData setValue must be called on the main thread.
            connectState.setValue(true);
        }
    }

    public LiveData<Boolean> getConnectState() {
        return connectState;
    }

    public void unregisterListener() {
        DeviceManager.getInstance().removeDeviceListener(deviceListener);
    }

    public void setActiveDisconnect(boolean needDisconnect) {
        activeDisconnect = needDisconnect;
    }

    public void setMonitorConnectState(boolean needMonitorConnectState) {
        monitorConnectState = needMonitorConnectState;
    }


    public void cancelAutoConnect() {
        // Resets all window state whether or not a timer was running.
        if (connectTimer != null && !connectTimer.isDisposed()) {
            TimerUtil.cancel(connectTimer);
        }
        connectTimer = null;
        connected = false;
        clearConnectingFlag();
    }

    private void clearConnectingFlag() {
        connecting = false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops any retry window and detaches from DeviceManager when the ViewModel is cleared.
        cancelAutoConnect();
        unregisterListener();
    }

}
