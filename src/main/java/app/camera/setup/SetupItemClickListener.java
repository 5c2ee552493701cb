/*
 * On any click, passes the name fixed at construction to the fragment's showName, so one instance
 * serves one name.
 */
package app.camera.setup;

import android.view.View;

import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

public final class SetupItemClickListener implements View.OnClickListener {
    public final SetupDialogFragment fragment;
    public final String name;

    public SetupItemClickListener(SetupDialogFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showName(this.name);
    }
}
