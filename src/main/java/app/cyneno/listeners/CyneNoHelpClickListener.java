/*
 * Click listener that calls triggerIconAction on the CyneNoFragment held from construction, for
 * any view it is attached to.
 */
package app.cyneno.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.sensor.CyneNoFragment;

public final class CyneNoHelpClickListener implements View.OnClickListener {
    public final CyneNoFragment fragment;

    public CyneNoHelpClickListener(CyneNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.triggerIconAction();
    }
}
