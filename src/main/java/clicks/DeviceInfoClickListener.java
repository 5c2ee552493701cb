/*
 * Forwards each click to the held settings fragment's openDeviceInfo method.
 */
package clicks;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingFragment;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final BlackCardSettingFragment fragment;

    public DeviceInfoClickListener(BlackCardSettingFragment blackCardSettingFragment) {
        this.fragment = blackCardSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openDeviceInfo();
    }
}
