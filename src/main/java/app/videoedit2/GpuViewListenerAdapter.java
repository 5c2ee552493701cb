/*
 * Gives each ZYGPUViewListener callback shown here a do-nothing body, so a subclass overrides only
 * the events it needs. Video lifecycle, transition, output, filter, touch and sticker events fall
 * through to empty bodies. The callbacks that must return a value return fixed defaults: an empty
 * pixel array, a null output buffer and true for the three touch handlers.
 */
package app.videoedit2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.zy.gpunodeslib.ZYGPUViewListener;
import com.zy.gpunodeslib.ZYSticker;
import com.zy.gpunodeslib.ZYStickerHandler;
import com.zy.gpunodeslib.ZYVideo;

import java.nio.ByteBuffer;

public abstract class GpuViewListenerAdapter implements ZYGPUViewListener {
    /**
     * The nine video lifecycle and transition events pass only the clip and a time value, and all
     * are ignored by default.
     */
    @Override
    public void videoStarted(ZYVideo video, float time) {
    }

    @Override
    public void videoEnded(ZYVideo video, float time) {
    }

    @Override
    public void videoWillStartInTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoStartedInTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoEndedInTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoWillStartOutTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoStartedOutTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoEndedOutTransition(ZYVideo video, float time) {
    }

    @Override
    public void videoRemoved(ZYVideo video, float time) {
    }

    @Override
    public byte[] requirePixelsFrameAtTime(ZYVideo video, int[] dimensions, float time) {
        return new byte[0];
    }

    @Override
    public void releaseRequirePixelsFrame(ZYVideo video, byte[] bytes, float time) {
    }

    @Override
    public void projectionWillEnding(float time) {
    }

    @Override
    public void outputProgress(float progress, float time) {
    }

    @Override
    public void outputDidEnded(int result) {
    }

    @Override
    public ByteBuffer requireOutputPixelBuffer(int format, int width, int height, int size) {
        return null;
    }

    /**
     * Output data and the isLast flag are discarded here, as are progress and the end result
     * above.
     */
    @Override
    public void outputData(ByteBuffer data, int param1, int param2, int param3, int param4, float time, boolean isLast) {
    }

    @Override
    public void applyFilterDone(int result, ZYVideo video) {
    }

    @Override
    public void applyCustomFilterDone(int result, Bitmap bitmap) {
    }

    @Override
    public boolean viewOnTouchDown(MotionEvent event, int param1, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

    @Override
    public boolean viewOnTouchMove(MotionEvent event, int param1, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

    @Override
    public boolean viewOnTouchUp(MotionEvent event, int param1, ZYSticker sticker, ZYStickerHandler handler) {
        return true;
    }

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

    /**
     * Touches on blank areas of the view get their own empty handlers, separate from the
     * sticker-aware viewOnTouch ones above.
     */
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

    /**
     * Initialization and destruction completion callbacks do nothing by default. A subclass that
     * must react once the GPU view is ready or torn down overrides these.
     */
    @Override
    public void GPUViewInitializedDone() {
    }

    @Override
    public void gpuviewDestroyDone() {
    }

    /**
     * Sticker gesture callbacks, from touch through moving, scaling and long press to removal, are
     * empty. The point, scale and rotation values they receive are dropped unless overridden.
     */
    @Override
    public void stickerOnTouchDown(ZYSticker s) {
    }

    @Override
    public void stickerOnTouchUp(ZYSticker s) {
    }

    @Override
    public void stickerOnMoving(ZYSticker s, PointF p) {
    }

    @Override
    public void stickerOnScaling(ZYSticker s, PointF p, float scale, float rotation) {
    }

    @Override
    public void stickerOnLongPress(ZYSticker s) {
    }

    @Override
    public void stickerOnLongPressEnded(ZYSticker s) {
    }

    @Override
    public void stickerOnLongPressMove(ZYSticker s, MotionEvent e) {

    }

    @Override
    public void stickerOnClicked(ZYSticker s) {
    }

    @Override
    public void stickerOnDoubleClicked(ZYSticker s) {
    }

    @Override
    public void stickerOnRemoved(ZYSticker s) {
    }
}
