/*
 * A click listener that holds a KeyRedefineFragment and calls its closePage on every click,
 * whichever view was clicked.
 */
package po;

import android.view.View;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final KeyRedefineFragment fragment;

    public FragmentClickListener(KeyRedefineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closePage();
    }
}
