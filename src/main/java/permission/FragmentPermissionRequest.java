/*
 * PermissionRequest bound to one Fragment and one request code. request() passes both to
 * BluetoothPermissionHelper.enableBluetoothForFragment, and the granted and denied callbacks have
 * empty bodies.
 */
package permission;

import androidx.fragment.app.Fragment;

import com.dorratec.permission.BluetoothPermissionHelper;

public final class FragmentPermissionRequest implements PermissionRequest {

    /**
     * Both fields are final, so one instance always targets the same fragment and code.
     */
    public final int requestCode;

    public final Fragment fragment;

    public FragmentPermissionRequest(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void request() {
        BluetoothPermissionHelper.enableBluetoothForFragment(fragment, requestCode);
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }
}
