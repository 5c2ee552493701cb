/*
 * Click listener that calls closeScreen on the SceneModeFragment given at construction; the
 * clicked view is ignored, so any button can share it.
 */
package scenemode;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.set.scenemode.SceneModeFragment;

public final class SceneModeCloseClickListener implements View.OnClickListener {
    public final SceneModeFragment fragment;

    public SceneModeCloseClickListener(SceneModeFragment sceneModeFragment) {
        this.fragment = sceneModeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closeScreen();
    }
}
