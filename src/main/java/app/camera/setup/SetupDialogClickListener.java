/*
 * On any click, asks the wrapped setup dialog fragment to show its device name panel; the clicked
 * view is ignored.
 */
package app.camera.setup;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

public final class SetupDialogClickListener implements View.OnClickListener {
    public final SetupDialogFragment fragment;

    public SetupDialogClickListener(SetupDialogFragment setupDialogFragment) {
        this.fragment = setupDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showDeviceNamePanel();
    }
}
