/*
 * Lifecycle Observer tied to a BackFragment; both the constructor and onChanged end by throwing
 * NullPointerException.
 */
package app.clip.back;

import androidx.lifecycle.Observer;

import com.dorratec.editor.clip.back.BackFragment;

public final class BackFragmentObserver implements Observer {
    /**
     * Nothing in this class assigns it.
     */
    public BackFragment fragment;

    public BackFragmentObserver(BackFragment backFragment) {
        throw new NullPointerException();
    }


    @Override
    public final void onChanged(Object value) {
        throw new NullPointerException();
    }
}
