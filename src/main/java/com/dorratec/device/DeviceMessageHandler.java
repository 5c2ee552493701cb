/*
 * Runs on the Looper given at construction and turns each message queued by DeviceStatusReporter
 * into one call on that reporter's listener. The message.what codes are the constants declared on
 * DeviceStatusReporter, and message.obj is cast back to the type the sender stored. Progress
 * messages also rearm a fallback that reports 100 if updates stall.
 */
package com.dorratec.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;

public class DeviceMessageHandler extends Handler {
    public final DeviceStatusReporter reporter;

    public DeviceMessageHandler(DeviceStatusReporter deviceStatusReporter, Looper looper) {
        super(looper);
        this.reporter = deviceStatusReporter;
    }

    @Override
    public void handleMessage(final Message message) {
        // The listener is read from the reporter when the message is handled, not when it was
        // posted.
        switch(message.what) {
            case DeviceStatusReporter.MSG_ACCESSORY_DISCONNECTED:
                com.dorratec.device.internal.DeviceLogger.log("Accessory disconnected");
                reporter.listener.onDisconnected();
                break;
            case DeviceStatusReporter.MSG_ACCESSORY_CONNECTED:
                com.dorratec.device.internal.DeviceLogger.log("Accessory connected");
                reporter.listener.onConnected();
                break;
            case DeviceStatusReporter.MSG_LEVEL:
                // The Integer is unboxed because onLevelChanged takes an int.
                reporter.listener.onLevelChanged((Integer)message.obj);
                break;
            case DeviceStatusReporter.MSG_WORKING_MODE:
                reporter.listener.onWorkingModeChanged((WorkingMode)message.obj);
                break;
            case DeviceStatusReporter.MSG_BOX_MODE:
                reporter.listener.onBoxModeChanged((BoxWorkingMode)message.obj);
                break;
            case DeviceStatusReporter.MSG_PROGRESS:
                final Integer progress = (Integer)message.obj;
                // Each progress message clears every pending callback on mainHandler. Below 100 it
                // schedules a forced 100 after 180000 ms. For example, 40 followed by three
                // minutes of silence makes the listener see 40 and then 100. A value of 100 or
                // more cancels the fallback and schedules nothing.
                reporter.postDelayedIfBelow(progress, 180000L, new Runnable() {
                    @Override
                    public void run() {
                        reporter.listener.onProgressChanged(100);
                    }
                });
                // The real value is delivered right after the fallback is rearmed.
                reporter.listener.onProgressChanged(progress);
                break;
            case DeviceStatusReporter.MSG_STATUS_CODE:
                reporter.listener.onStatusCodeChanged((Integer)message.obj);
                break;
            case DeviceStatusReporter.MSG_STATUS_CHANGED:
                reporter.listener.onStatusChanged((Integer)message.obj);
                break;
            case DeviceStatusReporter.MSG_SETTING_CHANGED:
                reporter.listener.onSettingChanged((Integer)message.obj);
                break;
            // MSG_UNUSED_8 and unknown codes are ignored.
            default:

        }
    }
}
