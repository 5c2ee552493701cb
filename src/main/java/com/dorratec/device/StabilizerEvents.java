package com.dorratec.device;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import app.device.events.BleEventBus;
import app.device.events.BoxWorkingModeNotifier;
import app.device.events.CcsParamsHandler;

/**
 * Where the Stabilizer reports what its gimbal pushes. Each report goes on to the app's hubs:
 * the listener hub (StabilizerEventHub), the CCS parameter handler and the box notifiers.
 */
public final class StabilizerEvents {
    private static final StabilizerEvents INSTANCE = new StabilizerEvents();

    private final StabilizerEventHub hub = StabilizerEventHub.getInstance();

    public static StabilizerEvents getInstance() {
        return INSTANCE;
    }

    public void notifyCcsParams(CCSParams params) {
        CcsParamsHandler.getInstance().setValue(params);
        hub.dispatchCcsPrimary(params);
    }

    public void notifyCcsParamsChanged(CCSParams params) {
        hub.dispatchCcsSecondary(params);
    }

    public void notifyBoxConnection(boolean connected) {
        hub.dispatchConnection(connected);
    }

    public void notifyBoxWorkingMode(BoxWorkingMode mode) {
        BoxWorkingModeNotifier.getInstance().notifyWorkingMode(mode);
        hub.dispatchBoxWorkingMode(mode);
    }

    public void notifyWorkingMode(WorkingMode mode) {
        hub.dispatchWorkingMode(mode);
    }

    public void notifyBoxLevel(Integer level) {
        hub.dispatchLevel(level);
    }

    public void notifyBoxStatus(Integer status) {
        hub.dispatchStatusCode(status);
    }

    public void notifyBoxCode(Integer code) {
        hub.dispatchStatusCode(code);
    }

    /** Box events and states go to the event bus as they are. */
    public void notifyBoxEvent(int value) {
        BleEventBus.getInstance().post(value);
    }

    public void notifyBoxState(Integer value) {
        BleEventBus.getInstance().post(value);
    }

    public void notifyEventStatus(Object eventStatus) {
        BleEventBus.getInstance().post(eventStatus);
    }

    /** The gimbal's status push: its battery level and error flags. */
    public void notifyStatus(boolean connected, int batteryLevel, ErrorStatus errorStatus) {
        hub.dispatchLevel(batteryLevel);
        hub.dispatchError(errorStatus != null && errorStatus.hasError(), batteryLevel, errorStatus);
    }

    public void notifyPair(int first, int second) {
        hub.dispatchSize(first, second);
    }

    public void notifyAction() {
        hub.dispatchFinish();
    }
}
