/*
 * Static helpers for the phone-feedback flow. One takes the stored phone record and sends it to
 * the record repository's phone check; the others open feedback or tips dialogs on a given
 * fragment manager.
 */
package app.feedback2;

import androidx.fragment.app.FragmentManager;

import app.camera.repository.PhoneSupportDataSource;
import app.device2.RepositoryFactory;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import com.dorratec.zyplay.app.feedback.FeedBackDialogFragment;
import com.dorratec.zyplay.app.feedback.TipsDialogFragment;

public class FeedbackHelper {

    public static final boolean FEEDBACK_ENABLED = true;

    public static boolean uploadPhoneInfoIfNeeded() {
        // Loading removes the stored record, so if the check fails the record is written back
        // below, to be tried again on a later call.
        final PhoneInfo phoneInfo = FeedbackPrefs.loadPhoneInfo();

        if (phoneInfo != null) {
            RepositoryFactory.provideRecordRepository().checkPhone(phoneInfo, new PhoneSupportDataSource.PhoneCheckCallback() {
                @Override
                public void onFallback() {
                    FeedbackPrefs.setFeedbackEnabled(FEEDBACK_ENABLED);
                }

                @Override
                public void onFailure() {
                    FeedbackPrefs.savePhoneInfo(phoneInfo);
                }
            });
        }

        // Returns true when a record was found and the check was started, whatever the callbacks
        // report.
        return phoneInfo != null;
    }

    public static void showFeedbackDialog(FragmentManager fm) {
        FeedBackDialogFragment.newInstance(0, false, null).showDialog(fm);
    }

    public static void showTipsDialogWithAngle(FragmentManager fm, int angle, PhoneInfo phoneInfo) {
        TipsDialogFragment.newInstance(angle, true, phoneInfo).showDialog(fm);
    }

    public static void showTipsDialog(FragmentManager fm, int angle, PhoneInfo phoneInfo) {
        showTipsDialogWithAngle(fm, angle, phoneInfo);
    }

    /**
     * Does nothing, and neither argument is used.
     */
    public static void dismissAngleTips(FragmentManager fm, int angle) {
        // noop
    }
}
