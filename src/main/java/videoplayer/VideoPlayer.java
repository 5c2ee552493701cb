/*
 * Player that hands its playback work to a VideoPlayerEngine driving the camera context's device.
 */
package videoplayer;

import android.content.Context;

import camera.CameraContext;

import player.BasePlayer;

public class VideoPlayer extends BasePlayer {

    public VideoPlayer(Context context, CameraContext cameraContext) {
        super(context);

        setPlayerEngine(new VideoPlayerEngine(this, cameraContext));
    }
}
