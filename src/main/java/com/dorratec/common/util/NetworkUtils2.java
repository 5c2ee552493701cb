/*
 * Answers network questions from the capabilities of the active network, which one private helper
 * fetches fresh on every call. A missing connectivity service, no active network, or no
 * capabilities all read as offline, and as neither Wi-Fi nor mobile. Several public names share
 * one answer, and the forms without arguments use the app-wide context from AppContextHolder. The
 * Wi-Fi name comes instead from WifiManager's connection info.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import appcontext.AppContextHolder;

/**
 * The phone's network: whether it is online, and over Wi-Fi or mobile data. Online means the
 * active network is connected to the internet.
 */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    /**
     * Returns null in three cases: no service, no active network, or no capabilities for that
     * network. Callers treat null as false.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // Only the INTERNET capability is checked, not VALIDATED, so a network that claims
        // internet access counts as online.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContextHolder.getInstance().getContext());
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // Only the active network counts. With Wi-Fi and mobile both up, the one the system chose
        // as the default decides.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isWifi() {
        return isWifiConnected(AppContextHolder.getInstance().getContext());
    }

    /** Whether the active network is mobile data. */
    public static boolean isMobileConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** The name of the Wi-Fi network the phone is on, without quotes; "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getWifiSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is what the platform gives when it cannot name the network, so it maps to
        // "" just as null does.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // A quoted name loses its quotes, so "\"Home\"" becomes Home. An unquoted name is left as
        // it is. The length check keeps a lone '"' (length 1) from reaching substring(1, 0), which
        // would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
