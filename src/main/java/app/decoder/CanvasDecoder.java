/*
 * Shows video without a MediaCodec. start launches an Rx loop that takes queued image bytes,
 * decodes each with BitmapFactory and draws it unscaled at the surface's top-left corner. The
 * first decoded frame's size becomes a MediaFormat, which is applied and emitted once; the
 * subscriber then reports the format change and the start to the listener. state becomes 2 in
 * prepare and 4 in start, and release disposes the loop.
 */
package app.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import app.codec3.VideoCodec;
import app.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import recorder.listener.RecorderListener;

public class CanvasDecoder extends VideoCodec<CanvasDecoder, RecorderListener> {

    public Disposable subscription;
    public boolean formatSent;
    public long startTimeMs;
    /** 2 once prepared, 4 once started. */
    public int state;


    @Override
    public CanvasDecoder prepare() {
        // No MediaCodec to create: frames are drawn by BitmapFactory and a Canvas.
        CanvasDecoder self = self();
        state = 2;
        return self;
    }

    @Override
    public CanvasDecoder start() {
        // Disposing the earlier subscription keeps a second start from running two draw loops on
        // one surface.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = Observable.create(this::produceFrames)
                .compose(RxSchedulers.observableTransformer())
                .subscribe(this::dispatchFormat, this::onDecodeError);
        // Progress reports measure elapsed milliseconds from this moment.
        startTimeMs = System.currentTimeMillis();
        CanvasDecoder self = super.start();
        state = 4;
        return self;
    }

    @Override
    public void release() {
        super.release();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void dispatchFormat(MediaFormat format) throws Exception {
        if (formatSent && listener != null) {
            runOnCallbackThread(() -> notifyFormat(format));
        }
    }

    private void notifyFormat(MediaFormat format) {
        listener.onFormatChanged(format);
        listener.onStart();
    }

    private void onDecodeError(Throwable cause) throws Exception {
        logError("decoder failed!", cause, -10102);
    }

    // Decodes queued JPEG/bitmap bytes and draws them straight onto the output surface.
    public final void produceFrames(ObservableEmitter<MediaFormat> emitter) {
        // Without a surface the source returns without emitting, so no format is ever sent for
        // this subscription.
        if (surface == null) return;

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        try {
            // Busy-polls: an empty queue simply loops again until the emitter is disposed or the
            // surface becomes null.
            while (!emitter.isDisposed() && surface != null) {
                byte[] rawBytes = pollInput();
                int size = rawBytes == null ? 0 : rawBytes.length;
                if (size == 0) {
                    continue;
                }

                Bitmap bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.length);
                // Bytes that do not decode to a bitmap are skipped without any report.
                if (bitmap == null) continue;

                if (surface.isValid()) {
                    Canvas canvas = surface.lockCanvas(null);
                    if (canvas != null) {
                        canvas.drawBitmap(bitmap, 0, 0, paint);
                        surface.unlockCanvasAndPost(canvas);
                    }

                    // Progress is reported only for frames drawn on a valid surface, as elapsed ms
                    // since start with 0 as the second value.
                    if (listener != null) {
                        runOnCallbackThread(this::reportElapsed);
                    }
                }

                // Only the first decoded frame sets the size; later frames of a different size do
                // not update the format.
                if (!formatSent) {
                    formatSent = true;
                    MediaFormat format = new MediaFormat();
                    format.setInteger(MediaFormat.KEY_WIDTH, bitmap.getWidth());
                    format.setInteger(MediaFormat.KEY_HEIGHT, bitmap.getHeight());

                    applyFormat(format);
                    emitter.onNext(format);
                }
                bitmap.recycle();
            }
        } catch (Exception e) {
            // A failure that happens after disposal is dropped instead of being raised.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private void reportElapsed() {
        listener.onProgress(System.currentTimeMillis() - startTimeMs, 0);
    }

    @Override
    public CanvasDecoder self() {
        return this;
    }


    /**
     * The type and mime setters ignore their argument, because decoding here depends only on what
     * BitmapFactory can read.
     */
    @NonNull
    @Override
    public CanvasDecoder setVideoType(int videoType) {
        return self();
    }


    @Override
    public CanvasDecoder setMimeType(String mimeType) {
        return self();
    }
}
