/*
 * Turns repeated DeviceStatus snapshots into change events on a StabilizerCallback.
 * updateFromStatus runs six handlers; each reads one field only when its presence flag is set,
 * compares it with the last value it stored, and on a change stores it and posts a message to a
 * main-looper Handler, which calls the matching callback on the main thread. A disconnect is
 * reported only after a five-second delay that a reconnect cancels, and a timeout value below 100
 * also schedules a later report of 100.
 */
package com.dorratec.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

import app.protocol.DeviceStatus;
import logging.LogUtil;

public class StabilizerStatusMonitor {
    /**
     * Message.what codes for messageHandler; each code handled there maps to one callback.
     */
    public static final int DISCONNECTED_MSG = 0;
    public static final int CONNECTED_MSG = 1;
    public static final int LEVEL_MSG = 2;
    public static final int WORKING_MODE_MSG = 3;
    public static final int BOX_MODE_MSG = 4;

    /**
     * Disconnects wait this long before being reported; TIMEOUT handling uses 36 times it, 180000
     * ms.
     */
    public static final long DISCONNECT_DELAY_MS = 5000L;
    public static final int TIMEOUT_MSG = 5;
    public static final int SPEED_MSG = 6;
    public static final int ANGLE_MSG = 7;
    public static final int RESERVED_MSG = 8;
    public static final int OFFSET_MSG = 9;
    public StabilizerCallback eventHub;
    /**
     * Last value stored by each handler, null until the first reading, so the first present value
     * always counts as a change. lastReading holds getSpeed values sent as LEVEL_MSG, lastLevel
     * holds getChannel values sent as SPEED_MSG, and lastTimeout holds getLevel values.
     */
    public Boolean lastConnected;
    public Integer lastReading;
    public WorkingMode lastWorkingMode;
    public BoxWorkingMode lastBoxWorkingMode;
    public Integer lastTimeout;
    public Integer lastLevel;
    /**
     * Kept apart from messageHandler so the remove-all in scheduleTimeout clears only pending
     * timeout tasks, not queued status messages.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper, so every callback reaches eventHub on the main thread in the order
     * the messages were sent.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        private void notifyTimeout() {
            eventHub.onTimeoutChanged(100);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISCONNECTED_MSG:
                    LogUtil.info("Accessory disconnected");
                    eventHub.onDisconnected();
                    break;
                case CONNECTED_MSG:
                    LogUtil.info("Accessory connected");
                    eventHub.onConnected();
                    break;
                case LEVEL_MSG:
                    eventHub.onLevelChanged((Integer) msg.obj);
                    break;
                case WORKING_MODE_MSG:
                    eventHub.onWorkingModeChanged((WorkingMode) msg.obj);
                    break;
                case BOX_MODE_MSG:
                    eventHub.onBoxWorkingModeChanged((BoxWorkingMode) msg.obj);
                    break;
                // Example: a timeout of 40 reports 40 now and, unless another new value arrives
                // within 180 s and cancels it, reports 100 later; a value of 100 or more only
                // cancels any pending report.
                case TIMEOUT_MSG:
                    final Integer timeout = (Integer) msg.obj;
                    scheduleTimeout(timeout, DISCONNECT_DELAY_MS * 36, new Runnable() {
                        @Override
                        public void run() {
                            notifyTimeout();
                        }
                    });
                    eventHub.onTimeoutChanged(timeout);
                    break;
                case SPEED_MSG :
                    eventHub.onSpeedChanged((Integer) msg.obj);
                    break;
                case ANGLE_MSG:
                    eventHub.onAngleChanged((Integer) msg.obj);
                    break;
                case OFFSET_MSG:
                    eventHub.onOffsetChanged((Integer) msg.obj);
                    break;
            }
        }
    };

    // Cancels any pending task and, while the value is below 100, schedules the task after the delay
    public final void scheduleTimeout(Integer timeout, long delay, Runnable task) {
        // A null token removes every callback and message queued on delayHandler, so at most the
        // latest value's task is pending.
        delayHandler.removeCallbacksAndMessages(null);

        if (timeout < 100) {
            delayHandler.postDelayed(task, delay);
        }
    }

    public final void handleConnection(DeviceStatus status) {
        if (!status.hasKey1()) {
            return;
        }
        final Boolean newValue = status.isFlag1Set();
        // equals against a null lastConnected is false, so the first reading always passes.
        if (newValue.equals(this.lastConnected)) {
            return;
        }
        this.lastConnected = newValue;
        // Connecting cancels a disconnect still waiting out its 5 s, so a drop shorter than that
        // is never reported; hasMessages keeps at most one connect queued.
        if (this.lastConnected) {
            this.messageHandler.removeMessages(DISCONNECTED_MSG);
            if (!this.messageHandler.hasMessages(CONNECTED_MSG)) {
                this.messageHandler.sendEmptyMessage(CONNECTED_MSG);
            }
        } else if (!this.messageHandler.hasMessages(DISCONNECTED_MSG)) {
            this.messageHandler.sendEmptyMessageDelayed(DISCONNECTED_MSG, DISCONNECT_DELAY_MS);
        }
    }

    public final void handleSpeed(DeviceStatus status) {
        if (!status.hasKey6()) {
            return;
        }
        final Integer newValue = status.getChannel();
        // Repeated equal readings post nothing; only a changed channel value reaches
        // onSpeedChanged.
        if (newValue.equals(this.lastLevel)) {
            return;
        }
        this.lastLevel = newValue;
        final Message msg = this.messageHandler.obtainMessage(SPEED_MSG, this.lastLevel);
        this.messageHandler.sendMessage(msg);
    }

    public final void handleTimeout(DeviceStatus status) {
        if (!status.hasKey5()) {
            return;
        }
        final Integer newValue = status.getLevel();
        // Deduplicates timeout values, so an unchanged value neither re-reports nor restarts the
        // 180 s task.
        if (newValue.equals(this.lastTimeout)) {
            return;
        }
        this.lastTimeout = newValue;
        final Message msg = this.messageHandler.obtainMessage(TIMEOUT_MSG, this.lastTimeout);
        this.messageHandler.sendMessage(msg);
    }

    public final void handleLevel(DeviceStatus status) {
        if (!status.hasKey2()) {
            return;
        }
        final Integer newValue = status.getSpeed();
        if (newValue.equals(this.lastReading)) {
            return;
        }
        this.lastReading = newValue;
        final Message msg = this.messageHandler.obtainMessage(LEVEL_MSG, this.lastReading);
        this.messageHandler.sendMessage(msg);
    }

    public final void handleBoxWorkingMode(DeviceStatus status) {
        if (!status.hasKey4()) {
            return;
        }
        final BoxWorkingMode newValue = status.getBoxWorkingMode();
        // Enum constants compare by identity, which matches equals for them.
        if (newValue == this.lastBoxWorkingMode) {
            return;
        }
        this.lastBoxWorkingMode = newValue;
        final Message msg = this.messageHandler.obtainMessage(BOX_MODE_MSG, this.lastBoxWorkingMode);
        this.messageHandler.sendMessage(msg);
    }

    public final void handleWorkingMode(DeviceStatus status) {
        if (!status.hasKey3()) {
            return;
        }
        final WorkingMode newValue = status.getWorkingMode();
        if (newValue == this.lastWorkingMode) {
            return;
        }
        this.lastWorkingMode = newValue;
        final Message msg = this.messageHandler.obtainMessage(WORKING_MODE_MSG, this.lastWorkingMode);
        this.messageHandler.sendMessage(msg);
    }

    /**
     * Until this is set, updateFromStatus ignores every status and the stored last values stay
     * unchanged.
     */
    public void setEventHub(StabilizerCallback newValue) {
        this.eventHub = newValue;
    }

    public void updateFromStatus(DeviceStatus deviceStatus) {
        if (this.eventHub == null) {
            return;
        }
        // Handlers post in this order, so for one status the callbacks run connection first, then
        // level, working mode, box mode, timeout and speed; a disconnect is the exception,
        // arriving 5 s later.
        handleConnection(deviceStatus);
        handleLevel(deviceStatus);
        handleWorkingMode(deviceStatus);
        handleBoxWorkingMode(deviceStatus);
        handleTimeout(deviceStatus);
        handleSpeed(deviceStatus);
    }

    /**
     * Receives every callback sent from messageHandler; onLevelChanged takes an int, so the
     * Integer carried by LEVEL_MSG is unboxed on delivery.
     */
    public interface StabilizerCallback {
        void onOffsetChanged(Integer newValue);
        void onAngleChanged(Integer newValue);
        void onConnected();
        void onBoxWorkingModeChanged(BoxWorkingMode newValue);
        void onDisconnected();
        void onTimeoutChanged(Integer newValue);
        void onLevelChanged(int newValue);
        void onWorkingModeChanged(WorkingMode newValue);
        void onSpeedChanged(Integer newValue);
        void onSizeChanged(int newWidth, int newHeight);
    }
}
