/*
 * Player view whose constructor creates an AudioPlaybackController bound to itself and the given
 * camera context, then installs it.
 */
package app.audio2;

import android.content.Context;

import player.BasePlayerView;

import camera.CameraContext;

public class AudioPlayerView extends BasePlayerView {

    public AudioPlayerView(Context context,
                           CameraContext cameraContext) {
        super(context);
        setPlaybackController(new AudioPlaybackController(this, cameraContext));
    }
}
