/*
 * Static helpers that gather device details as strings: a timestamp in a fixed pattern with a zone
 * offset, the class of the active network, the CPU hardware line from /proc/cpuinfo, and the SIM
 * operator name. The methods share no state, and the ones taking a Context query a system service
 * on every call.
 */
package app.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dorratec.common.util.IoUtils;

import app.common.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceInfo2 {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    //格式化日期时间
    public static String formatTime(long time){
        // A new SimpleDateFormat per call, because that class keeps mutable state and must not be
        // shared between threads without locking; the default time zone decides the offset.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(new Date(time));
    }



    /**
     * Wi-Fi wins when it is connected; otherwise a connected or connecting mobile network is
     * classed by its subtype number, and no network, or a subtype outside the listed cases, leaves
     * UnKnown.
     */
    public static String getNetworkType(Context context) {
        String strNetworkType = "UnKnown";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //wifi 判断
        if (wifiNetWorkInfo != null && wifiNetWorkInfo.isConnected()) {
            strNetworkType = "WIFI";
        } else {
            if (mobileNetWorkInfo != null && mobileNetWorkInfo.isConnectedOrConnecting()) {
                // Buckets exactly as listed: 20 gives 5G, 13 gives 4G, the next nine values give
                // 3G and the last five give 2G, while for example subtype 0 falls to default and
                // stays UnKnown.
                switch (mobileNetWorkInfo.getSubtype()) {
                    case 20:
                        strNetworkType = "5G";
                        break;
                    case 13:
                        strNetworkType = "4G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        strNetworkType = "3G";
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        strNetworkType = "2G";
                        break;
                    default:
                        break;
                }
            }
        }
        return strNetworkType;
    }

    /**
     * Returns the trimmed text after the first colon on the first line containing Hardware. The
     * result is empty when /proc/cpuinfo is missing, when no line matches, or when nothing follows the
     * colon.
     */
    public static String getCpuHardware() {
        String value = "";
        StringBuilder sb = new StringBuilder();
        if (new java.io.File("/proc/cpuinfo").exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.contains("Hardware")) {
                        int pos = line.indexOf(":");
                        if (pos >= 0 && pos < line.length() - 1) {
                            sb.append(line.substring(pos + 1).trim());
                        }
                        // Stops at the first matching line even when it has no value after the
                        // colon, so a later Hardware line is never read.
                        break;
                    }
                }
            } catch (IOException ex) {
                Logger.error(ex, "getCPUInfo" + ex.getMessage());
            } finally {
                IoUtils.closeQuietly(br);
            }
            // Assigned after the finally block, so an IOException during reading still yields an
            // empty string, since text is appended only just before the loop breaks.
            value = sb.toString();
        }
        return value;
    }

    /**
     * Returns the SIM operator name with three short codes, CMCC, CTCC and CUCC, matched ignoring
     * case and replaced by fixed Chinese display names; other names and a null name pass through
     * unchanged, and null is returned if the service lookup or call throws.
     */
    public static String getOperatorName(Context context) {
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telManager.getSimOperatorName();
            if (operator != null) {
                if ("CMCC".equalsIgnoreCase(operator)) {
                    operator = "中国移动";
                } else if ("CTCC".equalsIgnoreCase(operator)) {
                    operator = "中国电信";
                } else if ("CUCC".equalsIgnoreCase(operator)) {
                    operator = "中国联通";
                }
            }
            return operator;
        } catch (Exception ignore) {
        }
        return null;
    }
}
