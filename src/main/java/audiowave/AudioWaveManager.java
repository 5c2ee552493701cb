/*
 * Turns audio from a path or asset descriptor into waveform bytes for a WaveListener. setSource
 * must run first, since it creates the sampler and decoder list that the other methods check.
 * addDecoder then builds one paused hardware decoder per time range, and startDecoders starts them
 * all. Each PCM buffer is converted to 16-bit stereo and reduced by the sampler before it reaches
 * the listener. The format and timing fields are shared by every added decoder, and each decoder's
 * format callback resets them.
 */
package audiowave;

import android.content.res.AssetFileDescriptor;
import android.media.MediaFormat;

import androidx.annotation.Nullable;

import app.audio.PcmConverter;
import app.config.AppConfiguration;
import app.util.AssetFileUtil;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AudioWaveManager {
    public static final String TAG = "AudioWaveManager";
    public String path;
    public int defaultSampleRate =48000;
    public int sampleRate;
    public int totalFrameCount;//总共要返回的音频波形数据帧数，为每次返回的数据的整数倍.
    // 具体是几取决于上层接口约定，该值为多少，paused状态下间隔返回多少次数据
    public int bytesPerSample;
    public int sampleBytes =2;
    public int channelCount;
    public int defaultChannels =2;
    public static int SAMPLE_WINDOW = 256;
    public long frameDurationUs;//一帧的时长
    public long lastPts;// 最后一个pts
    public WaveListener listener;//波形数据监听器
    public AssetFileDescriptor assetFd;
    public WaveDataSampler sampler;
    public List<AudioDecoderBase> decoders;
    public boolean firstReturn;//是否也首次返回数据
    public boolean stopped;//是否已关闭
    public int lastWaveLength;

    public void startDecoders() {
        if (decoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        for (AudioDecoderBase decoder : decoders) {
            decoder.start();
        }
    }

    /**
     * 添加一个解码器，返回 start 到 end 区间内的音频波形数据
     */
    public void addDecoder(long start, long end) {
        if (decoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        // The listener is attached before setDataSource because setDataSource reports the format
        // to it at once; attached later, onFormat would not run and the sample format fields would
        // stay unset.
        HardAudioWaveDecoder audioDecoder = new HardAudioWaveDecoder();
        audioDecoder.setListener(new AudioDecoderBase.DecoderListener() {
            @Override
            public void onError(String msg) {
                Logger.debug(TAG, "AudioWaveManager:" + msg);
                if (listener != null) {
                    listener.onError(msg);
                }
            }

            @Override
            public void onFormat(MediaFormat format) {
                // Bits per sample divided by 8 gives bytes, so 16-bit PCM gives 2 and a missing
                // key gives 0.
                bytesPerSample = (format.containsKey("bit-width") ? format.getInteger("bit-width") : 0) / 8;
                channelCount = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : defaultChannels;
                sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : defaultSampleRate;
                frameDurationUs = 0;
                // Resets the shared interval that the decode task reads while paused; with 1,
                // every buffer in range passes.
                AppConfiguration.currentIndex = 1;
                firstReturn = true;
                stopped = false;
                lastWaveLength = 0;
                lastPts = Long.MIN_VALUE;
            }

            @Override
            public void onPcm(byte[] bytes, long pts) {
                // The duration is the gap between two buffers. For pts 0, 21333 it is set on the
                // second buffer to 21333; the first buffer is dropped.
                if (frameDurationUs == 0 && lastPts != Long.MIN_VALUE) {
                    frameDurationUs = pts - lastPts;
                }
                lastPts = pts;
                if (frameDurationUs == 0) {
                    return;
                }
                byte[] bytes_ = PcmConverter.convertBitDepth(bytesPerSample, sampleBytes, bytes);
                byte[] bytes2 = PcmConverter.convertChannels(channelCount, defaultChannels, sampleBytes, bytes_);
                byte[] data = sampler.computeWaveFromBytes(bytes2);
                if (data.length == 0) {
                    return;
                }
                if (listener != null) {
                    // The first return happens only once a buffer yields the same waveform length
                    // as the one before, because lastWaveLength starts at 0 and every non-empty
                    // result differs from it.
                    if (firstReturn &&data.length - lastWaveLength == 0) {
                        Logger.debug(TAG, "first return,waveData.length" + data.length);
                        // frameCount is how many frame durations remain up to end: end 10000000,
                        // pts 21333 and duration 21333 give 9978667 / 21333 = 467.
                        listener.onFirstWaveData(data, data.length, pts, (int) ((end-pts) / frameDurationUs));
                        firstReturn = false;
                        if (totalFrameCount != 0) {
                            if (frameDurationUs != 0) {
                                // Spreads the remaining frames over totalFrameCount returns: 467
                                // frames for 100 returns gives an interval of 4, so only every
                                // fourth buffer is delivered while paused; a result below 1 is
                                // forced to 1.
                                AppConfiguration.currentIndex = (int) (((end - pts) / frameDurationUs) / totalFrameCount);
                                if (AppConfiguration.currentIndex < 1) {
                                    Logger.info(TAG, "need total frame count too large , max count:" + (int) ((end-pts) / frameDurationUs));
                                    AppConfiguration.currentIndex = 1;
                                }

                            }
                        }
                    }
                    // Also runs right after the first-return branch, so the buffer that triggered
                    // onFirstWaveData is delivered again as ordinary wave data; stopped, set by
                    // release, suppresses delivery.
                    if (!firstReturn && !stopped) {
                        Logger.debug(TAG, "mPerFrameDuration:" + frameDurationUs +
                                ",mTotalFrameCount:" + totalFrameCount +
                                ",AUDIO_WAVE_DATA_INTERVAL:" + AppConfiguration.currentIndex +
                                ",data.length:" + bytes.length + ",waveData.length:" + data.length + "\uFF0Cpts:" + pts);
                        listener.onWaveData(data, data.length, pts);
                    }
                }
                // Updated even when nothing was delivered, so the first-return check always
                // compares with the previous buffer.
                lastWaveLength = data.length;
            }

            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        // The decoder drops buffers outside start to end, and since it is paused it also skips
        // buffers by the shared interval.
        audioDecoder.setDataSource(path, assetFd);
        audioDecoder.setPaused(true);
        audioDecoder.seekTo(start);
        audioDecoder.setEndTime(end);
        decoders.add(audioDecoder);
    }

    //允许null
    public void setSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {//todo 是不是允许fd与path同时存在？？？？？
        // Either a non-empty file path or a descriptor is enough; with neither, setup throws
        // before anything is stored or created.
        if (!AssetFileUtil.isNonEmptyFile(path) && fileDescriptor == null) {
            throw new IllegalArgumentException("音频文件不合法");
        }
        this.path = path;
        this.assetFd = fileDescriptor;
        sampler = new WaveDataSampler(SAMPLE_WINDOW);
        decoders = new ArrayList<>();
    }

    public void setFrameCount(int count) {
        this.totalFrameCount = count;
    }

    public void setListener(WaveListener listener) {
        this.listener = listener;
    }


    public void release() {
        if (decoders == null) {
            Logger.error(TAG, "must init first");
            return;
        }
        // Setting stopped first keeps late buffers from being delivered; each decoder is released
        // and detached before the list is emptied.
        this.stopped = true;
        for (AudioDecoderBase decoder : decoders) {
            decoder.release();
            decoder.setListener(null);
        }
        decoders.clear();
    }

    public interface WaveListener {
        void onError(String msg);

        void onWaveData(byte[] buffer, int len, long pts);

        void onFirstWaveData(byte[] buffer, int len, long pts, int frameCount);

        void onEnd();
    }
}
