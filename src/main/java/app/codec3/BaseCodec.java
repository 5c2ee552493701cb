/*
 * Common MediaCodec plumbing: feedData adds packets to a thread-safe FIFO, and each input callback
 * polls one packet into a codec buffer. When no surface is set, output frames are copied into a
 * reused array for onOutputBytes; otherwise they are rendered to the surface when shouldRender
 * agrees. A new output format and release both empty the queue.
 */
package app.codec3;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media2.CodecConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import recorder.codec.AbstractCodec;
import recorder.listener.RecorderListener;

public abstract class BaseCodec<T extends BaseCodec<T, X>, X extends RecorderListener> extends AbstractCodec<T, X> implements CodecBuilder<T, X> {

    public final ConcurrentLinkedQueue<byte[]> inputQueue = new ConcurrentLinkedQueue<>();
    public byte[] outputBytes;

    @NonNull
    @Override
    public T setVideoType(int videoType) {
        // Throws IllegalArgumentException when CodecConfig maps videoType to a null or empty mime
        // type.
        String mimeType = CodecConfig.getMimeType(videoType);
        if (TextUtils.isEmpty(mimeType)) {
            throw new IllegalArgumentException("videoType:" + videoType + " not support");
        }
        setMimeType(mimeType);
        return self();
    }

    @Override
    public T setMediaFormat(@NonNull MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
        return self();
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec codec, int index) throws Exception {
        byte[] inputBytes = pollInput();
        int size = inputBytes == null ? 0 : inputBytes.length;
        // A valid index from the callback is always queued back, with size 0 when no packet was
        // waiting. The timestamp is arrival time in microseconds from System.nanoTime, not a
        // source timestamp.
        if (index >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(index);
            if (buffer != null && size > 0) {
                buffer.put(inputBytes);
            }
            codec.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, 0);
            return false;
        }
        // With no index given, the method dequeues a buffer itself, waiting up to 1000
        // microseconds, and does nothing when the queue was empty or no buffer is free.
        if (size == 0) {
            return false;
        }

        int inputIndex = codec.dequeueInputBuffer(1000);
        if (inputIndex < 0) {
            return false;
        }
        ByteBuffer buffer = codec.getInputBuffer(inputIndex);
        if (buffer != null) {
            buffer.put(inputBytes);
        }
        codec.queueInputBuffer(inputIndex, 0, size, System.nanoTime() / 1000, 0);
        return false;
    }

    @Override
    public boolean onOutputAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception {
        boolean render = true;
        if (surface == null) {
            ByteBuffer outputBuffer = codec.getOutputBuffer(index);
            if (outputBuffer != null) {
                // The array only grows. After a 4096-byte frame, a 1024-byte frame reuses it and
                // only its first 1024 bytes are fresh, so onOutputBytes must read bufferInfo.size
                // bytes, not the array length.
                if (outputBytes == null || outputBytes.length < bufferInfo.size) {
                    outputBytes = new byte[bufferInfo.size];
                }
                outputBuffer.get(outputBytes, 0, bufferInfo.size);
                outputBuffer.clear();
                onOutputBytes(bufferInfo, outputBytes);
            }
        } else {
            render = shouldRender(bufferInfo);
        }
        // Empty buffers are never rendered; any other buffer is rendered only when renderEnabled
        // is set and render is true.
        codec.releaseOutputBuffer(index, bufferInfo.size != 0 && renderEnabled && render);
        return false;
    }

    public void onOutputBytes(MediaCodec.BufferInfo bufferInfo, byte[] bytes) {

    }

    public boolean shouldRender(MediaCodec.BufferInfo bufferInfo) {
        return true;
    }

    @Override
    public void release() {
        super.release();
        inputQueue.clear();
        if (outputBytes != null) {
            outputBytes = null;
        }
    }

    @Override
    public T feedData(@NonNull byte[] bytes) {
        if (bytes != null) {
            inputQueue.offer(bytes);
        }
        return self();
    }

    @Nullable
    @Override
    public byte[] pollInput() {
        return inputQueue.poll();
    }

    @Override
    @CallSuper
    public void applyFormat(@NonNull MediaFormat mediaFormat) {
        // Packets queued under the old format are dropped when the codec reports a new one, and
        // subclasses keep this only by calling super.
        inputQueue.clear();
    }


    /** When set, listener and frame callbacks are handed to the main thread instead of the codec's. */
    public boolean postToHandler;

    public T setPostToHandler(boolean postToHandler) {
        this.postToHandler = postToHandler;
        return self();
    }

    /** Runs the callback on the main thread when postToHandler is set, else right here. */
    public void runOnCallbackThread(@NonNull Runnable callback) {
        if (postToHandler) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
