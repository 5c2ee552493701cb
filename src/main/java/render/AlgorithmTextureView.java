/*
 * Hosts an AlgorithmRenderThread behind a TextureView. The view's SurfaceTexture callbacks hand
 * the surface and its size changes to the thread. renderListener is the SurfaceRenderer that a
 * frame producer uses to pass its shared EGL context, each frame's texture, and the final release.
 * Wave and scope settings go to the thread when they are set, and the scale field is sent with
 * every frame.
 */
package render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imaging.ImageParams;
import app.render2.SurfaceRenderer;

import com.dorratec.renderengine.view.WaveType;
import com.zy.gpunodeslib.ResourcesUtils;

/**
 * Each view starts its own render thread on construction. The thread stops when
 * renderListener.release() is called or the view's surface is destroyed.
 */
public class AlgorithmTextureView extends TextureView {
    public AlgorithmRenderThread renderThread;
    public TextureListener textureListener;
    /**
     * Hand this to the frame producer; each of its calls reaches the thread only through methods
     * that queue work, so they may come from any thread.
     */
    public SurfaceRenderer renderListener;
    /***
     * 传给波形算法的缩放比例
     */
    public float scale = 1.0f;

    public AlgorithmTextureView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AlgorithmTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlgorithmTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * surfaceListener is a field initialiser, and those run before any constructor body, so it is
     * already set when it is passed here.
     */
    public final void init(Context context) {
        setSurfaceTextureListener(surfaceListener);
        // Non-opaque, so transparent parts of the scope output show what lies behind the view.
        setOpaque(false);

        ResourcesUtils.setEnablePrint(false);
        // 启动渲染线程
        renderThread = new AlgorithmRenderThread(context);
        // The thread starts at once and blocks in wait until the surface and EGL context tasks
        // arrive.
        renderThread.start();
        renderListener = new SurfaceRenderer() {
            @Override
            public void setEglContext(EGLContext eglContext) {
                if (renderThread != null) {
                    renderThread.updateEglContext(eglContext);
                }
            }

            @Override
            public void release() {
                if (renderThread != null) {
                    renderThread.destroy();
                }
            }

            @Override
            public void configure(int textureId, int fallbackTextureId, float[] texMatrix, int textureWidth, int textureHeight, boolean mirrorX, boolean mirrorY, boolean transposed, ImageParams effectParams) {
                if (renderThread != null) {
                    // scale is read on each call, so a change takes effect from the next frame.
                    renderThread.draw(textureId, fallbackTextureId, texMatrix, textureWidth, textureHeight, mirrorX, mirrorY, transposed, effectParams, scale);
                }
            }
        };
    }

    public SurfaceTextureListener surfaceListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The caller's listener is told first, then the render thread queues the surface.
            if (textureListener != null) {
                textureListener.onSurfaceTextureAvailable(surface, width, height);
            }
            if (renderThread != null) {
                renderThread.setSurface(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            if (textureListener != null) {
                textureListener.onSurfaceTextureSizeChanged(surface, width, height);
            }
            if (renderThread != null) {
                renderThread.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            if (textureListener != null) {
                textureListener.onSurfaceTextureDestroyed(surface);
            }
            if (renderThread != null) {
                // The thread draws into this surface and takes no other (setSurface keeps the
                // first), so it ends here and releases its GL resources.
                renderThread.destroy();
            }
            // Returning true lets TextureView release the SurfaceTexture itself after this
            // callback; the textureListener's return value is ignored.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            if (textureListener != null) {
                textureListener.onSurfaceTextureUpdated(surface);
            }
        }
    };

    public void setWaveParams(WaveType waveType, @ColorInt int waveColor, @ColorInt int[] colorsA, @ColorInt int[] colorsB, boolean smoothing) {
        if (renderThread != null) {
            // waveType must not be null; its value() is the int type that the render thread
            // receives.
            renderThread.setWaveParams(waveType.value(), waveColor, colorsA, colorsB, smoothing);
        }
    }

    public void setWaveColors(WaveType waveType, @ColorInt int waveColor, @ColorInt int[] colorsA) {
        if (renderThread != null) {
            renderThread.setWaveColors(waveType.value(), waveColor, colorsA);
        }
    }

    /**
     * Also switches the thread to vector-scope mode, not just its colours.
     */
    public void setColors(@ColorInt int waveColor, @ColorInt int gridColor) {
        if (renderThread != null) {
            renderThread.setScopeColors(waveColor, gridColor);
        }
    }

    public SurfaceRenderer getRenderListener() {
        return renderListener;
    }

    public void setTextureListener(TextureListener listener) {
        this.textureListener = listener;
    }

    public interface TextureListener {
        void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

        void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

        boolean onSurfaceTextureDestroyed(SurfaceTexture surface);

        void onSurfaceTextureUpdated(SurfaceTexture surface);
    }
}
