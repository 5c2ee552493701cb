/*
 * Click listener that calls showDefaultPlanDialog on the BlackCardMoveTimeLapseFragment given at
 * construction; the clicked view is ignored, so one instance can serve any view.
 */
package timelapse;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;

public final class TimeLapseDefaultPlanClickListener implements View.OnClickListener {
    public final BlackCardMoveTimeLapseFragment fragment;

    public TimeLapseDefaultPlanClickListener(BlackCardMoveTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.showDefaultPlanDialog();
    }
}
