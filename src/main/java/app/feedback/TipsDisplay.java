/*
 * Static entry points that show the tips and feedback dialog fragments on a given FragmentManager
 * and that send a saved PhoneInfo record to the media repository. showTips and TipsCallback both
 * end in showTipsDialog. uploadPhoneInfo takes the stored record through
 * FeedbackStore.loadPhoneInfo, which deletes it. Because of that, the failure callback writes the
 * record back so a later call can retry, while the success callback turns the feedback flag on.
 */
package app.feedback;

import androidx.fragment.app.FragmentManager;

import app.repository.PhoneInfoDataSource;

import app.stabilizer.connect.ServiceProviders;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import com.dorratec.zyplay.app.feedback.FeedBackDialogFragment;
import com.dorratec.zyplay.app.feedback.TipsDialogFragment;

public class TipsDisplay {
    public static final boolean enabled = true;

    public static void showTips(FragmentManager fm, int angle, PhoneInfo info) {
        showTipsDialog(fm, angle, info);
    }

    public static void showPlaceholder(FragmentManager fm, int angle) {

    }

    public static void showFeedbackDialog(FragmentManager fm) {
        FeedBackDialogFragment.newInstance(0, false, null).showDialog(fm);
    }

    public static void showTipsDialog(FragmentManager fm, int angle, PhoneInfo info) {
        TipsDialogFragment.newInstance(angle, true, info).showDialog(fm);
    }

    /**
     * Uploads the stored phone info, if any; on failure it is stored again.
     */
    public static boolean uploadPhoneInfo() {
        PhoneInfo info = FeedbackStore.loadPhoneInfo();
        if(info != null) {
            ServiceProviders.provideMediaRepository().uploadPhoneInfo(info, new PhoneInfoDataSource.PhoneInfoWriteCallback() {
                @Override
                public void onSuccess() {
                    FeedbackStore.setFeedbackEnabled(true);
                }

                @Override
                public void onFailure() {
                    FeedbackStore.savePhoneInfo(info);
                }
            });
        }

        // Reports only that a stored record was found and an upload was requested, not whether the
        // upload succeeded.
        return info != null;
    }
}
