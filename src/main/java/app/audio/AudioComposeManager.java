/*
 * Mixes one audio segment, read as raw bytes from a file, with a second track that a hardware
 * decoder turns into PCM, and writes the mix to an output file. prepare() sets the sources, volume
 * adjusters, mixer and output stream. start() opens and positions the file input, installs a
 * decoder listener and calls startDecoder(). Each onPcm call reads as many file bytes as the
 * decoded chunk holds, scales both sides by volume, mixes them and writes the result. When the
 * file range or the decoder runs out, checkComplete() either reports success or, until
 * startedCount reaches trackCount, restarts the decoder on the main thread.
 */
package app.audio;

import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audiowave.AudioDecoderBase;
import audiowave.HardAudioWaveDecoder;

import app.util.Logger;
import app.util.MainThreadUtil;

import com.dorratec.common.util.IoUtils;

import sampling.SampleRates;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class AudioComposeManager {

    public static final String TAG = "AudioComposeManager";

    public AudioSegment firstSegment;

    public AudioTrack secondTrack;

    public FileInputStream inputStream;
    public FileOutputStream outputStream;

    public VolumeAdjuster firstVolumeAdjuster;
    public VolumeAdjuster secondVolumeAdjuster;

    public AudioMixer mixer;

    public ComposeCallback callback;

    public AudioDecoderBase decoder;

    public String outputPath;

    /**
     * Number of decoder runs to make before finishing. It is set through setTrackCount before
     * start() and compared with startedCount.
     */
    public int trackCount;

    /**
     * Incremented each time startDecoder() actually starts the decoder, including restarts.
     */
    public int startedCount;

    /**
     * Set by release(), by every error path and on success. onPcm stops reading and writing, and
     * checkComplete stops reporting, once it is true.
     */
    public boolean cancelled;

    public void prepare(@NonNull AudioSegment videoSegment, @NonNull AudioTrack audioTrack, @NonNull String outPath) {
        firstSegment = videoSegment;
        secondTrack = audioTrack;
        // Speed is passed as 1 because this path only changes volume.
        firstVolumeAdjuster = new VolumeAdjuster(videoSegment.sampleRate, 1, videoSegment.volume);
        secondVolumeAdjuster = new VolumeAdjuster(secondTrack.sampleRate, 1, secondTrack.volume);
        mixer = new AudioMixer();
        outputPath = outPath;

        try {
            // Opened without append, so an existing file at outPath is overwritten.
            outputStream = new FileOutputStream(outPath);
        } catch (FileNotFoundException e) {
            if (callback != null) {
                callback.onError("error,compose audio file not found", e);
            }
        }
    }

    public void release() {
        if (decoder != null) {
            decoder.release();
        }
        cancelled = true;
        IoUtils.close(outputStream);
        IoUtils.close(inputStream);
    }

    public void setTrackCount(int count) {
        trackCount = count;
    }

    public void setCallback(ComposeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // Returns silently unless prepare() ran and managed to open the output stream.
        if (firstSegment == null || secondTrack == null || firstVolumeAdjuster == null || secondVolumeAdjuster == null || mixer == null || outputPath == null || outputStream == null) {
            return;
        }

        Logger.debug(TAG, "compose start---");

        cancelled = false;

        long skip = (long) SampleRates.samplesAt(firstSegment.startMs);
        long max_bytes = (long) SampleRates.samplesBetween(firstSegment.startMs, firstSegment.endMs);

        // One-element arrays let the anonymous listener update these counters, because captured
        // locals must be effectively final.
        long[] processed = {0};

        int[] read = {0};

        // Replaced in onPcm to match each decoded chunk's length, since the mixer only mixes
        // buffers of equal length.
        byte[][] buffers = {new byte[1024]};

        try {
            inputStream = new FileInputStream(firstSegment.path);
            inputStream.skip(skip);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError("error,compose audio file not found", e);
            }
            return;
        }

        decoder = new HardAudioWaveDecoder();

        decoder.setListener(new AudioDecoderBase.DecoderListener() {
            @Override
            public void onError(String s) {
                cancelled = true;
                IoUtils.close(outputStream);
                IoUtils.close(inputStream);
                if (callback != null) {
                    callback.onError(s + " while audio compose", null);
                }
            }

            @Override
            public void onPcm(byte[] bytes, long timeUs) {
                // AudioMixer returns null for buffers of different lengths, so the file buffer is
                // resized to the decoded chunk. For example, a 4096-byte chunk makes a new
                // 4096-byte buffer.
                if (bytes.length != buffers[0].length) {
                    buffers[0] = new byte[bytes.length];
                }
                // Once the file has ended or the byte limit is passed, the decoder is released and
                // completion is checked instead of mixing.
                if (read[0] == -1 || processed[0] > max_bytes) {
                    if (decoder != null) {
                        decoder.release();
                    }
                    checkComplete();
                    return;
                }

                try {
                    // After cancellation no read happens, so read[0] keeps its previous value.
                    if (!cancelled) {
                        read[0] = inputStream.read(buffers[0]);
                    }
                    if (read[0] == -1) {
                        return;
                    }
                    // A short read leaves old bytes in the tail, so they are zeroed as silence.
                    // For example, reading 300 of 4096 bytes zeroes bytes 300 to 4095.
                    if (read[0] < buffers[0].length) {
                        Arrays.fill(buffers[0], read[0], buffers[0].length, (byte) 0);
                    }
                    processed[0] += read[0];

                    // At volume 1.0 the shared buffer itself goes to the mixer, which writes the
                    // mix into its first buffer. buffers[0] is therefore overwritten with the
                    // mixed output before the next read refills it.
                    byte[] firstAudio = firstSegment.volume == 1.0f ? buffers[0] : firstVolumeAdjuster.applyVolume(buffers[0]);

                    byte[] secondAudio = secondTrack.volume == 1.0f ? bytes : secondVolumeAdjuster.applyVolume(bytes);

                    mixer.setFirstBuffer(firstAudio);
                    mixer.setSecondBuffer(secondAudio);
                    byte[] buffer = mixer.mix();

                    if (outputStream != null && buffer != null && !cancelled) {
                        outputStream.write(buffer);
                    }
                } catch (IOException | NullPointerException e) {
                    cancelled = true;
                    IoUtils.close(outputStream);
                    IoUtils.close(inputStream);
                    if (decoder != null) {
                        decoder.release();
                    }
                    if (callback != null) {
                        callback.onError("error,audio compose error", e);
                    }
                }
            }

            @Override
            public void onFormat(MediaFormat mediaFormat) {

            }

            @Override
            public void onEnd() {
                checkComplete();
            }

            public void checkComplete() {
                // Prevents a second report, for example when both the end-of-range path in onPcm
                // and onEnd call this, or after an error.
                if (cancelled) {
                    return;
                }
                // With trackCount 2, the first run ends at startedCount 1 and restarts the
                // decoder. The second run ends at 2 and reports success.
                if (startedCount == trackCount) {
                    cancelled = true;
                    Logger.debug(TAG, "compose success---" + outputPath);
                    IoUtils.close(outputStream);
                    IoUtils.close(inputStream);
                    if (callback != null) {
                        callback.onSuccess(outputPath);
                    }
                } else {
                    // The restart is posted to the main thread rather than run inside the decoder
                    // callback.
                    MainThreadUtil.post(this::restartDecoder);
                }
            }

            private void restartDecoder() {
                startDecoder();
            }
        });

        startDecoder();

    }

    public final void startDecoder() {
        Logger.debug(TAG, "composing.......");
        // A track needs either a path or a uri. A non-empty path takes precedence over the uri.
        if (TextUtils.isEmpty(secondTrack.path) && secondTrack.uri == null) {
            if (callback != null) {
                callback.onError("error,decode audio file not found while audio compose", null);
            }
            return;
        }

        if (TextUtils.isEmpty(secondTrack.path)) {
            decoder.setDataSource(secondTrack.uri);
        } else {
            decoder.init(secondTrack.path);
        }

        if (decoder != null) {
            // Every run, including restarts, seeks to the track's start, so repeats begin at the
            // same point.
            decoder.seekTo(secondTrack.startMs);
            decoder.setVolume(secondTrack.decoderVolume);
            decoder.setPaused(false);
            decoder.start();
            startedCount++;
        }
    }

    /**
     * 音频合成回调
     */
    public interface ComposeCallback {

        void onSuccess(String path);

        void onError(String msg, @Nullable Exception e);
    }

}
