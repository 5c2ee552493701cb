/*
 * Routes every click to the stored settings fragment's openKeyRedefine method.
 */
package clicks;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingFragment;

public final class KeyRedefineClickListener implements View.OnClickListener {
    public final BlackCardSettingFragment fragment;

    public KeyRedefineClickListener(BlackCardSettingFragment blackCardSettingFragment) {
        this.fragment = blackCardSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openKeyRedefine();
    }
}
