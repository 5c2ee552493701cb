/*
 * Click listener that calls validateAndStart on its BlackCardMoveTimeLapseFragment for every
 * click, whichever view was clicked.
 */
package timelapse;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

public final class TimeLapseStartClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseStartClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.validateAndStart();
    }
}
