/*
 * Static helpers that describe the device for reporting: an ISO-style timestamp, the current
 * network type, a CPU hardware label and the SIM carrier name. The methods are independent and
 * keep no state. The network and carrier lookups need a Context to reach system services, while
 * the CPU label reads /proc/cpuinfo and falls back to Build fields.
 */
package app.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorratec.common.util.IoUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <pre>
 *     desc   : DeviceInfo
 * </pre>
 */

public class DeviceInfo2 {
    public static final String ISO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    public static String formatIsoTime(long time) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe; it
        // uses the default locale and time zone, and time is in epoch milliseconds.
        return new SimpleDateFormat(ISO_DATE_PATTERN).format(new Date(time));
    }


    /**
     * 当前网络类型。
     *
     * @param context 上下文引用。
     * @return 网络类型描述，可能的值有 WIFI, 2G, 3G, 4G, 5G, IWLAN, UnKnown。
     */
    public static String getNetworkType(Context context) {
        // Returned as is when neither a mobile nor a wifi network is connected, or when the mobile
        // subtype matches no case.
        String type = "UnKnown";
        ConnectivityManager mConnectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobileNetworkInfo =
                mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mWwifiNetworkInfo =
                mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Mobile counts while it is still connecting, so a cellular link that is coming up already
        // yields its generation.
        if (mMobileNetworkInfo != null && mMobileNetworkInfo.isConnectedOrConnecting()) {
            switch (mMobileNetworkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_EDGE -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_HSDPA -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_HSUPA -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_HSPA -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_CDMA -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0 -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_1xRTT -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_IDEN -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_B -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_IWLAN -> type = "IWLAN";
                case TelephonyManager.NETWORK_TYPE_LTE -> type = "4G";
                case TelephonyManager.NETWORK_TYPE_EHRPD -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_HSPAP -> type = "3G";
                case TelephonyManager.NETWORK_TYPE_GSM -> type = "2G";
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA -> type = "3G";
                // LTE carrier aggregation
                case 19 -> type = "4G";
                case TelephonyManager.NETWORK_TYPE_NR -> type = "5G";
                default -> {
                }
            }
        }
        // Checked after the mobile switch so wifi wins: a phone on LTE with wifi connected returns
        // WIFI. Wifi must be fully connected, not just connecting.
        if (mWwifiNetworkInfo != null && mWwifiNetworkInfo.isConnected()) {
            type = "WIFI";
        }
        return type;
    }

    public static String getCpuHardware() {
        final StringBuilder builder = new StringBuilder();
        String path = "/proc/cpuinfo";
        if (new java.io.File(path).exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(path));
                String line;
                // Stops at the first line that contains Hardware, even if its value is empty; for
                // the line "Hardware\t: abc", the text after the first colon, trimmed, is "abc".
                while ((line = reader.readLine()) != null) {
                    if (line.contains("Hardware")) {
                        int start = line.indexOf(":");
                        // Requires at least one character after the colon, so a line that ends in
                        // ':' adds nothing and the Build fallback is used.
                        if (start >= 0 && start < line.length() - 1) {
                            String value = line.substring(start + 1).trim();
                            builder.append(value);
                        }
                        break;
                    }
                }
            } catch (IOException e) {
                logging.Logger.e(e, "getCPUInfo %s", e.getMessage());
            } finally {
                // reader is still null if the file could not be opened, so the quiet close has to
                // accept null.
                IoUtils.closeQuietly(reader);
            }
        }
        // Also reached when the file is missing or unreadable or has no usable Hardware line; for
        // example, HARDWARE "abc" with first ABI "arm64-v8a" gives "abc(arm64-v8a)".
        if (builder.length() == 0) {
            builder.append(Build.HARDWARE);
            String[] supported_abis = Build.SUPPORTED_ABIS;
            if (supported_abis.length > 0) {
                builder.append("(").append(supported_abis[0]).append(")");
            }
        }
        return builder.toString();
    }

    public static String getCarrierName(final Context context) {
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = telephonyManager.getSimOperatorName();
            // The three operator codes are matched ignoring case and replaced by localized names;
            // any other non-empty name is returned unchanged.
            if ("CMCC".equalsIgnoreCase(carrierName)) {
                return "中国移动";
            } else if ("CTCC".equalsIgnoreCase(carrierName)) {
                return "中国电信";
            } else if ("CUCC".equalsIgnoreCase(carrierName)) {
                return "中国联通";
            }
            if (!TextUtils.isEmpty(carrierName)) {
                return carrierName;
            }
        } catch (Exception ignored) {
        }
        // Also returned when the name is empty or null, or when any exception is thrown during the
        // lookup.
        return "none";
    }

}
