/*
 * PermissionRequest bound to one FragmentActivity and one request code. request() passes both to
 * BluetoothPermissionHelper.enableBluetoothForActivity, and the granted and denied callbacks have
 * empty bodies.
 */
package permission;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.permission.BluetoothPermissionHelper;

public final class ActivityPermissionRequest implements PermissionRequest {

    /**
     * Fixed at construction, so every request() call on an instance uses the same activity and
     * code.
     */
    public final FragmentActivity activity;
    public final int requestCode;

    public ActivityPermissionRequest(FragmentActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void request() {
        BluetoothPermissionHelper.enableBluetoothForActivity(activity, requestCode);
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
