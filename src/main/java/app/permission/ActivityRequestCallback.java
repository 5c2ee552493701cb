package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.permission.BluetoothPermissions;

/**
 * BluetoothPermissions.requestConnectPermission(activity, requestCode): once the connect
 * permission is granted, asks the user to switch Bluetooth on; the answer reaches the activity's
 * onActivityResult with the same requestCode.
 */
public class ActivityRequestCallback implements PermissionCallback {
    public final FragmentActivity activity;
    public final int requestCode;

    public ActivityRequestCallback(FragmentActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void onGranted() {
        BluetoothPermissions.requestEnableBluetooth(activity, requestCode);
    }

    @Override
    public void onDenied() {
    }
}
