/*
 * Reuses the video recorder flow to drive a PlayerEngine instead of a recording. Each record
 * callback maps onto the player: session ready applies the config and hands over the player's
 * surface, start plays, stop stops, and release frees the player. The shared record state is set
 * to 1 when the player is ready and 2 on start. It is set to 5 after a successful stop, and to 6
 * when the player is not ready or fails to stop.
 */
package app.player.view;

import app.camera4.VideoRecorder;

import app.camera.CameraHandler;

import app.player.engine.PlayerEngine;

import app.record.RecordConfig;

import debug.DebugLog;

public class VideoPlayerPresenter extends VideoRecorder {
    public final PlayerEngine player;

    public VideoPlayerPresenter(VideoPlayerView view, CameraHandler cameraHandler) {
        super(view, cameraHandler);
        setAllListeners(true);
        player = new PlayerEngine(cameraHandler.getContext());
    }

    @Override
    public void releaseSource() {
        DebugLog.log("release source");
        player.release();
    }

    @Override
    public void onRecordSessionReady(RecordConfig config) {
        DebugLog.log("prepare");
        player.setLooping(false);
        player.setSpeed((float) config.speed);
        player.setVolume(config.volume);
        player.setRotation(config.rotation);
        player.setBitrate(config.bitrate);
        player.setSize(config.size.getWidth(), config.size.getHeight());
        player.setScaleMode(config.scaleMode);

        if (player.isReady()) {
            getFrameSurface().set(player.getSurface());
            getRecordState().set(1);
        } else {
            getRecordState().set(6);
        }
    }

    @Override
    public void onRecordStarted() {
        getRecordState().set(2);
        player.play();
    }

    @Override
    public void onRecordStopped() {
        if (player.stop()) {
            getRecordState().set(5);
        } else {
            getRecordState().set(6);
        }
    }

    @Override
    public boolean isSizeAdjustable() {
        return false;
    }
}
