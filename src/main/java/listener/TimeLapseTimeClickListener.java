package listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

/**
 * Each click opens the photo time dialog of the fragment this listener was built with.
 */
public final class TimeLapseTimeClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseTimeClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BlackCardMoveTimeLapseFragment.onPhotoTimeClick(fragment, v);
    }
}
