/*
 * Click listener that calls showPhotoTimeDialog on the BlackCardMoveTimeLapseFragment given at
 * construction, ignoring the clicked view.
 */
package timelapse;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

public final class TimeLapsePhotoTimeClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapsePhotoTimeClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showPhotoTimeDialog();
    }
}
