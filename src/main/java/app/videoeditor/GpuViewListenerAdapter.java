/*
 * Gives every callback of the GPU view listener a default body, so a subclass overrides only the
 * ones it needs. Event callbacks do nothing. The value-returning ones answer with an empty frame
 * array, a null output buffer, or true from the three view touch handlers.
 */
package app.videoeditor;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.zy.gpunodeslib.ZYGPUViewListener;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYStickerHandler;
import com.zy.gpunodeslib.ZYVideo;

import java.nio.ByteBuffer;

/**
 * Abstract even though nothing is left unimplemented, so it can only be used through a subclass
 * such as VideoEditListener in this package.
 */
public abstract class GpuViewListenerAdapter implements ZYGPUViewListener {
    @Override
    public void videoRemoved(ZYVideo video, float t) {
    }

    @Override
    public void videoWillStartInTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoStartedInTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoEndedInTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoWillStartOutTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoStartedOutTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoEndedOutTransition(ZYVideo video, float t) {
    }

    @Override
    public void videoStarted(ZYVideo video, float t) {
    }

    @Override
    public void videoEnded(ZYVideo video, float t) {
    }

    @Override
    public void projectionWillEnding(float t) {
    }

    @Override
    public void applyFilterDone(int index, ZYVideo video) {
    }

    /**
     * VideoEditListener overrides this to pass the index and bitmap on to its callback's
     * onFrameReady.
     */
    @Override
    public void applyCustomFilterDone(int index, Bitmap bitmap) {
    }

    @Override
    public void releaseRequirePixelsFrame(ZYVideo video, byte[] frame, float t) {
    }

    @Override
    public void outputDidEnded(int result) {
    }

    /**
     * VideoEditListener overrides this to detach itself from the display view.
     */
    @Override
    public void gpuviewDestroyDone() {
    }

    /**
     * Of the sticker callbacks, VideoEditListener overrides only the click, moving, removal and
     * scaling ones; the rest stay empty.
     */
    @Override
    public void stickerOnTouchDown(ZYSticker sticker) {

    }

    @Override
    public void stickerOnTouchUp(ZYSticker sticker) {

    }

    @Override
    public void stickerOnLongPress(ZYSticker sticker) {

    }

    @Override
    public void stickerOnLongPressMove(ZYSticker sticker, MotionEvent event) {

    }

    @Override
    public void stickerOnLongPressEnded(ZYSticker sticker) {

    }

    @Override
    public void stickerOnClicked(ZYSticker sticker) {

    }

    @Override
    public void stickerOnDoubleClicked(ZYSticker sticker) {

    }

    @Override
    public void stickerOnMoving(ZYSticker sticker, PointF point) {

    }

    @Override
    public void stickerOnRemoved(ZYSticker sticker) {

    }

    @Override
    public void stickerOnScaling(ZYSticker sticker, PointF center, float scale, float angle) {

    }

    /**
     * A subclass that supplies pixel frames overrides this; by default the caller gets a
     * zero-length, non-null array.
     */
    @Override
    public byte[] requirePixelsFrameAtTime(ZYVideo video, int[] params, float t) {
        return new byte[0];
    }

    /**
     * Overridden in VideoEditListener, which turns each report into an onProgress call for its
     * callback.
     */
    @Override
    public void outputProgress(float duration, float time) {
    }

    /**
     * Overridden in VideoEditListener to post the manager's editor runnable once the view is
     * ready.
     */
    @Override
    public void GPUViewInitializedDone() {

    }

    /**
     * The three touch phases return true unless overridden; VideoEditListener keeps these
     * defaults.
     */
    @Override
    public boolean viewOnTouchDown(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

    @Override
    public boolean viewOnTouchMove(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

    @Override
    public boolean viewOnTouchUp(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

    /**
     * Among the view gesture callbacks, only this one is overridden by VideoEditListener.
     */
    @Override
    public void viewOnClicked(MotionEvent event) {
    }

    @Override
    public void viewOnDoubleClicked(MotionEvent event) {
    }

    @Override
    public void viewOnLongPress(MotionEvent event) {
    }

    @Override
    public void viewOnLongPressMove(MotionEvent event) {
    }

    @Override
    public void viewOnLongPressEnd(MotionEvent event) {
    }

    @Override
    public void outputData(ByteBuffer buffer, int width, int height, int stride, int format, float time, boolean ended) {
    }

    /**
     * No buffer is offered by default; a subclass can allocate one for the given width, height,
     * stride and format.
     */
    @Override
    public ByteBuffer requireOutputPixelBuffer(int width, int height, int stride, int format) {
        return null;
    }

    @Override
    public void viewOnBlankTouchDown(MotionEvent event) {
    }

    @Override
    public void viewOnBlankTouchMove(MotionEvent event) {
    }

    @Override
    public void viewOnBlankTouchUp(MotionEvent event) {
    }

    @Override
    public void viewOnBlankClicked(MotionEvent event) {
    }

    @Override
    public void viewOnBlankDoubleClicked(MotionEvent event) {
    }

    @Override
    public void viewOnBlankLongPress(MotionEvent event) {
    }

    @Override
    public void viewOnBlankLongPressMove(MotionEvent event) {
    }

    @Override
    public void viewOnBlankLongPressEnded(MotionEvent event) {
    }
}
