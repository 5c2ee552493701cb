/*
 * Base for the wave decoders: it stubs volume and speed control as no-ops and holds the pause flag
 * and a listener that receives the format, PCM buffers with their timestamps, errors and end of
 * stream.
 */
package audiowave;

import android.media.MediaFormat;

import app.codec.AbstractAudioDecoder;

public abstract class AudioDecoderBase extends AbstractAudioDecoder {

    public DecoderListener listener;
    public boolean paused;

    @Override
    public int setVolume(float volume) {
        return 0;
    }

    @Override
    public void setPlaybackSpeed(double speed) {

    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setListener(DecoderListener listener) {
        this.listener = listener;
    }

    public interface DecoderListener {
        void onError(String msg);

        void onFormat(MediaFormat format);

        void onPcm(byte[] buffer, long pts);

        void onEnd();
    }


}
