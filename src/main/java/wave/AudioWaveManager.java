/*
 * Builds waveform bytes for an audio source. init stores the source and creates a WaveSampler that
 * turns each SAMPLES_PER_WINDOW samples into one output byte. Each addDecoder call creates a
 * HardWaveDecoder limited to a start and end time in microseconds, and start starts every decoder
 * added so far. Calls must go init, addDecoder, start, release; until init runs, the other methods
 * log and return. Decoded PCM is converted to the default width and channel count, reduced by the
 * sampler, and passed to the WaveCallback, first as onFirstData and then as onData. All decoders
 * share the format fields, the frame timing, the flags and the static
 * ThreadPools.AUDIO_WAVE_DATA_INTERVAL, which the decoders read to keep only every Nth frame.
 */
package wave;

import android.content.res.AssetFileDescriptor;
import android.media.MediaFormat;

import androidx.annotation.Nullable;

import app.util.FileUtil;
import app.util.LogUtil;
import audio.AudioFormatConverter;
import common.ThreadPools;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频波形：保存多个decoder，按时间区间分别解码并生成波形数据
 */

public class AudioWaveManager {
    public final static String TAG = "AudioWaveManager";

    /**
     * Static, so every instance shares it; it is read only in init, so later changes do not affect
     * a sampler that already exists.
     */
    public static int SAMPLES_PER_WINDOW = 256;

    /**
     * The default fields are the target format for conversion and the fallbacks when the decoded
     * format lacks a key.
     */
    public int defaultSampleRate = 48000;

    public int defaultBytesPerSample = 2;

    public int defaultChannelCount = 2;

    /**
     * The source format fields are set in onFormatChanged.
     */
    public int bytesPerSample;

    public int channelCount;

    public int sampleRate;

    //解码结果的总帧数
    public int totalFrameCount;

    //单帧数据的时间跨度
    public long perFrameDuration;

    /**
     * Stays true until onFirstData has been sent for the current format.
     */
    public boolean firstFrame;

    /**
     * Set by release to block onData; onFirstData and onEnd are not blocked by it.
     */
    public boolean stopped;

    //波形数据总大小
    public int waveDataLength;

    public WaveSampler converter;

    public List<BaseWaveDecoder> decoders;

    public String filePath;
    public AssetFileDescriptor fileDescriptor;

    public WaveCallback callback;

    /**
     * Timestamp of the previous delivered frame, used only to derive perFrameDuration.
     */
    public long lastPts;

    /**
     * Read only when first data is reported; 0 leaves the interval at 1.
     */
    public void setTotalFrameCount(int totalFrameCount) {
        this.totalFrameCount = totalFrameCount;
    }

    public void start() {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }
        for (BaseWaveDecoder decoder : decoders) {
            decoder.start();
        }
    }

    /**
     * The source is opened inside setDataSource, which fires onFormatChanged, so every added
     * decoder resets the shared timing and first-frame state.
     */
    public void addDecoder(long startTimeUs, long endTimeUs) {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }
        HardWaveDecoder codec = new HardWaveDecoder();
        codec.setListener(new BaseWaveDecoder.Listener() {
            @Override
            public void onError(String error) {
                LogUtil.debug(TAG, "AudioWaveManager:" + error);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onFormatChanged(MediaFormat format) {
                // A missing bit-width key falls back to defaultBytesPerSample as the source width
                // for convertChannels.
                bytesPerSample = format.containsKey("bit-width") ? format.getInteger("bit-width") / 8 : defaultBytesPerSample;
                channelCount = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : defaultChannelCount;
                sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : defaultSampleRate;

                // The interval goes back to 1 so the sparse decoder keeps every frame until the
                // first data recomputes it.
                perFrameDuration = 0;
                ThreadPools.AUDIO_WAVE_DATA_INTERVAL = 1;
                firstFrame = true;
                stopped = false;
                waveDataLength = 0;
                lastPts = Long.MIN_VALUE;
            }

            @Override
            public void onData(byte[] data, long presentationTimeUs) {
                // Frame duration is the gap between two delivered frames, and frames are dropped
                // until it is known. lastPts holds Long.MIN_VALUE until the first frame arrives,
                // so with pts 0, 21333 the duration 21333 is found on the second frame.
                if (perFrameDuration == 0 && lastPts != Long.MIN_VALUE) {
                    perFrameDuration = presentationTimeUs - lastPts;
                }
                lastPts = presentationTimeUs;
                if (perFrameDuration == 0) {
                    return;
                }
                // Width is converted first, so the channel step is told the samples are already
                // defaultBytesPerSample wide.
                byte[] channelConverted = AudioFormatConverter.convertChannels(bytesPerSample, defaultBytesPerSample, data);
                byte[] converted = AudioFormatConverter.convertChannelsWithWidth(channelCount, defaultChannelCount, defaultBytesPerSample, channelConverted);
                // A chunk shorter than one sampler window gives an empty array and is skipped.
                byte[] waveData = converter.process(converted);
                if (waveData.length == 0) {
                    return;
                }
                if (callback != null) {
                    // First data is sent on the first chunk whose wave length equals the previous
                    // chunk's. After a reset waveDataLength is 0, so an 8-byte chunk is held back
                    // and the next 8-byte chunk is sent.
                    if (firstFrame && (waveData.length - waveDataLength) == 0) {
                        //第一次回调一部分数据
                        LogUtil.debug(TAG, "first return,waveData.length" + waveData.length);
                        // The last argument estimates the frames left before endTimeUs. With end
                        // 10,000,000, pts 0 and duration 21333, it is 468.
                        callback.onFirstData(waveData, waveData.length, presentationTimeUs, (int) ((endTimeUs - presentationTimeUs) / perFrameDuration));
                        //更新标志
                        firstFrame = false;
                        //重新计算实际缩减的比例
                        if (totalFrameCount != 0 && perFrameDuration != 0 && (ThreadPools.AUDIO_WAVE_DATA_INTERVAL = (int) ((endTimeUs - presentationTimeUs) / perFrameDuration / totalFrameCount)) < 1) {
                            LogUtil.info(TAG, "need total frame count too large , max count:" + (int) ((endTimeUs - presentationTimeUs) / perFrameDuration));
                            ThreadPools.AUDIO_WAVE_DATA_INTERVAL = 1;
                        }
                    }
                    // firstFrame has just been cleared, so the chunk sent as first data is also
                    // sent here through onData.
                    if (!firstFrame && !stopped) {
                        LogUtil.debug(TAG, "mPerFrameDuration:" + perFrameDuration + ",mTotalFrameCount:" + totalFrameCount + ",AUDIO_WAVE_DATA_INTERVAL:" + ThreadPools.AUDIO_WAVE_DATA_INTERVAL + ",data.length:" + data.length + ",waveData.length:" + waveData.length + "\uff0cpts:" + presentationTimeUs);
                        callback.onData(waveData, waveData.length, presentationTimeUs);
                    }
                }
                // Saved for the equal-length test on the next chunk.
                waveDataLength = waveData.length;
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        codec.setDataSource(filePath, fileDescriptor);
        // Sparse mode makes the decoder apply AUDIO_WAVE_DATA_INTERVAL.
        codec.setSparse(true);
        codec.seekTo(startTimeUs);
        codec.setEndTimeUs(endTimeUs);
        decoders.add(codec);
    }

    /**
     * Accepts a path to a non-empty file or a non-null descriptor; otherwise throws
     * IllegalArgumentException. Calling it again replaces the sampler and the decoder list.
     */
    public void init(@Nullable String filePath, @Nullable AssetFileDescriptor fileDescriptor) {
        if (FileUtil.isNonEmptyFile(filePath) || fileDescriptor != null) {
            this.filePath = filePath;
            this.fileDescriptor = fileDescriptor;
            converter = new WaveSampler(SAMPLES_PER_WINDOW);
            decoders = new ArrayList<>();
        } else {
            throw new IllegalArgumentException("音频文件不合法");
        }

    }

    /**
     * stopped is set before the decoders are released, so late chunks are not sent through onData.
     * The list is cleared but not nulled, so addDecoder works again without init.
     */
    public void release() {
        if (decoders == null) {
            LogUtil.error(TAG, "must init first");
            return;
        }
        stopped = true;
        for (BaseWaveDecoder decoder : decoders) {
            decoder.release();
            decoder.setListener(null);
        }
        decoders.clear();
    }

    public void setCallback(WaveCallback callback) {
        this.callback = callback;
    }

    public interface WaveCallback {
        void onError(String error);

        void onData(byte[] waveData, int length, long presentationTimeUs);

        void onFirstData(byte[] waveData, int length, long presentationTimeUs, int totalFrameCount);

        void onEnd();
    }
}
