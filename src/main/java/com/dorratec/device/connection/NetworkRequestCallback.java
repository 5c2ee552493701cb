/*
 * Receives the result of the cellular request made after a failed ping. When a network becomes
 * available, it refreshes the shared Retrofit service with it, stops listening, and clears the
 * check's cached DeviceApi so the next getOrCreateDeviceApi builds a new one. It then completes
 * the ping with true.
 */
package com.dorratec.device.connection;

import android.net.ConnectivityManager;
import android.net.Network;

import app.common.Logger;

import com.dorratec.net.CustomerRetrofitService;

public class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {

    private final NetworkPingCallback pingCallback;
    private final ConnectivityManager connectivityManager;

    public NetworkRequestCallback(final NetworkPingCallback pingCallback, final ConnectivityManager connectivityManager) {
        this.pingCallback = pingCallback;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        Logger.debug("onAvailable");
        CustomerRetrofitService.getInstance().refreshRetrofit(network);
        connectivityManager.unregisterNetworkCallback(this);
        pingCallback.subscriber.check.deviceApi = null;
        pingCallback.emitter.onSuccess(true);
    }

    @Override
    public void onLost(Network network) {
        Logger.debug("onLost");
        // On loss the Retrofit service is refreshed with no network and the cached API dropped,
        // but the ping Single is left to the 3-second timeout, which yields false.
        CustomerRetrofitService.getInstance().refreshRetrofit(null);
        pingCallback.subscriber.check.deviceApi = null;
        connectivityManager.unregisterNetworkCallback(this);
    }
}
