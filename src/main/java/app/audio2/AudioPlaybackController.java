/*
 * Drives audio playback for an AudioPlayerView through a CameraController, with the listener and
 * player shared across the lifecycle calls. onAttach sets the status from the player's readiness
 * and subscribes to the view's buffer. prepare blocks until PCM exists, then copies the buffer's
 * format and the request's speed, offsets, rotation, view size and zoom into the player.
 * startPlayback starts the player, and release unsubscribes before freeing the player.
 */
package app.audio2;

import logger.AppLogger;

import android.os.SystemClock;

import app.parameter.CameraParamObservable;

import player.BasePlaybackController;

import camera.CameraContext;

import request.CameraRequest;

import app.audio.record.LiveAudioBuffer;

import control.CameraController;

/**
 * Feeds PCM from the view's buffer into a CameraController. The listener is active from onAttach
 * until release.
 */
public class AudioPlaybackController extends BasePlaybackController {
    public final CameraController audioPlayer;
    /**
     * Each array the buffer reports is pushed to the player as it arrives.
     */
    public final CameraParamObservable.Listener<byte[]> pcmListener = new CameraParamObservable.Listener<byte[]>() {
        @Override
        public void onData(byte[] v, int len) {
            audioPlayer.pushPcmData(v);
        }
    };

    public AudioPlaybackController(AudioPlayerView playerView, CameraContext cameraContext) {
        super(playerView, cameraContext);
        setAutoStart(true);
        this.audioPlayer = new CameraController(cameraContext.getPlayerConfig());
    }

    @Override
    public void onAttach() {
        // Status 5 is set when the player reports audio ready, otherwise 6; the status is enabled
        // in both cases.
        if (audioPlayer.isAudioReady()) {
            getStatus().set(5);
        } else {
            getStatus().set(6);
        }
        getStatus().setEnabled(true);
        // Registered here and removed in release, so PCM reaches the player from attach until
        // release, also while it plays.
        getBuffer().addListener(pcmListener);
    }

    // Blocks until the buffer holds PCM data, checking every 500 ms.
    public final void waitForPcmData(LiveAudioBuffer liveAudioBuffer) {
        AppLogger.log("wait pcm data");
        // There is no timeout, so the calling thread sleeps as long as the buffer stays empty.
        while (liveAudioBuffer.get() == null) {
            AppLogger.log("sleep");
            SystemClock.sleep(500);
        }
    }

    @Override
    public void prepare(CameraRequest request) {
        AppLogger.log("prepare");
        final LiveAudioBuffer buffer = getBuffer();
        waitForPcmData(buffer);
        AppLogger.log("ready audio data=" + buffer.toString());

        audioPlayer.setChannelCount(buffer.getChannelCount());
        audioPlayer.setSampleRate(buffer.getSampleRate());
        audioPlayer.setBitDepth(buffer.getBitDepth());
        // The length comes from the array present now, so later chunks of another size are not
        // reflected here.
        audioPlayer.setDataLength(getBuffer().get().length);

        audioPlayer.setSpeed((float) request.speed);
        audioPlayer.setOffsetX(request.x);
        audioPlayer.setOffsetY(request.y);
        audioPlayer.setRotation(request.rotation);
        audioPlayer.setViewSize(request.view.getWidth(), request.view.getHeight());
        audioPlayer.setZoom(request.zoom);
        // On success the player's duration is stored in the position value and status becomes 1;
        // on failure status 6 is set, as for a player that is not ready at attach.
        if(audioPlayer.prepareAudio()) {
            getPosition().set(audioPlayer.getDuration());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public void release() {
        AppLogger.log("release source");
        getBuffer().removeListener(pcmListener);
        audioPlayer.release();
    }

    @Override
    public void startPlayback() {
        // The status is disabled before it is set to 2 and the player starts.
        getStatus().setEnabled(false);
        getStatus().set(2);
        audioPlayer.start();
    }
}
