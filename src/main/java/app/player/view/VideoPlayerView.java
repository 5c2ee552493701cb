/*
 * Camera preview view that, when built, binds a new VideoPlayerPresenter made from itself and the
 * given camera handler.
 */
package app.player.view;

import android.content.Context;

import app.camera4.CameraPreview;

import app.camera.CameraHandler;

public class VideoPlayerView extends CameraPreview {

    public VideoPlayerView(Context context, CameraHandler cameraHandler) {
        super(context);
        bind(new VideoPlayerPresenter(this, cameraHandler));
    }
}
