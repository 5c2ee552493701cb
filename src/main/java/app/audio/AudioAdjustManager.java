/*
 * Copies a byte range from each of a list of audio segment files, in order, into one output file,
 * scaling sample volume on the way, on a pooled background thread. open() stores the segments and
 * opens the output stream, then start() submits an AdjustTask. The task handles segments[index],
 * advances index and calls itself for the next segment. It reports onSuccess after the last
 * segment or onError on an exception. The cancelled flag is shared with release(), which stops the
 * copy loop between reads and suppresses error reports.
 */
package app.audio;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import app.edit.EditManager;
import app.util.Logger;

import sampling.SampleRates;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * 音频调整管理
 */

public class AudioAdjustManager {

    public static final String TAG = "AudioAdjustManager";

    public FileInputStream inputStream;
    public FileOutputStream outputStream;

    public AudioSegment[] segments;

    public AdjustCallback callback;

    public int index;

    /**
     * Volatile because release() sets it on the caller's thread while the task thread polls it
     * inside the read loop.
     */
    public volatile boolean cancelled = false;

    public ExecutorService executor = EditManager.getCachedPool();


    public void start() {
        // Does nothing, and reports nothing, unless open() managed to create the output stream and
        // segments holds at least one entry.
        if (outputStream == null || segments == null || segments.length == 0) {
            return;
        }
        cancelled = false;
        executor.execute(new AdjustTask());
    }

    public void open(AudioSegment[] segments, String path) {
        this.segments = segments;
        this.index = 0;
        try {
            // The second argument opens the file in append mode, so the segments are added after
            // whatever the file already contains.
            outputStream = new FileOutputStream(path, true);
        } catch (FileNotFoundException e) {
            if (callback != null) {
                callback.onError("error,adjust audio file not found", e);
            }
        }
    }

    public void release() {
        cancelled = true;
        IoUtils.close(outputStream);
        IoUtils.close(inputStream);
    }

    /**
     * 执行音频调整的任务
     */
    public class AdjustTask implements Runnable {

        @Override
        public void run() {
            Logger.debug(TAG ,"adjust start");
            adjust();
        }

        /**
         * Each call handles one segment and then recurses for the next, so call depth grows with
         * the segment count. The finally block of every level sets cancelled and closes both
         * streams, so after a run the streams are closed.
         */
        public final void adjust() {

            AudioSegment segment = segments[index];

            VolumeAdjuster audioAdjuster = new VolumeAdjuster(segment.sampleRate, segment.speed, segment.volume);

            // The value is passed to InputStream.skip and so is used as a byte offset into the
            // segment file.
            long skip = (long) SampleRates.samplesAt(segments[index].startMs);

            long max_bytes = (long) SampleRates.samplesBetween(segment.startMs, segment.endMs);

            long processed = 0;

            int bufferSize = 4096;

            int read = 0;

            byte[] sample = new byte[bufferSize];

            try {

                inputStream = new FileInputStream(segments[index].path);

                inputStream.skip(skip);

                // The limit is tested before each 4096-byte read, so the bytes written for a
                // segment can pass max_bytes by part of one buffer.
                while ((read != -1 && processed <= max_bytes)) {

                    if (cancelled) {
                        return;
                    }
                    read = inputStream.read(sample);
                    if (read == -1) {
                        break;
                    }
                    processed += read;

                    // On a short read, for example 1000 bytes, a 1000-byte copy is made so stale
                    // bytes from the previous fill are neither scaled nor written.
                    byte[] chunk = read == sample.length ? sample : Arrays.copyOf(sample, read);
                    // At volume 1.0 the bytes read are written as is.
                    byte[] outSample = segments[index].volume == 1.0f ? chunk : audioAdjuster.applyVolume(chunk);

                    if (segments[index].speed != 1.0) {
                        outSample = new byte[(int) (read / segments[index].speed)];
                    }

                    // Rechecked right before writing so that a release() during volume scaling
                    // does not lead to a write on the stream it closed.
                    if (!cancelled) {
                        outputStream.write(outSample);
                    }
                }

                // Advanced before the recursive call so the next adjust() reads the following
                // segment. Reaching segments.length ends the chain.
                index++;

                if (index == segments.length) {
                    Logger.debug(TAG, "adjust success");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    inputStream.close();
                    adjust();
                }
            } catch (Exception e) {
                // After release() the flag is true, so failures caused by closing the streams are
                // not reported as errors.
                if (callback != null && !cancelled) {
                    callback.onError("error,audio adjust error", e);
                }
            } finally {
                cancelled = true;
                IoUtils.close(outputStream);
                IoUtils.close(inputStream);
            }
        }
    }

    public void setCallback(AdjustCallback callback) {
        this.callback = callback;
    }

    /**
     * 调节音频的回调
     */
    public interface AdjustCallback {

        void onSuccess();

        void onError(String msg, @Nullable Exception e);

    }
}
