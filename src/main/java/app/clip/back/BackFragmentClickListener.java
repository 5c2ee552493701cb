/*
 * Wraps a BackFragment as a click handler; a click only dereferences that fragment and performs no
 * other action.
 */
package app.clip.back;

import android.view.View;

import com.dorratec.editor.clip.back.BackFragment;

public final class BackFragmentClickListener implements View.OnClickListener {
    public BackFragmentClickListener(BackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // only fails when no fragment was given
        fragment.getClass();
    }

    /**
     * Set once by the constructor; nothing reassigns it.
     */
    public final BackFragment fragment;
}
