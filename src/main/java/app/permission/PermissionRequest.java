/*
 * A PermissionCallback bound to one fragment and request code. onRequest passes both to
 * BluetoothPermissions.startEnableBluetoothActivity; the granted and denied hooks do nothing.
 */
package app.permission;

import androidx.fragment.app.Fragment;

import com.dorratec.permission.BluetoothPermissions;

public final class PermissionRequest implements PermissionCallback {

    final public int requestCode;
    final public Fragment fragment;

    public PermissionRequest(Fragment f, int requestCode) {
        fragment = f;
        this.requestCode = requestCode;
    }

    @Override
    public void onRequest() {
        BluetoothPermissions.startEnableBluetoothActivity(fragment, requestCode);
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
