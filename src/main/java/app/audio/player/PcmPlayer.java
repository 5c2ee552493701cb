/*
 * Plays PCM audio from the shared live audio buffer through a CameraController. onPrepared blocks
 * until the buffer holds data, then copies its sample rate, channels and format, plus the
 * request's rate, size, orientation and output settings, into the controller. It publishes the
 * output and a play state based on whether prepare succeeded. startPlayback starts the controller
 * and then subscribes the data observer, so each new buffer value is written to it. pausePlayback
 * stops the controller and then unsubscribes; releaseSource unsubscribes and releases.
 */
package app.audio.player;

import app.audio.record.LiveAudioBuffer;

import logger.AppLogger;

import android.os.SystemClock;

import app.camera.base.BaseCameraModule;

import app.camera.CameraContext;

import app.camera.controller.CameraController;

import app.camera.request.CameraRequest;

import app.parameter.CameraParamObservable;

public class PcmPlayer extends BaseCameraModule {

    public final CameraController pcmOutput;
    /**
     * Attached in startPlayback and detached on pause or release, so chunks are written only while
     * playback runs.
     */
    public final CameraParamObservable.Observer<byte[]> dataCallback = new CameraParamObservable.Observer<byte[]>() {
        @Override
        public void onChanged(byte[] value, int property) {
            pcmOutput.writeAudio(value);
        }
    };

    public PcmPlayer(PlaybackSource presenter, CameraContext context) {
        super(presenter, context);
        setAudioOnly(true);
        pcmOutput = new CameraController(context.getContext());
    }

    @Override
    public void onPrepared(CameraRequest request) {
        LiveAudioBuffer pcmBuffer = getAudioBuffer();
        // Blocks the calling thread until the buffer is non-null, so the buffer length read below
        // never comes from null.
        waitForPcmData(pcmBuffer);
        AppLogger.log("ready audio data=" + pcmBuffer.toString());

        pcmOutput.setSampleRate(pcmBuffer.getSampleRate());
        pcmOutput.setChannelCount(pcmBuffer.getChannelCount());
        pcmOutput.setAudioFormat(pcmBuffer.getAudioFormat());
        // The buffer size is the length of the current chunk; for example, a 4096-byte chunk gives
        // a 4096 buffer size.
        pcmOutput.setBufferSize(getAudioBuffer().get().length);
        pcmOutput.setFrameRate((float) request.frameRate);
        pcmOutput.setBitRate(request.bitRate);
        pcmOutput.setKeyFrameInterval(request.keyFrameInterval);
        pcmOutput.setOutputPath(request.outputPath);
        pcmOutput.setOnMaxSizeReachedListener(() -> request.infoListener.onInfo(null, 801, 5));
        pcmOutput.setVideoSize(request.videoSize.getWidth(), request.videoSize.getHeight());
        pcmOutput.setOrientation(request.orientation);

        // On failure the output parameter is left unset and the state becomes 6 instead of 1.
        if (pcmOutput.prepare()) {
            getOutputParameter().set(pcmOutput.getOutput());
            getPlayState().set(1);
        } else {
            getPlayState().set(6);
        }
    }

    @Override
    public void startPlayback() {
        getPlayState().setPaused(false);
        getPlayState().set(2);

        // Starting before subscribing means no chunk is written to an unstarted controller.
        pcmOutput.start();

        getAudioBuffer().addObserver(dataCallback);
    }

    @Override
    public void pausePlayback() {
        // The stop() result picks 5 or 6; in both cases the paused flag is set and the observer is
        // removed.
        if (pcmOutput.stop()) {
            getPlayState().set(5);
        } else {
            getPlayState().set(6);
        }
        getPlayState().setPaused(true);

        getAudioBuffer().removeObserver(dataCallback);
    }

    @Override
    public void releaseSource() {
        AppLogger.log("release source");
        // Unsubscribing first keeps later buffer updates from being written to the released
        // controller.
        getAudioBuffer().removeObserver(dataCallback);
        pcmOutput.release();
    }

    // Повторяет ожидание, пока в буфере не появятся PCM-данные
    public final void waitForPcmData(LiveAudioBuffer buffer) {
        // Polls every 500 ms with no time limit.
        AppLogger.log("wait pcm data");
        // Only null keeps the loop going, so any array, even an empty one, ends the wait.
        while (buffer.get() == null) {
            AppLogger.log("sleep");
            SystemClock.sleep(500);
        }
    }
}
