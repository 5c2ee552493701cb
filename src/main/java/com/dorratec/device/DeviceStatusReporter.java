/*
 * Reads device status through a SettingsReader and reports only changed values, by posting
 * messages that DeviceMessageHandler turns into DeviceEventListener calls on the main looper. Each
 * field has a presence check, a last-seen cache and a message code. updateFromStatus runs the
 * checks in a fixed order, so the listener sees changes queued in that order. Disconnects are
 * delayed so that a quick reconnect can cancel them.
 */
package com.dorratec.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.settings2.SettingsReader;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

public class DeviceStatusReporter {
    /**
     * Receives every MSG_* message and dispatches it to the listener.
     */
    public Handler messageHandler;

    /**
     * Holds only the progress fallback runnable, so clearing all its callbacks cannot drop status
     * messages on messageHandler.
     */
    public Handler mainHandler;

    public DeviceEventListener listener;

    /**
     * Last-seen values start null, so the first reading of each field always counts as a change.
     */
    public Boolean lastConnected;
    public Integer lastProgress;
    public BoxWorkingMode lastBoxMode;
    public WorkingMode lastWorkingMode;
    public Integer lastStatusCode;
    public Integer lastLevel;

    public DeviceStatusReporter() {
        this.messageHandler = new DeviceMessageHandler(this, Looper.getMainLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setListener(DeviceEventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * Drops any pending fallback first, so at most one exists at a time. percent is unboxed, so a
     * null value throws.
     */
    public final void postDelayedIfBelow(Integer percent, long delay, Runnable target) {
        this.mainHandler.removeCallbacksAndMessages(null);
        if(percent < 100) {
            this.mainHandler.postDelayed(target, delay);
        }
    }

    /**
     * Exits if no connection value is present. equals tolerates a null lastConnected, which makes
     * the first reading a change.
     */
    public final void updateConnected(SettingsReader reader) {
        if(!reader.hasValueOne()){
            return;
        }
        Boolean connected = reader.isOneFlagSet();
        if (connected.equals(this.lastConnected)) {
            return;
        }
        this.lastConnected = connected;
        // A disconnect is only reported after a delay, so a quick reconnect cancels it
        if (connected) {
            // Example: false at t=0 queues a disconnect for 5000 ms, and true at t=2000 removes it
            // and queues a connect. The listener then gets onConnected with no onDisconnected
            // between.
            messageHandler.removeMessages(MSG_ACCESSORY_DISCONNECTED);
            if (messageHandler.hasMessages(MSG_ACCESSORY_CONNECTED)) {
                return;
            }
            messageHandler.sendEmptyMessage(MSG_ACCESSORY_CONNECTED);
        } else if (!messageHandler.hasMessages(MSG_ACCESSORY_DISCONNECTED)) {
            // If a disconnect is already pending, its original delay is kept rather than
            // restarted.
            messageHandler.sendEmptyMessageDelayed(MSG_ACCESSORY_DISCONNECTED, 5000L);
        }
    }

    public final void updateStatusCode(SettingsReader reader) {
        if (!reader.hasValueSix()) {
            return;
        }
        Integer statusCode =  reader.getValueSix();
        // Integers are compared with equals, so boxed values that are equal but different objects
        // do not resend.
        if (!statusCode.equals(this.lastStatusCode)) {
            this.lastStatusCode = statusCode;
            Message message =  this.messageHandler.obtainMessage(MSG_STATUS_CODE, statusCode);
            this.messageHandler.sendMessage(message);
        }
    }

    public final void updateProgress(SettingsReader reader) {
        if (!reader.hasValueFive()) {
            return;
        }
        Integer progress = reader.getValueFive();
        if (!progress.equals(lastProgress)) {
            lastProgress = progress;
            Message message = messageHandler.obtainMessage(DeviceStatusReporter.MSG_PROGRESS, progress);
            messageHandler.sendMessage(message);
        }
    }

    public final void updateLevel(SettingsReader reader) {
        if (!reader.hasValueTwo()) {
            return;
        }
        Integer level = reader.getValueTwo();
        if (!level.equals(lastLevel)) {
            lastLevel = level;
            Message message = messageHandler.obtainMessage(DeviceStatusReporter.MSG_LEVEL, level);
            messageHandler.sendMessage(message);
        }
    }

    public final void updateBoxMode(SettingsReader reader) {
        if (!reader.hasValueFour()) {
            return;
        }
        BoxWorkingMode boxMode = reader.getBoxWorkingMode();
        // The mode is compared with != by identity, unlike the Integer fields.
        if (boxMode != lastBoxMode) {
            lastBoxMode = boxMode;
            Message message = messageHandler.obtainMessage(DeviceStatusReporter.MSG_BOX_MODE, boxMode);
            messageHandler.sendMessage(message);
        }
    }

    public final void updateWorkingMode(SettingsReader reader) {
        if (!reader.hasValueThree()) {
            return;
        }
        WorkingMode workingMode = reader.getWorkingMode();
        if (workingMode != lastWorkingMode) {
            lastWorkingMode = workingMode;
            Message message = messageHandler.obtainMessage(DeviceStatusReporter.MSG_WORKING_MODE, workingMode);
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Nothing is read or cached while no listener is set, so the first reading after setListener
     * is reported in full. Order of queuing: connection, level, working mode, box mode, progress,
     * status code. A delayed disconnect arrives after the rest.
     */
    public void updateFromStatus(SettingsReader statusReader) {
        if (this.listener == null) {
            return;
        }
        updateConnected(statusReader);
        updateLevel(statusReader);
        updateWorkingMode(statusReader);
        updateBoxMode(statusReader);
        updateProgress(statusReader);
        updateStatusCode(statusReader);
    }

    /**
     * Callbacks run on the main looper through DeviceMessageHandler.
     */
    public interface DeviceEventListener {
        void onConnected();

        void onDisconnected();

        void onWorkingModeChanged(WorkingMode workingMode);

        void onBoxModeChanged(BoxWorkingMode boxWorkingMode);

        void onLevelChanged(int level);

        void onStatusCodeChanged(Integer statusCode);

        void onProgressChanged(Integer progress);

        void onSettingChanged(Integer setting);

        void onStatusChanged(Integer status);

        void onRangeChanged(int distance1, int distance2);
    }

    /**
     * message.what codes shared with DeviceMessageHandler's switch; changing one value requires no
     * other edit, but two codes must not collide.
     */
    public static final int MSG_ACCESSORY_DISCONNECTED = 0;
    public static final int MSG_ACCESSORY_CONNECTED = 1;
    public static final int MSG_LEVEL = 2;
    public static final int MSG_WORKING_MODE = 3;
    public static final int MSG_BOX_MODE = 4;
    public static final int MSG_PROGRESS = 5;
    public static final int MSG_STATUS_CODE = 6;
    public static final int MSG_STATUS_CHANGED = 7;
    public static final int MSG_UNUSED_8 = 8;
    public static final int MSG_SETTING_CHANGED = 9;

    public static final long DISCONNECT_DELAY_MS = 5000L;
}
