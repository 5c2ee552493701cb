/*
 * Click listener for music adapter items whose onClick ignores every view; the int constructor
 * ignores its argument.
 */
package ui.click;

import android.view.View;

import editor.music.MusicAdapter;

/**
 * Click listener that does nothing.
 */
public final class EmptyClickListener implements MusicAdapter.ItemClickListener {

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }

    public EmptyClickListener(int i) {
    }
}
