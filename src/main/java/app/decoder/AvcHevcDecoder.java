/*
 * Prepares a video decoder whose format carries codec-specific data. configureCsd keeps private
 * copies of two AVC parameter blocks and one HEVC header. prepare builds a default MediaFormat for
 * the mime type, attaches the matching copies, and then hands off to the base prepare.
 * configureCsd has to run before the first prepare, because an existing format is reused
 * unchanged.
 */
package app.decoder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.codec.DecoderFactory;
import app.codec3.VideoCodec;
import app.media2.AppLogger;

import recorder.listener.RecorderListener;

public class AvcHevcDecoder extends VideoCodec<AvcHevcDecoder, RecorderListener> {

    public byte[] csd0;
    public byte[] csd1;
    public byte[] csdHevc0;


    @Override
    public void configureCsd(byte[] csd0, byte[] csd1, byte[] csdHevc0) {
        // A null argument leaves the stored copy as it was. The array is reallocated only when the
        // length differs; otherwise it is overwritten in place.
        if (csd0 != null) {
            if (this.csd0 == null || this.csd0.length != csd0.length) {
                this.csd0 = new byte[csd0.length];
            }
            System.arraycopy(csd0, 0, this.csd0, 0, csd0.length);
        }

        if (csd1 != null) {
            if (this.csd1 == null || this.csd1.length != csd1.length) {
                this.csd1 = new byte[csd1.length];
            }
            System.arraycopy(csd1, 0, this.csd1, 0, csd1.length);
        }

        if (csdHevc0 != null) {
            if (this.csdHevc0 == null || this.csdHevc0.length != csdHevc0.length) {
                this.csdHevc0 = new byte[csdHevc0.length];
            }
            System.arraycopy(csdHevc0, 0, this.csdHevc0, 0, csdHevc0.length);
        }
    }

    @Override
    public AvcHevcDecoder prepare() throws IOException {
        if (mediaFormat != null) {
            super.prepare();
            return self();
        }

        String mimeType = this.mimeType;
        if (mimeType == null) {
            throw new IllegalArgumentException("call setVideoType first");
        }

        mediaFormat = DecoderFactory.createDefaultFormat(mimeType);

        // AVC gets its two blocks as csd-0 and csd-1, and HEVC gets its single header as csd-0.
        // Any other mime type keeps the default format with no codec data.
        if (this.mimeType.equals("video/avc")) {
            if (csd0 != null) {
                ByteBuffer header = ByteBuffer.allocate(csd0.length);
                header.put(csd0);
                ((Buffer) header).position(0);
                mediaFormat.setByteBuffer("csd-0", header);
            }
            if (csd1 != null) {
                ByteBuffer extra = ByteBuffer.allocate(csd1.length);
                extra.put(csd1);
                ((Buffer) extra).position(0);
                mediaFormat.setByteBuffer("csd-1", extra);
            }
        }

        if (this.mimeType.equals("video/hevc")) {
            if (csdHevc0 != null) {
                ByteBuffer csdhevc = ByteBuffer.allocate(csdHevc0.length);
                csdhevc.put(csdHevc0);
                ((Buffer) csdhevc).position(0);
                mediaFormat.setByteBuffer("csd-0", csdhevc);
            }
        }
        AppLogger.error("decoder format----%s",mediaFormat);
        return super.prepare();
    }

    @Override
    public AvcHevcDecoder self() {
        return this;
    }
}
