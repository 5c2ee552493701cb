/*
 * Click listener that keeps its ProSettingLinearLayout but takes no action; attaching it still
 * makes the view clickable, so taps are taken without effect.
 */
package renvidex;

import android.view.View;

public final class ProSettingGroupClickListener implements View.OnClickListener {
    public final ProSettingLinearLayout owner;

    public ProSettingGroupClickListener(ProSettingLinearLayout linearLayout) {
        owner = linearLayout;
    }

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
