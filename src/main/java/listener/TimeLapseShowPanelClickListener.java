package listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

/**
 * Each click shows the settings panel of the fragment this listener was built with.
 */
public final class TimeLapseShowPanelClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseShowPanelClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BlackCardMoveTimeLapseFragment.onShowPanelClick(fragment, v);
    }
}
