/*
 * Completes the ping Single started by NetworkPingSubscriber, emitting true when the ping
 * succeeds. On failure, if some network is up and the device runs API 23 or later, it asks
 * ConnectivityManager for a cellular network and leaves the Single open for NetworkRequestCallback
 * to complete. In every other case, and whenever registering the request throws, it emits false.
 */
package com.dorratec.device.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.net.BaseEntity;

import appcontext.AppContextHolder;

import http.EntityCallback;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Cancellable;

public class NetworkPingCallback extends EntityCallback<BaseEntity> {

    final NetworkPingSubscriber subscriber;
    final SingleEmitter emitter;

    public NetworkPingCallback(final NetworkPingSubscriber subscriber, final SingleEmitter emitter) {
        super(0);
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(BaseEntity result) {
        emitter.onSuccess(true);
    }

    @Override
    public void onError(Throwable t, int code, String message) {
        // With no network at all there is nothing to switch to, so the ping is reported as failed
        // at once.
        if (NetworkUtils2.isNetworkAvailable()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // the ping failed, so ask for a cellular network and retry over it
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                try {
                    final ConnectivityManager manager = connectivityManager;
                    final NetworkRequestCallback requestCallback = new NetworkRequestCallback(this, connectivityManager);
                    connectivityManager.requestNetwork(builder.build(), requestCallback);
                    // Disposing the Single, as the 3-second timeout in checkNetworkReachable does,
                    // withdraws the pending cellular request.
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            try {
                                manager.unregisterNetworkCallback(requestCallback);
                            } catch (Exception ignored) {
                                // already unregistered
                            }
                        }
                    });
                } catch (Exception e) {
                    // If the request cannot be registered, the ping is reported as failed.
                    emitter.onSuccess(false);
                }
            } else {
                // Below API 23 no cellular retry is attempted.
                emitter.onSuccess(false);
            }
        } else {
            emitter.onSuccess(false);
        }
    }
}
