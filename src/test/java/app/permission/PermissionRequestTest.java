/*
 * Attaches a bare Fragment to a Robolectric FragmentActivity and runs onRequest of a
 * PermissionRequest built on that fragment. It then reads the next activity start recorded by the
 * activity's shadow, which must be the system request to enable Bluetooth.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The Bluetooth step of a permission chain asks the system to switch Bluetooth on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    @Test
    public void theRequestAsksTheSystemToEnableBluetooth() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it is attached before onRequest starts
        // an activity through it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "request").commitNow();

        new PermissionRequest(fragment, 7).onRequest();

        // The start is read from the host activity's shadow even though the request goes through
        // the fragment.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.getAction());
    }
}
