/*
 * Receives the result of a phone info lookup and opens the tips dialog with the held
 * FragmentManager and angle only when the lookup reports that no record exists.
 */
package app.feedback;

import androidx.fragment.app.FragmentManager;

import app.repository.PhoneInfoDataSource;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

public class TipsCallback implements PhoneInfoDataSource.PhoneInfoCallback {
    public final FragmentManager fm;
    public final int angle;

    public TipsCallback(FragmentManager fm, int angle) {
        this.fm = fm;
        this.angle = angle;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onPhoneInfoLoaded(boolean exist, PhoneInfo info) {
        if(!exist) {
            TipsDisplay.showTipsDialog(fm, angle, info);
        }
    }
}
