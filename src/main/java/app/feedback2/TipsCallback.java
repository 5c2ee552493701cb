/*
 * Phone-support callback that opens the tips dialog only for an unsupported phone, using the
 * fragment manager and angle given at construction.
 */
package app.feedback2;

import androidx.fragment.app.FragmentManager;

import app.camera.repository.PhoneSupportDataSource;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

public class TipsCallback implements PhoneSupportDataSource.PhoneSupportCallback {

    public final FragmentManager fragmentManager;

    public final int angle;

    public TipsCallback(FragmentManager fragmentManager, int angle) {
        this.fragmentManager = fragmentManager;
        this.angle = angle;
    }

    @Override
    public void onResult(boolean supported, PhoneInfo phoneInfo) {
        // A supported phone gets no dialog.
        if (!supported) {
            FeedbackHelper.showTipsDialogWithAngle(fragmentManager, angle, phoneInfo);
        }
    }

    /**
     * A failure shows no dialog and is otherwise ignored.
     */
    @Override
    public void onFailure() {
    }
}
