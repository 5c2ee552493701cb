/*
 * Forwards every click to the held settings fragment's openSceneMode method.
 */
package clicks;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingFragment;

public final class SceneModeClickListener implements View.OnClickListener {
    public final BlackCardSettingFragment fragment;

    public SceneModeClickListener(BlackCardSettingFragment blackCardSettingFragment) {
        this.fragment = blackCardSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openSceneMode();
    }
}
