/*
 * Implements the player's RenderView on a TextureView. The texture listener wraps each new
 * SurfaceTexture in a Surface kept by the inner Holder. That Holder is what every RenderCallback
 * receives and what attachPlayer gives the player. A callback added late is told at once about a
 * surface already there, so add order does not matter. setVideoSize and setAspectRatio store their
 * values and request a layout, and setVideoRotation also turns the view.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.player.Player;
import app.player.RenderView;

/**
 * The view a video stream is drawn on: a TextureView whose surface is handed to the player as is
 * (frames pass straight through, nothing is filtered). Callbacks hear when the surface comes,
 * changes size and goes.
 */
public class SelectorView extends TextureView implements RenderView {

    /**
     * Copy-on-write, so a callback may add or remove callbacks while the listener is looping over
     * them.
     */
    public final List<RenderCallback> callbacks = new CopyOnWriteArrayList<>();
    public final Holder holder = new Holder();
    public int videoWidth;
    public int videoHeight;
    public int renderWidth;
    public int renderHeight;
    public int aspectRatio = ASPECT_FIT_PARENT;
    public int videoRotation;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is a field initializer, which has already run when the constructor body
        // gets here, so it is not null.
        setSurfaceTextureListener(surfaceListener);
    }

    /** The surface holder the player draws into. */
    @NonNull
    public RenderHolder getSurfaceHolder() {
        return holder;
    }

    public final SurfaceTextureListener surfaceListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // One Surface per texture; it is released when the texture is destroyed.
            holder.surface = new Surface(texture);
            for (RenderCallback callback : callbacks) {
                callback.onSurfaceAvailable(holder);
                // The size follows right away, so a new callback knows the surface size without
                // waiting for a change.
                callback.onSurfaceSizeChanged(holder, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            for (RenderCallback callback : callbacks) {
                callback.onSurfaceChangedWithFormat(holder, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // Callbacks are not told of the loss; clearing the surface makes attachPlayer a no-op
            // until a new texture arrives.
            if (holder.surface != null) {
                holder.surface.release();
                holder.surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };

    @Override
    public void addRenderCallback(@NonNull RenderCallback callback) {
        callbacks.add(callback);
        // A callback added after the surface came hears about it at once.
        if (isAvailable()) {
            callback.onSurfaceAvailable(holder);
            // Uses the view's current laid-out size, which is the texture's size.
            callback.onSurfaceSizeChanged(holder, getWidth(), getHeight());
        }
    }

    @Override
    public void removeRenderCallback(@NonNull RenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public Bitmap getCurrentBitmap() {
        // Null when no surface is available.
        return getBitmap();
    }

    @Override
    public Bitmap captureFrame(int width, int height) {
        // The frame is scaled to width by height.
        return getBitmap(width, height);
    }

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void setAspectRatio(int ar) {
        aspectRatio = ar;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        videoRotation = degree;
        // Rotates the whole view around its pivot, in degrees.
        setRotation(degree);
    }

    @Override
    public void setRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    @Override
    public int getRenderViewWidth() {
        // A render size of 0 or less falls back to the view size; for example, with renderWidth 0
        // and a 1080-pixel-wide view this returns 1080.
        return renderWidth > 0 ? renderWidth : getWidth();
    }

    @Override
    public int getRenderViewHeight() {
        return renderHeight > 0 ? renderHeight : getHeight();
    }

    @Override
    public SurfaceTextureListener getSurfaceCallback() {
        return surfaceListener;
    }

    @Override
    public View getView() {
        return this;
    }

    /** The surface of this view, as the player sees it. */
    public final class Holder implements RenderHolder {

        public Surface surface;

        @Nullable
        @Override
        public SurfaceTexture getSurfaceTexture() {
            return SelectorView.this.getSurfaceTexture();
        }

        @Nullable
        @Override
        public Surface getSurface() {
            return surface;
        }

        @NonNull
        @Override
        public RenderView getRenderView() {
            return SelectorView.this;
        }

        @Override
        public void attachPlayer(Player player) {
            // Before a surface exists, or after it is destroyed, nothing is attached, so the
            // player must attach again once onSurfaceAvailable fires.
            if (player != null && surface != null) {
                player.setSurface(surface);
            }
        }

        @Nullable
        @Override
        public SurfaceHolder getSurfaceHolder() {
            // Always null, since this view draws through a SurfaceTexture rather than a
            // SurfaceHolder.
            return null;
        }

        @Override
        public void setSurface(@NonNull Surface surface) {
            // The surface set here is the one released when the texture is destroyed.
            this.surface = surface;
        }
    }
}
