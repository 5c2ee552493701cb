/*
 * Integer recording-state parameter that also drives an AudioCapture. Setting STATE_RECORDING
 * creates, prepares and starts a recorder, whose callback pushes each data chunk into the shared
 * live audio buffer. Setting STATE_STOPPED stops it, detaches the callback and drops it. The state
 * starts stopped.
 */
package app.audio.record;

import logger.AppLogger;

import androidx.annotation.IntDef;
import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import app.camera.controller.AudioCapture;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveRecordState extends BaseParameter<Integer> {
    public static final int STATE_RECORDING = 1;
    public static final int STATE_STOPPED = 2;
    public final AudioCapture.Listener recorderCallback = new AudioCapture.Listener() {
        @Override
        public void onData(byte[] data) {
            pcmBuffer.set(data);
        }
    };
    public AudioCapture recorder;
    public LiveAudioBuffer pcmBuffer;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public LiveRecordState(LiveAudioBuffer buffer) {
        mValue = STATE_STOPPED;
        this.pcmBuffer = buffer;
    }

    public boolean isRecording() {
        return STATE_RECORDING == mValue;
    }

    @Override
    public void set(@RecordStateType Integer value) {
        AppLogger.log("live record set integer=" + value);
        // Recorder work runs before super.set, so the stored value changes only after starting or
        // stopping; any other value is just stored, and a null throws on unboxing.
        if (value == STATE_RECORDING) startRecording();
        if (value == STATE_STOPPED) stopRecording();
        super.set(value);
    }

    public final void startRecording() {
        if (recorder == null) {
            recorder = new AudioCapture();
        }
        // A recorder that is already recording is left alone, so setting STATE_RECORDING twice
        // does not add the listener twice.
        if (recorder.isRecording()) return;
        recorder.addListener(recorderCallback);
        recorder.prepare();
        recorder.start();
    }

    public final void stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder.removeListener(recorderCallback);
            // Dropping the reference makes the next start build a fresh recorder.
            recorder = null;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @IntDef({STATE_RECORDING, STATE_STOPPED})
    public @interface RecordStateType {
    }
}
