/*
 * Turns a decoder's per-frame notification into a call to VideoEditManager.decodeFrame, passing
 * along the owner, decoder, cancel flag, quality settings, clip and start value captured at
 * construction. The AtomicBoolean is held by reference, so decodeFrame sees a change made through
 * any other holder of it on later frames.
 */
package app.videoedit2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.media.AbstractVideoDecoder;

public final class FrameCallback implements AbstractVideoDecoder.FrameListener {
    private final VideoEditManager owner;
    private final AbstractVideoDecoder decoder;
    private final AtomicBoolean cancelled;
    private final boolean progressive;
    private final int quality;
    private final MediaClip info;
    private final double start;

    @Override
    public final void onFrame(final long p) {
        VideoEditManager.decodeFrame(
                this.owner,
                this.decoder,
                this.cancelled,
                this.progressive,
                this.quality,
                this.info,
                this.start,
                p);
    }

    public FrameCallback(
            final VideoEditManager v,
            final AbstractVideoDecoder d,
            final AtomicBoolean c,
            final boolean p,
            final int q,
            final MediaClip i,
            final double s
    ) {
        this.owner = v;
        this.decoder = d;
        this.cancelled = c;
        this.progressive = p;
        this.quality = q;
        this.info = i;
        this.start = s;
    }
}
