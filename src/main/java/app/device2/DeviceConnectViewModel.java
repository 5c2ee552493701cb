/*
 * Watches stabilizer connection events from the device session and, after a drop or error, keeps
 * retrying the connection during a window whose length comes from the stabilizer config's
 * autoConnect value. tryAutoConnect opens the window once by scheduling a ReconnectTimerCallback;
 * while autoReconnecting is true, each failure calls connect again, and after the timer completes,
 * failures post true to connectState instead. Any connected or ready event closes the window
 * through cancelReconnect. register must be called before events arrive, and onCleared cancels the
 * timer and unregisters.
 */
package app.device2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.callback.StabilizerListener;
import app.livedata2.SingleLiveEvent;

import com.dorratec.common.util.NotificationHelper;
import com.dorratec.common.util.TimerUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;

import appcontext.AppContextHolder;

import device.connection.BluetoothChecker;

public class DeviceConnectViewModel extends ViewModel {

    /**
     * One-shot event, set to true when a failure arrives after the reconnect window has closed.
     */
    public final SingleLiveEvent<Boolean> connectState = new SingleLiveEvent<>();

    public TimerUtils.ScheduledTask reconnectTimer;

    public boolean autoReconnecting;
    public boolean activeDisconnect;
    /**
     * reconnectScheduled stays true after the timer completes and is cleared only by
     * cancelReconnect, so one window is opened per loss of connection rather than one per failure.
     */
    public boolean reconnectScheduled;

    /**
     * When false, disconnect and error events are ignored and the connected toast is suppressed; a
     * connect still cancels any pending reconnect.
     */
    public boolean monitorConnectState = true;

    /**
     * Starts delivering session events to connectionListener; onCleared removes it again.
     */
    public void register() {
        DeviceManager.DeviceSession.getInstance().addListener(connectionListener);
    }

    public void unregister() {
        DeviceManager.DeviceSession.getInstance().removeListener(connectionListener);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelReconnect();
        unregister();
    }

    /**
     * Resets all three reconnect flags so the next failure can open a fresh window; the timer is
     * cancelled only while it is still running.
     */
    public void cancelReconnect() {
        if (reconnectTimer != null && !reconnectTimer.isDone()) {
            TimerUtils.cancel(reconnectTimer);
        }
        reconnectTimer = null;
        reconnectScheduled = false;
        autoReconnecting = false;
    }

    private void clearAutoConnecting() {
        autoReconnecting = false;
    }

    /**
     * The guards run in this order: Bluetooth off, a user-initiated disconnect, a null stabilizer,
     * or an autoConnect of 0 each return without touching connectState.
     */
    public final void tryAutoConnect(Stabilizer stabilizer) {
        boolean bluetoothEnabled = BluetoothChecker.isBluetoothEnabled();
        if (!bluetoothEnabled) {   // 蓝牙没开则不尝试自动连接
            return;
        }

        // 用户主动断开连接, 则不要自动连接
        if (activeDisconnect) {
            // The flag is consumed here, so only the first event after a manual disconnect is
            // skipped.
            activeDisconnect = false;
            return;
        }

        if (stabilizer == null) {
            return;
        }

        // 未开启自动重连
        final int timeout = stabilizer.getConfig().autoConnect;
        if (timeout == 0) {
            return;
        }

        // 启动计时, 在超时时间内尝试自动重连
        if (reconnectTimer == null || reconnectTimer.isDone()) {
            // With reconnectScheduled still set after an expired timer, no second window is opened
            // and autoReconnecting stays false.
            if (!reconnectScheduled) {
                autoReconnecting = true;
                reconnectScheduled = true;
                // The config value is multiplied by 1000 for the delay, e.g. autoConnect 15 gives
                // 15000; on completion the callback clears autoReconnecting.
                reconnectTimer = TimerUtils.schedule(timeout * 1000L, new ReconnectTimerCallback(this));
            }
        }

        // Inside the window, each failure retries connect; once the window has closed,
        // connectState is posted true.
        if (autoReconnecting) {
            DeviceManager.DeviceSession.getInstance().connect(stabilizer);
        } else {
            connectState.setValue(true);
        }
    }

    public final StabilizerListener connectionListener = new StabilizerListener() {
        @Override
        public void onStabilizerDisconnected(Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }
            // The disconnected toast appears only when no window has been opened since the last
            // connect, so repeated drops during retries stay silent.
            if (!reconnectScheduled) {
                ToastUtils.show(NotificationHelper.getString(AppContextHolder.getInstance().getContext(), R.string.device_disconnected));
            }
            tryAutoConnect(stabilizer);
        }

        @Override
        public void onStabilizerConnected(Stabilizer stabilizer) {
            // This runs before the monitor check, so a connect ends the reconnect window even
            // while monitoring is off.
            cancelReconnect();
            if (!monitorConnectState) {
                return;
            }
            ToastUtils.show(NotificationHelper.getString(AppContextHolder.getInstance().getContext(), R.string.device_connected));
        }

        @Override
        public void onStabilizerReady(Stabilizer stabilizer) {
            cancelReconnect();
        }

        @Override
        public void onStabilizerError(Throwable error, Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }
            tryAutoConnect(stabilizer);
        }
    };

    public LiveData<Boolean> getConnectState() {
        return connectState;
    }

    public void setActiveDisconnect(boolean activeDisconnect) {
        this.activeDisconnect = activeDisconnect;
    }

    public void setMonitorConnectState(boolean needMonitorConnectState) {
        this.monitorConnectState = needMonitorConnectState;
    }
}
