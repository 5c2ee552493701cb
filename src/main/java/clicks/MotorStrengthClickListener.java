/*
 * Click listener bound to one settings fragment; each click calls that fragment's
 * openMotorStrength method.
 */
package clicks;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingFragment;

public final class MotorStrengthClickListener implements View.OnClickListener {
    public final BlackCardSettingFragment fragment;

    public MotorStrengthClickListener(BlackCardSettingFragment blackCardSettingFragment) {
        this.fragment = blackCardSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openMotorStrength();
    }
}
