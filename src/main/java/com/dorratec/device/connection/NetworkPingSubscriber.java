/*
 * Starts a Single by sending a ping through the DeviceStateCheck's lazily created DeviceApi, after
 * which NetworkPingCallback completes the Single with whether the network answered.
 */
package com.dorratec.device.connection;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

public class NetworkPingSubscriber implements SingleOnSubscribe<Boolean> {

    final DeviceStateCheck check;

    public NetworkPingSubscriber(final DeviceStateCheck check) {
        this.check = check;
    }

    @Override
    public void subscribe(@NonNull SingleEmitter<Boolean> emitter) throws Exception {
        check.getOrCreateDeviceApi().pingNetwork().enqueue(new NetworkPingCallback(this, emitter));
    }
}
