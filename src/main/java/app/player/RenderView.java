/*
 * Defines the contract for a view that shows video frames. It reports the surface lifecycle to
 * registered callbacks through a holder that exposes the surface and can attach a player. It
 * accepts video size, rotation and an aspect mode, and can capture the current frame as a bitmap.
 * The ASPECT constants are the mode values for setAspectRatio, and MeasureHelper uses
 * ASPECT_FIT_PARENT as its default mode.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RenderView {

    interface RenderHolder {
        @Nullable
        SurfaceTexture getSurfaceTexture();

        @Nullable
        Surface getSurface();

        @NonNull
        RenderView getRenderView();

        void attachPlayer(Player player);

        @Nullable
        SurfaceHolder getSurfaceHolder();

        void setSurface(@NonNull Surface surface);
    }

    interface RenderCallback {
        /**
         * onSurfaceAvailable hands over the holder that a player can be attached to. Size changes
         * arrive separately, either with or without a pixel format.
         */
        void onSurfaceAvailable(@NonNull RenderHolder holder);

        void onSurfaceSizeChanged(@NonNull RenderHolder holder, int width, int height);

        void onSurfaceChangedWithFormat(@NonNull RenderHolder holder, int format, int width, int height);
    }

    void addRenderCallback(@NonNull RenderCallback callback);

    void removeRenderCallback(@NonNull RenderCallback callback);

    Bitmap getCurrentBitmap();

    Bitmap captureFrame(int width, int height);

    void setVideoSize(int size, int vsize);

    void setAspectRatio(int ar);

    void setVideoRotation(int degree);

    void setRenderSize(int width, int height);

    int getRenderViewWidth();

    int getRenderViewHeight();

    TextureView.SurfaceTextureListener getSurfaceCallback();

    boolean isAvailable();

    View getView();

    int ASPECT_FIT_PARENT = 0;
    int ASPECT_FIT_SCREEN = 1;
    int ASPECT_FILL_PARENT = 2;
    int ASPECT_WRAP = 3;
    int ASPECT_MATCH = 4;
    int ASPECT_CUSTOM = 5;

}
