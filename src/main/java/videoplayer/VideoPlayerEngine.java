/*
 * Drives a CameraController for the camera context's device and reports progress through the base
 * engine's play state and duration. onPrepare copies each request setting into the controller with
 * autoplay off, so playback begins only when onStart runs. The controller is freed in
 * releaseSource, and auto-release is switched on.
 */
package videoplayer;

import logger.AppLogger;

import player.BasePlayerEngine;

import camera.CameraContext;

import request.CameraRequest;

import controller.CameraController;

public class VideoPlayerEngine extends BasePlayerEngine {

    public final CameraController player;

    public VideoPlayerEngine(VideoPlayer videoPlayer, CameraContext context) {
        super(videoPlayer, context);
        setAutoRelease(true);
        player = new CameraController(context.getDevice());
    }

    @Override
    public void releaseSource() {
        AppLogger.log("release source");
        player.release();
    }

    @Override
    public void onPrepare(CameraRequest request) {
        AppLogger.log("prepare");
        player.setAutoPlay(false);
        player.setFrameRate((float) request.frameRate);
        player.setUrl(request.url);
        player.setSurface(request.surface);
        player.setFormat(request.format);
        player.setVideoSize(request.size.getWidth(), request.size.getHeight());
        player.setRotation(request.rotation);
        // A successful prepare records the controller's duration and sets state 1. A failed one
        // sets state 6, the same state a failed resume sets.
        if (player.prepare()) {
            duration().set(player.getDuration());
            playState().set(1);
        } else {
            playState().set(6);
        }
    }

    @Override
    public void onStart() {
        // The state is set to 2 before start is called on the controller.
        playState().set(2);
        player.start();
    }

    @Override
    public boolean isHardwareDecoding() {
        return false;
    }

    @Override
    public void onResume() {
        if (player.resume()) {
            playState().set(5);
        } else {
            playState().set(6);
        }
    }
}
