/*
 * Turns ConnectivityManager network callbacks into connect and disconnect events, per transport,
 * for one listener at a time. register drops any earlier callback, keeps the application context,
 * and listens to every network that has the internet capability. The callback remembers the last
 * transport of each network, so repeated capability reports on the same transport are not passed
 * on twice, and onLost can tell which kind of link went away. unregister removes the callback.
 * checkNetwork gives a one-off answer through NetworkUtils2.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a listener when Wi-Fi or mobile data comes or goes, from {@link #register} until
 * {@link #unregister}; "metered" says whether the connection may cost the user money.
 */
public class NetworkMonitor {

    public interface NetworkListener {
        void onWifiConnected(boolean isMetered);

        void onWifiDisconnected();

        void onMobileConnected(boolean isMetered);

        void onMobileDisconnected();
    }

    /**
     * Set by register and never cleared by unregister, so checkNetwork keeps using it afterwards.
     */
    private Context context;
    /**
     * Null when the system has no connectivity service; then register stops early and unregister
     * does nothing.
     */
    private ConnectivityManager connectivity;
    /**
     * The callback currently registered, or null once unregister has run.
     */
    private ConnectivityManager.NetworkCallback callback;

    public void register(Context context, NetworkListener listener) {
        // Unregistering first means a second register call leaves only the newest listener getting
        // events.
        unregister();
        // The application context is kept instead of the caller's, so holding it does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
        connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            /** The transport each known network was last reported with: true for Wi-Fi. */
            private final Map<Network, Boolean> wifiByNetwork = new HashMap<>();

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities caps) {
                // A network reporting both transports counts as Wi-Fi, because wifi is what gets
                // stored and reported.
                boolean wifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                boolean mobile = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                // Networks on other transports, such as Ethernet, are never stored, so their loss
                // is not reported either.
                if (!wifi && !mobile) {
                    return;
                }
                // put returns the transport stored earlier; null means the network has not been
                // seen before.
                Boolean before = wifiByNetwork.put(network, wifi);
                // Only a first sighting or a switch of transport on the same network is reported.
                // A later update on the same transport, such as a change in metering alone, is
                // dropped. A switch from Wi-Fi to mobile sends onMobileConnected without
                // onWifiDisconnected.
                if (before == null || before != wifi) {
                    boolean metered = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                    if (wifi) {
                        listener.onWifiConnected(metered);
                    } else {
                        listener.onMobileConnected(metered);
                    }
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Removing the entry both tells which transport this network had and forgets it,
                // so a repeated onLost sends nothing.
                Boolean wifi = wifiByNetwork.remove(network);
                if (wifi == null) {
                    return;
                }
                if (wifi) {
                    listener.onWifiDisconnected();
                } else {
                    listener.onMobileDisconnected();
                }
            }
        };
        // The request asks only for the internet capability, so the filtering by transport happens
        // in the callback above.
        connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
    }

    public void unregister() {
        if (connectivity != null && callback != null) {
            try {
                // unregisterNetworkCallback throws IllegalArgumentException for a callback it does
                // not know; that case is swallowed.
                connectivity.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException ignored) {
                // was not registered
            }
        }
        // Cleared even when unregistering threw, and the callback's map of networks goes with it.
        callback = null;
    }

    /** Whether the phone is online; when not and {@code showToast}, the user is told so. */
    public boolean checkNetwork(boolean showToast) {
        // Falls back to the app-wide context when register was never called.
        Context ctx = context != null ? context : AppContextHolder.getInstance().getContext();
        boolean online = NetworkUtils2.isNetworkAvailable(ctx);
        if (!online && showToast) {
            ToastUtil.show(ctx, com.dorratec.zyplay.R.string.network_check_unavailable);
        }
        return online;
    }
}
