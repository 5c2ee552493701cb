/*
 * Holds static entry points for device-list events: selection, refresh, scan start, scan stop and
 * connect result. Each takes a BleDeviceListDialogFragment listener. As shown, each body makes no
 * call on the listener or on netError.
 */
package app.device;

import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;

public final class DeviceListCallbacks {

    public static void onDeviceSelected(BleDeviceListDialogFragment.OnDeviceStatusListener listener) {
    }

    public static void onRefresh(BleDeviceListDialogFragment.OnDeviceStatusListener listener) {
    }

    public static void onScanStart(BleDeviceListDialogFragment.OnDeviceStatusListener listener) {
    }

    public static void onScanStop(BleDeviceListDialogFragment.OnDeviceStatusListener listener) {
    }

    public static void onConnectResult(BleDeviceListDialogFragment.OnDeviceStatusListener listener, boolean netError) {
    }

}
