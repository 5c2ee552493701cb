/*
 * Click listener holding a fragment whose click handler only touches the fragment reference, so a
 * click has no further effect.
 */
package editor.music;

import android.view.View;

import com.dorratec.editor.music.MusicFragment;

public final class FragmentNoopClickListener implements View.OnClickListener {
    public final MusicFragment fragment;

    public FragmentNoopClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // only checks that the fragment is set
        this.fragment.getClass();
    }
}
