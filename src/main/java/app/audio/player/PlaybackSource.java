/*
 * Presenter created with 0 that installs a PcmPlayer module bound to itself and the given context.
 */
package app.audio.player;

import app.camera.CameraContext;

import app.camera.base.BaseCameraPresenter;

public class PlaybackSource extends BaseCameraPresenter {
    public PlaybackSource(CameraContext context) {
        super(0);
        setModule(new PcmPlayer(this, context));
    }
}
