/*
 * Adds video frame size to BaseCodec, read from the output format when the codec reports it.
 */
package app.codec3;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import app.codec.MediaFormatUtils;

import recorder.listener.RecorderListener;

public abstract class VideoCodec<T extends VideoCodec<T, X>, X extends RecorderListener> extends BaseCodec<T, X> {

    public int width;
    public int height;

    public VideoCodec() {
    }

    @Override
    public void applyFormat(@NonNull MediaFormat mediaFormat) {
        super.applyFormat(mediaFormat);
        // Both dimensions fall back to 0 when the format lacks them; super.applyFormat runs first,
        // so queued input is dropped.
        height = MediaFormatUtils.getInt(mediaFormat, MediaFormat.KEY_HEIGHT, 0);
        width = MediaFormatUtils.getInt(mediaFormat, MediaFormat.KEY_WIDTH, 0);
    }

    /**
     * Does nothing here; a subclass can override it to take the codec-specific, SPS and PPS data.
     */
    public void configureCsd(byte[] csd, byte[] sps, byte[] pps) {

    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
