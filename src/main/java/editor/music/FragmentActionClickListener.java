/*
 * Click listener that forwards every click on the view it is attached to into the fragment's
 * chooseMusic method.
 */
package editor.music;

import android.view.View;

import com.dorratec.editor.music.MusicFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final MusicFragment fragment;

    public FragmentActionClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.chooseMusic();
    }
}
