/*
 * Watches the gimbal link and decides whether to reconnect after an error or disconnect. The
 * listener forwards those events to handleStabilizer, which opens a timed reconnect window sized
 * by the gimbal's autoConnect seconds. While the window's reconnecting flag stays set, each event
 * retries the connection; once ConnectTimerObserver clears it, the next event posts true to
 * connectState instead. A connect, state change, user disconnect or updateStabilizer call ends the
 * window through cancelReconnect. No event arrives until startListening is called, and onCleared
 * cancels the window and unregisters.
 */
package app.stabilizer.connect;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.StabilizerListener;
import appcontext.AppContextHolder;
import app.device.rx.BluetoothChecker;
import app.livedata.LiveEvent;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.R;

/**
 * 处理连接状态等信息
 */
public class ConnectViewModel extends ViewModel {

    /**
     * Receives true only from handleStabilizer, after the reconnect window has run out.
     */
    public final LiveEvent<Boolean> connectState = new LiveEvent<>();
    //是否需要监听连接状态
    public boolean monitorConnectState = true;
    //定时，断开连接之后，超时后不再进行重新连接
    public CommonUtilHelper.TimeoutHandle reconnectTimer;
    //重连标记
    public boolean connected, reconnecting, activeDisconnect;
    //连接状态监听
    public final StabilizerListener connectListener = new StabilizerListener() {
        @Override
        public void onStabilizerError(Throwable e, Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }
            handleStabilizer(stabilizer);
        }

        @Override
        public void onConnected(Stabilizer stabilizer) {
            // The window is cleared before the monitor check, so a successful connection ends it
            // even when events are not being watched.
            cancelReconnect();
            if (!monitorConnectState) {
                return;
            }
            Context context = AppContextHolder.getInstance().getContext();
            ToastUtil.show(ResourceUtil.getString(context, R.string.device_connected));
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            if (!monitorConnectState) {
                return;
            }
            // connected is set when a reconnect window opens, so this toast shows for the first
            // disconnect only, not for repeats that arrive while reconnecting.
            if (!connected) {
                Context c = AppContextHolder.getInstance().getContext();
                ToastUtil.show(ResourceUtil.getString(c, R.string.device_disconnected));
            }
            handleStabilizer(stabilizer);
        }

        @Override
        public void onStateChanged(Stabilizer stabilizer) {
            // Any state change ends a pending reconnect window, whatever monitorConnectState
            // holds.
            cancelReconnect();
        }
    };

    /**
     * Pair with stopListening; onCleared unregisters when the ViewModel ends.
     */
    public void startListening() {
        DeviceManager.DeviceHolder.getInstance().addStabilizerListener(connectListener);
    }

    //统一处理稳定器添加、删除  在这里决定是否需要主动重连
    public final void handleStabilizer(Stabilizer stabilizer) {
        if (!BluetoothChecker.isBluetoothEnabled()) {
            return;//关闭蓝牙
        }
        // The flag is consumed here, so one user disconnect skips one reconnect decision; when
        // Bluetooth is off the check above returns first and the flag stays set.
        if (this.activeDisconnect) {
            this.activeDisconnect = false;
            return;//主动断开，不尝试重连，清除标记
        }
        if (stabilizer != null) {
            int delay = stabilizer.getFunctions().autoConnect;//取出是否需要重连以及重连时长
            // A zero autoConnect means no reconnect, and the event is ignored.
            if (delay != 0) {
                if (this.reconnectTimer == null || this.reconnectTimer.isDisposed()) {
                    if (!this.connected) {
                        this.reconnecting = true;
                        this.connected = true;
                        // The delay is in seconds and multiplied as a long, so 5 gives a 5000 ms
                        // window without int overflow; the connected check keeps a new window from
                        // opening after one has timed out until cancelReconnect resets it.
                        this.reconnectTimer = CommonUtilHelper.timer(1000L * delay, new ConnectTimerObserver(this));
                    }
                }
                // Inside the window each error or disconnect retries connect; after the timer
                // clears reconnecting, the event reports true on connectState instead.
                if (this.reconnecting) {
                    DeviceManager.DeviceHolder.getInstance().connect(stabilizer);
                } else {
                    connectState.setValue(true);
                }
                return;
            }
        }
    }

    public LiveData<Boolean> getConnectState() {
        return connectState;
    }

    public void stopListening() {
        DeviceManager.DeviceHolder.getInstance().removeStabilizerListener(connectListener);
    }


    public void setActiveDisconnect(boolean disconnect) {
        this.activeDisconnect = disconnect;
    }

    /** The user's own disconnect: no reconnect follows, and the gimbal's link is closed. */
    public void disconnect() {
        setActiveDisconnect(true);
        cancelReconnect();
        DeviceManager.DeviceHolder.getInstance().disconnect();
    }

    public void setMonitorConnectState(boolean needMonitorConnectState) {
        this.monitorConnectState = needMonitorConnectState;
    }

    /**
     * The device list connected this gimbal: whether its link is watched from now on, whether a
     * later disconnect is the user's own (no reconnect then), and any reconnect window ends.
     */
    public void updateStabilizer(Stabilizer stabilizer, boolean monitorConnectState, boolean activeDisconnect) {
        setMonitorConnectState(monitorConnectState);
        setActiveDisconnect(activeDisconnect);
        cancelReconnect();
    }

    /**
     * All three flags are reset even when no timer is running, so the next handleStabilizer call
     * can open a fresh window.
     */
    public void cancelReconnect() {
        if (this.reconnectTimer != null && !this.reconnectTimer.isDisposed()) {
            CommonUtilHelper.cancel(this.reconnectTimer);
        }
        this.reconnectTimer = null;
        this.reconnecting = false;
        this.connected = false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelReconnect();
        stopListening();
    }
}
