/*
 * Click listener that closes the device-info screen by calling closeScreen on the fragment given
 * at construction, whichever view was clicked.
 */
package app.view.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoFragment;

public final class DeviceInfoClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;

    public DeviceInfoClickListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeScreen();
    }
}
