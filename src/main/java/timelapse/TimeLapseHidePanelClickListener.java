/*
 * Click listener that calls hidePanelOrDismiss on its BlackCardMoveTimeLapseFragment for every
 * click; the clicked view is not inspected.
 */
package timelapse;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

public final class TimeLapseHidePanelClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseHidePanelClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.hidePanelOrDismiss();
    }
}
