/*
 * Reports whether Bluetooth is on by asking the platform's default adapter each time it is called.
 */
package device.connection;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙检查相关工具类
 * 封装蓝牙状态检测操作
 */
public class BluetoothChecker {

    /**
     * 检查蓝牙是否开启
     *
     * @return 蓝牙是否已开启
     */
    public static boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }
}
