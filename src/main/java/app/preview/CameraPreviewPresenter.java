/*
 * Drives a PlayerEngine as the recorder behind a preview presenter. onFrame configures and
 * prepares the engine from a RecordConfig, while stop and refreshState report outcomes as numbers
 * through the inherited state parameter. release frees the engine.
 */
package app.preview;

import debug.DebugLog;

import app.controller.BaseRecorder;

import camera.CameraHandler;

import recording.RecordConfig;

import player.PlayerEngine;

public class CameraPreviewPresenter extends BaseRecorder {

    public PlayerEngine cameraController;

    public CameraPreviewPresenter(PreviewPresenter p, CameraHandler handler) {
        super(p, handler);

        // The recorder is enabled before the engine is created, and the engine is built from the
        // handler's context.
        setEnabled(true);

        cameraController = new PlayerEngine(handler.getContext());
    }

    @Override
    public void release() {
        DebugLog.log("release source");
        cameraController.release();
    }

    @Override
    public void stop() {
        getState().set(2);
        cameraController.stop();
    }

    @Override
    public void refreshState() {
        boolean value = cameraController.refresh();
        if (value) {
            getState().set(5);
        } else {
            getState().set(6);
        }
    }

    @Override
    public void onFrame(RecordConfig config) {
        // Every setting is applied before prepare runs, with looping turned off and the frame rate
        // cast to float.
        cameraController.setLooping(false);
        cameraController.setFrameRate((float) config.frameRate);
        cameraController.setBitRate(config.bitRate);
        cameraController.setRotation(config.rotation);
        cameraController.setOutputPath(config.outputPath);
        cameraController.setVideoSize(config.size.getWidth(), config.size.getHeight());
        cameraController.setAudioEnabled(config.audioEnabled);
        boolean preparing = cameraController.prepare();
        if (preparing) {
            // The engine's source is published before the state becomes 1. A failed prepare sets
            // the state to 6 and leaves the source as it was.
            getSource().set(cameraController.getSource());
            getState().set(1);
        } else {
            getState().set(6);
        }
    }

    @Override
    public boolean shouldReuseFrame() {
        return false;
    }
}
