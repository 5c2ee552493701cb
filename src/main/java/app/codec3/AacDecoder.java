/*
 * Decodes AAC through BaseCodec, using the mime type for video type 2 that the constructor sets.
 * prepare keeps a format the caller supplied. Otherwise it probes ADTS data from the
 * codec-specific bytes or from the next queued packet, and builds the format from the probed
 * sample rate, channel count and profile. applyFormat later records the rate and channel count
 * that the codec reports.
 */
package app.codec3;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import app.codec.AdtsProbe;
import app.codec.AudioFormatFactory;
import app.codec.MediaFormatUtils;

import java.io.IOException;

import recorder.listener.RecorderListener;

public abstract class AacDecoder<T extends AacDecoder<T, X>, X extends RecorderListener> extends BaseCodec<T, X> {

    public int sampleRate;
    public int channelCount;
    public byte[] codecSpecificData;
    public AdtsProbe.AdtsInfo probeInfo;

    public AacDecoder() {
        setVideoType(2);
    }

    /**
     * Returns false when neither source has seven bytes (error -10201) or when the probe rejects
     * the chosen bytes (error -10200); probeInfo is replaced even when probing fails.
     */
    public final boolean probeAdts() {
        boolean badCsd = codecSpecificData == null || codecSpecificData.length < 7;
        // 无论是否已有配置数据，都会取出一包输入
        byte[] data = pollInput();
        boolean badInput = data == null || data.length < 7;
        if (badCsd && badInput) {
            logError("aac adts probe error", null, -10201);
            return false;
        }

        // A csd of at least seven bytes takes precedence over the polled packet.
        byte[] source = !badCsd ? codecSpecificData : data;
        probeInfo = new AdtsProbe.AdtsInfo();
        boolean probed = AdtsProbe.probe(probeInfo, source);
        if (!probed) {
            logError("aac adts probe error", null, -10200);
        }
        return probed;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T prepare() throws IOException {
        // A preset format skips probing. A failed probe returns without calling super.prepare, so
        // the mime-type check is reached only after a successful probe.
        reset(null, false);
        if (mediaFormat != null) {
            super.prepare();
            return self();
        }

        if (!probeAdts()) {
            return self();
        }

        if (this.mimeType == null) {
            throw new IllegalArgumentException("call setMediaType first");
        }

        mediaFormat = AudioFormatFactory.create(mimeType, probeInfo.sampleRate, probeInfo.channelCount, probeInfo.profile);
        return super.prepare();
    }

    @Override
    public void applyFormat(@NonNull MediaFormat mediaFormat) {
        super.applyFormat(mediaFormat);
        sampleRate = MediaFormatUtils.getInt(mediaFormat, MediaFormat.KEY_SAMPLE_RATE, 0);
        channelCount = MediaFormatUtils.getInt(mediaFormat, MediaFormat.KEY_CHANNEL_COUNT, 0);
    }

    @Override
    public void release() {
        super.release();
        probeInfo = null;
        // Unless setCodecSpecificData is called again, the next prepare can probe only queued
        // packets.
        codecSpecificData = null;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setCodecSpecificData(byte[] codecSpecificData) {
        this.codecSpecificData = codecSpecificData;
    }
}
