package callback;

import androidx.fragment.app.Fragment;

import com.dorratec.permission.BluetoothPermissions;

import app.permission.PermissionCallback;

/**
 * BluetoothPermissions.requestConnectPermission(fragment, requestCode): once the connect
 * permission is granted, asks the user to switch Bluetooth on; the answer reaches the fragment's
 * onActivityResult with the same requestCode.
 */
public class FragmentRequestCallback implements PermissionCallback {
    public final Fragment fragment;
    public final int requestCode;

    public FragmentRequestCallback(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onRequest() {
    }

    @Override
    public void onGranted() {
        BluetoothPermissions.requestEnableBluetooth(fragment, requestCode);
    }

    @Override
    public void onDenied() {
    }
}
