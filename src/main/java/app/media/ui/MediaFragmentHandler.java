/*
 * Permission callback that starts the media fragment's presenter once access is granted; a denial
 * does nothing, so the presenter stays unstarted.
 */
package app.media.ui;

import com.dorratec.zyplay.app.media.MediaFragment;

import permission.ActionCallback;

/**
 * Forwards the granted callback to the fragment.
 */
public final class MediaFragmentHandler implements ActionCallback {

    public final MediaFragment fragment;

    public MediaFragmentHandler(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public final void onGranted() {
        MediaFragment.startPresenter(fragment);
    }
}
