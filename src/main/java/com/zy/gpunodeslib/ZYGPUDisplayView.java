/*
 * Hosts a texture surface under a full-size touch layer and ties both to one ZYVideoEditor.
 * setProjection links the editor and this view to each other and unlinks any previous editor. The
 * editor is then told to refresh its output whenever the surface texture becomes available or is
 * destroyed. Touches on the layer go to listener(), which uses a listener set on the view and
 * otherwise falls back to the editor's own. The lock methods only flip two flags on the layer, and
 * onDestroy unlinks the editor before reporting teardown to the view's own listener.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GPU node library's display view (its renderer is native and not available here), written from
 * its callers.
 * Shows a ZYVideoEditor: a TextureView the frames go to (with the stand-in renderer the shown video's
 * decoder draws straight into it, effects and stickers not applied) and a touch layer over it that reports
 * touches to the editor's listener. Tools are the drawables of the selected sticker's corner handles.
 */
public class ZYGPUDisplayView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** The touch layer; while handlerLocked the sticker handles do nothing, while touchLocked it takes no touches. */
    public static class ZYTouchView extends View {
        public boolean handlerLocked;
        public boolean touchLocked;
        ZYGPUDisplayView owner;
        private float downX, downY;
        private boolean dragged;

        public ZYTouchView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false while locked or unlinked lets the touch reach views below. Returning
            // true for every other action keeps the rest of the gesture's events coming here.
            if (touchLocked || owner == null) return false;
            ZYGPUViewListener l = owner.listener();
            if (l == null) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragged = false;
                    l.viewOnBlankTouchDown(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Movement beyond the platform touch slop on either axis marks the gesture as
                    // a drag. For example, a 3px jitter against an 8px slop still counts as a
                    // click.
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) dragged = true;
                    l.viewOnBlankTouchMove(event);
                    return true;
                case MotionEvent.ACTION_UP:
                    l.viewOnBlankTouchUp(event);
                    // A click needs no drag and a press shorter than the long-press timeout, and
                    // it is reported only after the touch-up callback.
                    if (!dragged && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                        l.viewOnBlankClicked(event);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    public ZYTouchView mTouchView;
    public final TextureView textureView;
    /**
     * Drawables keyed by tool index; calling setTool again with the same index replaces the
     * drawable.
     */
    public final Map<Integer, Drawable> tools = new HashMap<>();
    /**
     * The editor being shown; setProjection keeps this in step with editor.display.
     */
    ZYVideoEditor projection;
    private ZYGPUViewListener listener;

    public ZYGPUDisplayView(Context context) {
        this(context, null);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZYGPUDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTouchView = new ZYTouchView(context);
        mTouchView.owner = this;
        addView(mTouchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view's own listener wins. Without one, touches go to the projection's listener, or
     * nowhere if neither is set.
     */
    ZYGPUViewListener listener() {
        if (listener != null) return listener;
        return projection != null ? projection.listener : null;
    }

    public void setGPUViewListener(ZYGPUViewListener listener) {
        this.listener = listener;
    }

    public void setProjection(ZYVideoEditor editor) {
        // Only a different previous editor has its display link cleared, so setting the same
        // editor again keeps the link.
        if (projection != null && projection != editor) projection.display = null;
        projection = editor;
        if (editor != null) {
            editor.display = this;
            // If the surface already exists, its available callback has already fired, so the
            // editor is told here instead.
            if (textureView.isAvailable()) editor.onDisplayChanged();
        }
    }

    /**
     * Null until the surface texture exists and again after it is destroyed; callers then need
     * another place to draw.
     */
    SurfaceTexture availableTexture() {
        return textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
    }

    /** The area the video is shown in, in this view's coordinates. */
    public Rect getRect() {
        // Always the whole view from the origin, e.g. (0, 0, 1080, 1920) for a 1080x1920 view.
        return new Rect(0, 0, getWidth(), getHeight());
    }

    public void setTool(Drawable drawable, int index) {
        tools.put(index, drawable);
    }

    public void lockHandlerAndMoving() {
        if (mTouchView != null) mTouchView.handlerLocked = true;
    }

    public void unlockHandlerAndMoving() {
        if (mTouchView != null) mTouchView.handlerLocked = false;
    }

    public void lockHighestLevelTouch() {
        if (mTouchView != null) mTouchView.touchLocked = true;
    }

    public void unlockHighestLevelTouch() {
        if (mTouchView != null) mTouchView.touchLocked = false;
    }

    public boolean isLockTouch() {
        return mTouchView != null && mTouchView.touchLocked;
    }

    /** The sticker that shows selected (drawn on top, with its handles), or null. */
    public ZYSticker selectedSticker;
    public boolean handlersShown = true;
    public boolean dynamicSelect = true;

    public void selectFrontSticker(ZYSticker sticker) {
        selectedSticker = sticker;
        // Null clears the selection without asking anything to redraw.
        if (sticker != null) sticker.needDisplay();
    }

    public void hiddenHandlers() {
        handlersShown = false;
    }

    /** Whether a touch selects the sticker under it. */
    public void setDynamicSelect(boolean dynamicSelect) {
        this.dynamicSelect = dynamicSelect;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Unlinks the editor first so it stops using this view. The listener is cleared before the
        // callback, so a second onDestroy reports nothing.
        setProjection(null);
        ZYGPUViewListener l = listener;
        listener = null;
        if (l != null) l.gpuviewDestroyDone();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (projection != null) {
            projection.onDisplayChanged();
            ZYGPUViewListener l = listener();
            // The initialized callback fires only when an editor is attached. A surface that
            // appears before setProjection is picked up inside setProjection, without this
            // callback.
            if (l != null) l.GPUViewInitializedDone();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (projection != null) projection.onDisplayChanged();
        // Returning true lets the TextureView release the surface texture itself, so nothing may
        // use it after this.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
