/*
 * Keeps a TextureView, the app's surface listener and one camera editor (the projection) linked.
 * When the TextureView's surface comes or goes, it makes the editor drop its input surface, so the
 * editor's next getInputSurface() builds one on the current texture. setProjection and onDestroy
 * keep the editor's glView back-reference in step with this object.
 */
package com.zy.gpunodeslib;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

/**
 * Shows a camera editor's output in a TextureView. It listens to the TextureView's surface and passes the
 * events on to the listener the app gives it.
 */
public class ZYGLViewImp implements TextureView.SurfaceTextureListener {
    private TextureView textureView;
    private TextureView.SurfaceTextureListener listener;
    private ZYCameraEditor projection;
    private boolean focused;
    /**
     * focused changes only if the app attaches this listener to a view; otherwise hasFocus() stays
     * false.
     */
    private final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> focused = hasFocus;

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
        if (textureView != null) textureView.setSurfaceTextureListener(this);
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        this.listener = listener;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public boolean hasFocus() {
        return focused;
    }

    public void setProjection(ZYCameraEditor editor) {
        // Unlinks the previous editor, so its later input surfaces stop using this view's texture.
        if (projection != null && projection != editor) projection.glView = null;
        projection = editor;
        if (editor != null) {
            editor.glView = this;
            // Drops the editor's current input surface so the next one is built on this view's
            // texture, if it is ready.
            editor.onOutputChanged();
        }
    }

    SurfaceTexture availableTexture() {
        TextureView tv = textureView;
        // Null until the TextureView's surface is ready, and the editor then falls back to its own
        // texture.
        return tv != null && tv.isAvailable() ? tv.getSurfaceTexture() : null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (projection != null) projection.onOutputChanged();
        if (listener != null) listener.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (listener != null) listener.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (projection != null) projection.onOutputChanged();
        // Without an app listener this returns true, which lets the TextureView release the
        // SurfaceTexture.
        return listener == null || listener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (listener != null) listener.onSurfaceTextureUpdated(surface);
    }

    public void onDestroy() {
        // Clears the TextureView's listener only if it still points here, leaving any other
        // listener in place.
        if (textureView != null && textureView.getSurfaceTextureListener() == this) {
            textureView.setSurfaceTextureListener(null);
        }
        setProjection(null);
        textureView = null;
        listener = null;
    }
}
