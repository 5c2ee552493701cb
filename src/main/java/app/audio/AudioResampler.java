/*
 * Decodes one audio source, given as a Uri or a file path, into PCM at outputPath and, when the
 * decoded rate differs, converts that file to defaultSampleRate (48000). start() builds a
 * HardAudioWaveDecoder whose callbacks do the work: onFormat records the sample format and opens
 * the output file, onPcm converts and appends each buffer, and onEnd either reports success or
 * hands the finished file to runResample on the scheduled pool. Call setListener before
 * setSourceUri or setSourcePath so that a rejected configuration is reported, then call start.
 * After start, every path that reports a result ends in release(), which clears the listener and
 * the configured flag, so each run needs a fresh configuration.
 */
package app.audio;

import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import app.edit.EditManager;
import app.util.AssetFileUtil;
import app.util.Logger;

import audiowave.AudioDecoderBase;
import audiowave.HardAudioWaveDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 音频重采样
 * <p>解码为PCM后，若原采样率不是48000，则再转换为48000
 */
public class AudioResampler implements AudioProducer {
    public static final String TAG = "AudioResampler";
    public Uri sourceUri;
    public String sourcePath;
    public String outputPath;
    public ResampleListener listener;
    public HardAudioWaveDecoder resampler;
    /**
     * Bytes per sample: the format's bit-width divided by 8 (16 gives 2), or 0 when the format has
     * no bit-width.
     */
    public int byteNumber;
    public int channelCount;
    /**
     * Decoded sample rate; onEnd compares it with defaultSampleRate to decide whether the second
     * pass in runResample runs.
     */
    public int sampleRate;
    public int defaultSampleRate = 48000;
    public int outputChannelCount = 2;
    public int defaultChannelCount = 2;
    /**
     * Set only by an accepted setSourceUri or setSourcePath and cleared by release(); start() does
     * nothing while it is false.
     */
    public boolean configured;
    public FileInputStream inputStream = null;
    public FileOutputStream outputStream = null;

    /**
     * Deletes any existing file first so the decoded PCM starts from an empty file. On any
     * exception it only logs and returns null; onPcm then fails on write and reports it through
     * its NullPointerException catch.
     */
    public final BufferedOutputStream createBufferedOutputStream(String path) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            Logger.info(TAG, "GetBufferedOutputStreamFromFile异常");
        }
        return bufferedOutputStream;
    }

    public void setSourceUri(Uri uri, String outputPath) {
        if (uri == null || TextUtils.isEmpty(outputPath)) {
            configured = false;
            if (listener != null) {
                listener.onError("error,audio resample config error", null);
            }
            return;
        }
        this.configured = true;
        this.sourceUri = uri;
        this.outputPath = outputPath;
    }

    public void setSourcePath(String sourcePath, String outputPath) {
        if (!AssetFileUtil.isNonEmptyFile(sourcePath) || TextUtils.isEmpty(outputPath)) {
            configured = false;
            if (listener != null) {
                listener.onError("error,audio resample config error", null);
            }
            return;
        }
        this.configured = true;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
    }

    /**
     * Second pass: reads the PCM already written at outputPath, writes a converted copy beside it,
     * and moves that copy over outputPath before reporting success. The finally block releases
     * this object whether the pass succeeds or throws.
     */
    public final void runResample() {
        try {
            String srcFilePath = PcmConverter.resampleFile(sampleRate, outputPath, defaultSampleRate, outputChannelCount, defaultChannelCount);
            boolean success = AssetFileUtil.moveFile(srcFilePath, outputPath);
            if (listener != null) {
                if (success) {
                    Logger.debug(TAG, "resample success");
                    listener.onSuccess(outputPath);
                } else {
                    listener.onError("error,sample rate adjust error while audio resample", null);
                }
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError("error,resample audio file not found", e);
            }
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
            release();
        }
    }

    @Override
    public void release() {
        IoUtils.closeQuietly(inputStream);
        IoUtils.closeQuietly(outputStream);
        if (resampler != null) {
            resampler.release();
            resampler.setListener(null);
            resampler = null;
        }
        configured = false;
        setListener(null);
    }

    /**
     * Returns without effect unless a source was accepted. Decoding output only begins once
     * onFormat calls resampler.start().
     */
    public void start() {
        if (!configured) {
            return;
        }
        resampler = new HardAudioWaveDecoder();
        resampler.setListener(new AudioDecoderBase.DecoderListener() {
            public BufferedOutputStream bufferedStream;

            private void retryResample() {
                Logger.debug(TAG, "resample resample....");
                AudioResampler.this.runResample();
            }

            @Override
            public void onError(String error) {
                // Closes the partly written output before the listener is told about the failure.
                IoUtils.closeQuietly(bufferedStream);
                if (listener != null) {
                    listener.onError(error, null);
                }
                AudioResampler.this.release();
            }

            @Override
            public void onFormat(MediaFormat format) {
                byteNumber = format.containsKey("bit-width") ? format.getInteger("bit-width") / 8 : 0;
                // A missing channel count or rate falls back to the defaults; a missing rate
                // equals defaultSampleRate, so no second pass follows.
                channelCount = format.containsKey("channel-count") ? format.getInteger("channel-count") : defaultChannelCount;
                sampleRate = format.containsKey("sample-rate") ? format.getInteger("sample-rate") : defaultSampleRate;
                Logger.debug(TAG, "mByteNumber:" + byteNumber + ",mChannelCount" + channelCount + ",mSampleRate" + sampleRate);
                bufferedStream = createBufferedOutputStream(outputPath);
                resampler.start();
                Logger.debug(TAG, "resample start");
            }

            @Override
            public void onPcm(byte[] buffer, long us) {
                // Each buffer goes through bit-depth conversion and then channel conversion before
                // it is appended to the buffered file stream.
                byte[] resized = PcmConverter.convertBitDepth(byteNumber, outputChannelCount, buffer);
                byte[] converted = PcmConverter.convertChannels(channelCount, defaultChannelCount, outputChannelCount, resized);
                try {
                    bufferedStream.write(converted);
                } catch (IOException | NullPointerException e) {
                    IoUtils.closeQuietly(bufferedStream);
                    if (listener != null) {
                        listener.onError("error,audio data write error while audio resample", e);
                    }
                    AudioResampler.this.release();
                }
            }

            @Override
            public void onEnd() {
                // Closing flushes the buffered PCM to disk, which runResample needs before it
                // reads the file. Example: a 44100 Hz source differs from 48000, so the second
                // pass runs on the scheduled pool and releases this object itself; a 48000 Hz
                // source is reported at once.
                IoUtils.closeQuietly(bufferedStream);
                if (sampleRate != defaultSampleRate) {
                    EditManager.getScheduledPool().execute(this::retryResample);
                } else {
                    Logger.debug(TAG, "resample success");
                    if (listener != null) {
                        listener.onSuccess(outputPath);
                    }
                    AudioResampler.this.release();
                }
            }
        });
        // A Uri takes precedence over a path when both have been set.
        if (sourceUri != null) {
            resampler.setDataSource(sourceUri);
        } else {
            resampler.init(sourcePath);
        }
        // release() sets resampler to null, so this guard avoids calling setPaused once the
        // decoder has been released.
        if (resampler != null) {
            resampler.setPaused(false);
        }
    }

    public void setListener(ResampleListener listener) {
        this.listener = listener;
    }

    /**
     * 重采样监听类
     */
    public interface ResampleListener {
        /**
         * 完成
         */
        void onSuccess(String path);

        /**
         * 失败
         */
        void onError(String errorMassage, @Nullable Exception e);
    }
}
