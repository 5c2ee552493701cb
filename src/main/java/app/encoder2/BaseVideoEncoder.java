/*
 * Base for video encoders built on a platform MediaCodec: it creates the encoder from a MIME type,
 * configures it for encoding with no output surface, and hands each encoded frame to the listener.
 * Output buffers are copied and posted to the listener's thread so that the codec buffer can be
 * released at once. setLevel picks the MIME type through CodecConfig.
 */
package app.encoder2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.MediaFormatUtils;
import app.media2.CodecConfig;

import java.io.IOException;
import java.nio.ByteBuffer;

import media.codec2.CodecBase;

public abstract class BaseVideoEncoder<T extends BaseVideoEncoder<T, X>, X extends OutputCallback> extends CodecBase<T,X> implements Encoder<T, X>  {
    @Override
    public int getCodecType() {
        return 1;
    }

    @Override
    public MediaCodec createPlatformCodec(@NonNull MediaFormat format) throws IOException {
        // The MIME type in the format wins, and the name stored by setLevel is only the fallback.
        // With neither, the method returns null instead of throwing.
        String name = MediaFormatUtils.getString(format, MediaFormat.KEY_MIME,null);
        if (TextUtils.isEmpty(name)){
            name = this.name;
        }
        if (TextUtils.isEmpty(name)){
            return null;
        }
        return MediaCodec.createEncoderByType(name);
    }

    @Override
    public void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format) throws Exception {
        codec.configure(format,null,null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }


    @Override
    public boolean onOutputAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) throws Exception {
        ByteBuffer buffer = codec.getOutputBuffer(index);
        if (listener != null){
            // Codec-config buffers are not forwarded: zeroing the size makes the copy step below
            // skip them.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG)!=0){
                info.size = 0;
            }
            if (info.size != 0){
                // The payload is copied into a heap buffer because the codec buffer is released
                // right after this, before the posted callback runs. The copy starts at position
                // 0, which is why copyInfo uses a zero offset.
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                buffer.limit(info.offset + info.size);
                buffer.position(info.offset);
                copy.put(buffer);
                copy.flip();
                MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                postCallback(()->deliverOutput(copy,copyInfo));
            }
        }
        codec.releaseOutputBuffer(index,false);
        return false;
    }

    private void deliverOutput(ByteBuffer buffer, MediaCodec.BufferInfo info){
        listener.onEncodedFrame(buffer,info);
    }

    @NonNull
    @Override
    public T setLevel(int videoType) {
        String mime = CodecConfig.getMimeType(videoType);
        if (TextUtils.isEmpty(mime)){
            throw new IllegalArgumentException("videoType:"+videoType+" not support");
        }
        setName(mime);
        return self();
    }
}
