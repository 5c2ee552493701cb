package app.wave;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.renderengine.view.WaveType;
import com.zy.gpunodeslib.ResourcesUtils;

import render.RenderListener;
import frame.FrameInfo;

/**
 * 音量动画效果绘制SurfaceView
 */
public class WaveSurfaceView extends SurfaceView {
    /**
     * Created and started in init, so it is non-null from construction on; the null checks below
     * cover it being cleared later.
     */
    public WaveRenderer renderer;
    public RenderListener renderListener;



    public TextureListener textureListener;
    public float scale = 1;
    private volatile boolean surfaceAvailable = false;


    /**
     * All three constructors run init, so every inflation path gets the same surface setup and
     * renderer.
     */
    public WaveSurfaceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WaveSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public WaveSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Puts this surface above the window, and the transparent format keeps undrawn pixels
        // see-through so only the wave covers the content below.
        setZOrderOnTop(true);
        getHolder().addCallback(surfaceCallback);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        // 关闭gpunode模块的log打印
        ResourcesUtils.setEnablePrint(false);

        renderer = new WaveRenderer(context);
        renderer.start();
        // Frames and EGL context events arrive through this listener; drawFrame also passes the
        // view's current scale to the renderer.
        renderListener = new RenderListener() {
            @Override
            public void onFrame(int width, int height, float[] soundLevelWave, int range,
                                int channelNum, boolean isReading,
                                boolean isPlaying, boolean isRecording,
                                FrameInfo frameInfo) {
                if (renderer != null && surfaceAvailable) {
                    renderer.drawFrame(width, height, soundLevelWave, range, channelNum,
                            isReading, isPlaying, isRecording, frameInfo, scale);
                }
            }

            @Override
            public void onContextCreated(EGLContext context) {
                if (renderer != null) {
                    // The renderer gets the producer's EGL context here.
                    renderer.setEglContext(context);
                }
            }

            @Override
            public void onContextDestroyed() {
                if (renderer != null) {
                    // Losing the context releases the renderer's resources.
                    renderer.release();
                }

            }
        };

    }

    /**
     * Creation does nothing here, so the renderer first gets a surface at the first size change.
     * Destruction stops frames from being drawn until the surface changes again.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            if (renderer != null) {
                Surface surface = holder.getSurface();
                // Runs again on every resize, passing the current Surface and its new dimensions
                // each time.
                renderer.setSurface(surface, width, height);
                renderer.setSize(width, height);
                surfaceAvailable = true;
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            surfaceAvailable = false;
        }
    };


    public void setWaveParams(WaveType waveType, @ColorInt int waveColor,
                              @ColorInt int[] waveGradientColors,
                              @ColorInt int[] stageGradientColors,
                              boolean hasLinearPaint) {
        if (renderer != null) {
            // waveType is converted to its numeric value, so a null waveType throws here even when
            // a renderer exists.
            renderer.applyWaveParams(waveType.value(), waveColor, waveGradientColors, stageGradientColors, hasLinearPaint);
        }
    }


    public void setWaveColors(WaveType waveType, @ColorInt int waveColor, @ColorInt int[] waveGradientColors) {
        if (renderer != null) {
            renderer.applyWaveColors(waveType.value(), waveColor, waveGradientColors);
        }
    }

    public void setGradientColors(@ColorInt int colorA, @ColorInt int colorB) {
        if (renderer != null) {
            renderer.applyGradientColors(colorA, colorB);
        }
    }


    public RenderListener getRenderListener() {
        return renderListener;
    }

    public void setTextureListener(TextureListener textureListener) {
        this.textureListener = textureListener;
    }

    /**
     * Stored through setTextureListener; nothing in this view calls it.
     */
    public interface TextureListener {
        /**
         * Invoked when a {@link TextureView}'s SurfaceTexture is ready for use.
         *
         * @param surface The surface returned by
         *                {@link TextureView#getSurfaceTexture()}
         * @param width The width of the surface
         * @param height The height of the surface
         */
        void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

        /**
         * Invoked when the {@link SurfaceTexture}'s buffers size changed.
         *
         * @param surface The surface returned by
         *                {@link TextureView#getSurfaceTexture()}
         * @param width The new width of the surface
         * @param height The new height of the surface
         */
        void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

        /**
         * Invoked when the specified {@link SurfaceTexture} is about to be destroyed.
         * If returns true, no rendering should happen inside the surface texture after this method
         * is invoked. If returns false, the client needs to call {@link SurfaceTexture#release()}.
         * Most applications should return true.
         *
         * @param surface The surface about to be destroyed
         */
        boolean onSurfaceTextureDestroyed(SurfaceTexture surface);

        /**
         * Invoked when the specified {@link SurfaceTexture} is updated through
         * {@link SurfaceTexture#updateTexImage()}.
         *
         * @param surface The surface just updated
         */
        void onSurfaceTextureUpdated(SurfaceTexture surface);
    }
}
