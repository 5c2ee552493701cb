/*
 * Click listener that calls onYqClick on the SybeNixFragment held from construction, whatever view
 * was clicked.
 */
package sybenix;

import android.view.View;

import com.dorratec.zyplay.app.device.dc.SybeNixFragment;

public final class SybeNixYqClickListener implements View.OnClickListener {
    public final SybeNixFragment fragment;

    public SybeNixYqClickListener(SybeNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onYqClick();
    }
}
