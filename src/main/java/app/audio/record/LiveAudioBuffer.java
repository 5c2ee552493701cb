package app.audio.record;

import android.media.AudioFormat;

import app.parameter.BaseParameter;
import app.parameter.CameraParamObservable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The latest chunk of PCM that the live recording captured (16-bit mono at 44.1 kHz), with the
 * format that the players and the live stream read. Listeners, observers and callbacks hear each
 * new chunk.
 */
public class LiveAudioBuffer extends BaseParameter<byte[]> {
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNEL_COUNT = 1;
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    public final List<CameraParamObservable.ParamListener<byte[]>> callbacks = new CopyOnWriteArrayList<>();

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int getChannelCount() {
        return CHANNEL_COUNT;
    }

    public int getAudioFormat() {
        return AUDIO_FORMAT;
    }

    public void addObserver(CameraParamObservable.Observer<byte[]> observer) {
        addListener(observer);
    }

    public void removeObserver(CameraParamObservable.Observer<byte[]> observer) {
        removeListener(observer);
    }

    public void addCallback(CameraParamObservable.ParamListener<byte[]> callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(CameraParamObservable.ParamListener<byte[]> callback) {
        callbacks.remove(callback);
    }

    @Override
    public void notifyListeners() {
        super.notifyListeners();
        for (CameraParamObservable.ParamListener<byte[]> callback : callbacks) {
            callback.onValue(mValue, flags);
        }
    }
}
