/*
 * Base for MediaCodec video encoders that creates and configures the codec for encoding and
 * forwards each encoded output buffer to the listener. The output callback copies the valid byte
 * range and its metadata, releases the codec buffer and delivers the copy through runAsync, so the
 * listener never touches codec-owned memory. setType maps a video type to the MIME type that
 * createEncoder falls back to.
 */
package app.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import codec.MediaFormats;

import java.io.IOException;
import java.nio.ByteBuffer;

import video.VideoType;

import encoding.BaseEncoder;

public abstract class BaseVideoEncoder<T extends BaseVideoEncoder<T, X>, X extends EncodedDataListener>
        extends BaseEncoder<T, X> implements TypedEncoder<T, X> {

    private void writeOutputBuffer(ByteBuffer encodedData, MediaCodec.BufferInfo info) {
        listener.onData(encodedData, info);
    }

    @Override
    public int getBufferMode() {
        return 1;
    }

    @Override
    public void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format) throws Exception {
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    @Override
    public MediaCodec createEncoder(@NonNull MediaFormat format) throws IOException {
        // The MIME type in the format wins; the encoder's own mime is used only when the format
        // has none, and null is returned if both are empty.
        String mime = MediaFormats.getString(format, MediaFormat.KEY_MIME, null);
        if (TextUtils.isEmpty(mime)) {
            mime = this.mime;
        }
        if (TextUtils.isEmpty(mime)) {
            return null;
        }
        return MediaCodec.createEncoderByType(mime);
    }

    @Override
    public boolean onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) throws Exception {
        ByteBuffer encodedData = codec.getOutputBuffer(index);

        if (listener != null) {

            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // Codec-config buffers are given size 0 so the copy step below skips them and the
                // listener only receives frame data.
                info.size = 0;
            }

            if (info.size != 0) {
                // Copies exactly info.size bytes starting at info.offset, which is why infoCopy
                // uses offset 0 for the new buffer.
                ByteBuffer dataCopy = ByteBuffer.allocate(info.size);
                encodedData.position(info.offset);
                encodedData.limit(info.offset + info.size);
                dataCopy.put(encodedData);
                dataCopy.flip();
                MediaCodec.BufferInfo infoCopy = new MediaCodec.BufferInfo();
                infoCopy.set(0, info.size, info.presentationTimeUs, info.flags);
                runAsync(() -> writeOutputBuffer(dataCopy, infoCopy));
            }
        }
        mediaCodec.releaseOutputBuffer(index, false);
        return false;
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public T setType(int videoType) {
        String mime = VideoType.mimeType(videoType);
        if (TextUtils.isEmpty(mime)) {
            throw new IllegalArgumentException("videoType:" + videoType + " not support");
        }
        setMime(mime);
        return (T) self();
    }
}
