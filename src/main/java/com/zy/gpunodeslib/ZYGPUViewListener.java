/*
 * Declares the callbacks through which the editor and its display view report playback,
 * transitions, export progress and touches. Five methods return values and so feed data back.
 * requirePixelsFrameAtTime and requireOutputPixelBuffer supply buffers, and their null defaults
 * supply none. The three viewOnTouch methods answer whether a touch was handled, false by default.
 * In the display view's touch layer, blank touch down, move and up reach the listener in that
 * order, followed by a blank click for a short press that did not drag.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.nio.ByteBuffer;

/**
 * What a ZYVideoEditor and its display view report: the videos' timeline and transitions, frames it needs and
 * output it makes, filter results, touches on the view (blank or on a sticker) and sticker gestures. Every
 * method has an empty default, so a listener implements only what it uses.
 */
public interface ZYGPUViewListener {
    /**
     * Sent by the display view when its surface texture becomes available while an editor is
     * attached.
     */
    default void GPUViewInitializedDone() {
    }

    /**
     * Sent from ZYGPUDisplayView.onDestroy after the editor is unlinked; only a listener set
     * directly on the view receives it.
     */
    default void gpuviewDestroyDone() {
    }

    default void videoStarted(ZYVideo video, float time) {
    }

    default void videoEnded(ZYVideo video, float time) {
    }

    default void videoWillStartInTransition(ZYVideo video, float time) {
    }

    default void videoStartedInTransition(ZYVideo video, float time) {
    }

    default void videoEndedInTransition(ZYVideo video, float time) {
    }

    default void videoWillStartOutTransition(ZYVideo video, float time) {
    }

    default void videoStartedOutTransition(ZYVideo video, float time) {
    }

    default void videoEndedOutTransition(ZYVideo video, float time) {
    }

    default void videoRemoved(ZYVideo video, float time) {
    }

    /** The pixels of video's frame at time; dimensions gets the frame's size. */
    default byte[] requirePixelsFrameAtTime(ZYVideo video, int[] dimensions, float time) {
        // Null means no pixels are supplied for this request.
        return null;
    }

    default void releaseRequirePixelsFrame(ZYVideo video, byte[] frame, float time) {
    }

    default void projectionWillEnding(float time) {
    }

    default void outputProgress(float progress, float time) {
    }

    default void outputDidEnded(int result) {
    }

    default ByteBuffer requireOutputPixelBuffer(int width, int height, int stride, int format) {
        // Null means the listener supplies no buffer for this output frame.
        return null;
    }

    default void outputData(ByteBuffer buffer, int width, int height, int stride, int format, float time, boolean ended) {
    }

    default void applyFilterDone(int result, ZYVideo video) {
    }

    default void applyCustomFilterDone(int result, Bitmap bitmap) {
    }

    default boolean viewOnTouchDown(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        // False, the default, reports the touch as not handled.
        return false;
    }

    default boolean viewOnTouchMove(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        return false;
    }

    default boolean viewOnTouchUp(MotionEvent event, int pointerIndex, ZYSticker sticker, ZYStickerHandler handler) {
        return false;
    }

    default void viewOnClicked(MotionEvent event) {
    }

    default void viewOnDoubleClicked(MotionEvent event) {
    }

    default void viewOnLongPress(MotionEvent event) {
    }

    default void viewOnLongPressMove(MotionEvent event) {
    }

    default void viewOnLongPressEnd(MotionEvent event) {
    }

    /**
     * Sent by the display view's touch layer on every down, unless touches are locked.
     */
    default void viewOnBlankTouchDown(MotionEvent event) {
    }

    default void viewOnBlankTouchMove(MotionEvent event) {
    }

    default void viewOnBlankTouchUp(MotionEvent event) {
    }

    /**
     * Sent right after viewOnBlankTouchUp when the gesture stayed within the touch slop and lasted
     * less than the long-press timeout.
     */
    default void viewOnBlankClicked(MotionEvent event) {
    }

    default void viewOnBlankDoubleClicked(MotionEvent event) {
    }

    default void viewOnBlankLongPress(MotionEvent event) {
    }

    default void viewOnBlankLongPressMove(MotionEvent event) {
    }

    default void viewOnBlankLongPressEnded(MotionEvent event) {
    }

    default void stickerOnTouchDown(ZYSticker sticker) {
    }

    default void stickerOnTouchUp(ZYSticker sticker) {
    }

    default void stickerOnMoving(ZYSticker sticker, PointF point) {
    }

    default void stickerOnScaling(ZYSticker sticker, PointF center, float scale, float angle) {
    }

    default void stickerOnLongPress(ZYSticker sticker) {
    }

    default void stickerOnLongPressEnded(ZYSticker sticker) {
    }

    default void stickerOnLongPressMove(ZYSticker sticker, MotionEvent event) {
    }

    default void stickerOnClicked(ZYSticker sticker) {
    }

    default void stickerOnDoubleClicked(ZYSticker sticker) {
    }

    default void stickerOnRemoved(ZYSticker sticker) {
    }
}
