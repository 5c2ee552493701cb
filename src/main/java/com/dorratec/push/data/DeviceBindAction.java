/*
 * Carries the arguments of one device bind so it can run as an RxJava Action; run forwards them
 * unchanged to PushRegistry.bindDevice, which queues the network request.
 */
package com.dorratec.push.data;

import io.reactivex.functions.Action;

public final class DeviceBindAction implements Action {

    public final PushRegistry manager;

    public final String deviceId;

    public final String model;
    public final String userType;
    public final String channelName;

    public DeviceBindAction(PushRegistry manager, String deviceId, String model, String userType, String channelName) {
        this.manager = manager;
        this.deviceId = deviceId;
        this.model = model;
        this.userType = userType;
        this.channelName = channelName;
    }

    @Override
    public void run() {
        PushRegistry.bindDevice(manager, deviceId, model, userType, channelName);
    }

}
