/*
 * Click listener that calls showPanel on its BlackCardMoveTimeLapseFragment for every click,
 * regardless of which view was clicked.
 */
package timelapse;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

public final class TimeLapsePanelClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapsePanelClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showPanel();
    }
}
