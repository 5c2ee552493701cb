package listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

/**
 * Each click hides the fragment's panel, or closes the fragment when no panel is shown.
 */
public final class TimeLapseBackClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseBackClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BlackCardMoveTimeLapseFragment.onBackClick(fragment, v);
    }
}
