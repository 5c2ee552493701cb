/*
 * Click listener whose only action is calling close on the held PelmeFenFragment; the clicked view
 * is never used.
 */
package pelmefen.listeners;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.pelmefen.PelmeFenFragment;

public final class PelmeFenClickListener implements View.OnClickListener {
    public final PelmeFenFragment fragment;

    public PelmeFenClickListener(PelmeFenFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.close();
    }
}
