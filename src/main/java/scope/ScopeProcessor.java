/*
 * Turns framebuffers received from a ZYRecordSurface into scope images. For each frame it runs one
 * analysis chosen by mode (histogram, RGB histogram, oscilloscope, RGB parade oscilloscope or
 * vector scope) through ZYImageProcessTool. The result goes to the abstract callbacks that a
 * subclass implements. getFrameListener builds one RecordFrameBufferListener the first time and
 * returns that same instance afterwards. The listener reads the outer fields mode, rangeRect,
 * colorRect, overlay and overlayColor on each frame, so the setters take effect from the next
 * frame.
 */
package scope;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.ZYFramebuffer;
import com.zy.gpunodeslib.ZYGPUResPacked;
import com.zy.gpunodeslib.ZYImageProcessTool;
import com.zy.gpunodeslib.ZYRecordSurface;

/**
 * 获取产生波过程中framebuffer,用于kernel的示波器处理
 */
public abstract class ScopeProcessor {
    @ColorInt
    public static final int TRANSPARENT = 0;
    /**
     * Starts as HISTOGRAM; setMode and getFrameListener ignore null, so they never set it to null.
     */
    public ImageReaderType mode = ImageReaderType.HISTOGRAM;

    /**
     * Four ints passed as the crop region to the histogram and oscilloscope calls; null is passed
     * through unchanged.
     */
    @Nullable
    @Size(4)
    public int[] rangeRect = null;
    /**
     * Used only by the two histogram modes.
     */
    @Nullable
    @Size(4)
    public int[] colorRect = null;

    /**
     * Added to the vector scope's GPU resource pack only when that pack is first created, so a
     * later setOverlay does not reach a listener that has already drawn a vector frame.
     */
    public Bitmap overlay = null;
    /**
     * Tint passed to the vector scope calls; the default is an ARGB value with partial alpha.
     */
    @ColorInt
    public int overlayColor = 0x6600FF00;

    /**
     * Cached so that every caller shares the same listener and its GPU resources.
     */
    public ZYRecordSurface.RecordFrameBufferListener frameListener;

    public ZYRecordSurface.RecordFrameBufferListener getFrameListener(@Nullable ImageReaderType mode) {
        // Applied on every call, even when the cached listener is returned.
        setMode(mode);
        if (frameListener == null) {
            frameListener = new ZYRecordSurface.RecordFrameBufferListener() {
                public Bitmap histogramBitmap = null;
                public Bitmap rgbHistogramBitmap = null;
                public Bitmap oscilloscopeBitmap = null;
                public Bitmap rgbOscilloscopeBitmap = null;
                // Created lazily by the first vector frame and reused for all later ones, by both
                // processFramebuffer and buildBitmaps.
                public ZYGPUResPacked gpuResources;
                public ZYFramebuffer resultFramebuffer;
                public Bitmap vectorBitmap = null;

                @Override
                public void surfaceDidReceivedFrameBuffer(ZYFramebuffer framebuffer, float timestamp) {
                    processFramebuffer(framebuffer);
                }

                public final void processFramebuffer(ZYFramebuffer framebuffer) {
                    if (framebuffer != null) {
                        // Cleared first, so that when no case matches, nothing from a previous
                        // frame is delivered.
                        resultFramebuffer = null;
                        switch (mode) {
                            case HISTOGRAM:
                                resultFramebuffer = ZYImageProcessTool.framebufferToHistogram(framebuffer, 0, 0, rangeRect, colorRect, false);
                                break;
                            case RGB_HISTOGRAM:
                                // The RGB modes pass 1 << 1 | 1 << 2 as the second argument where
                                // the plain modes pass 0; the frame and crop arguments are the
                                // same.
                                resultFramebuffer = ZYImageProcessTool.framebufferToHistogram(framebuffer, 1 << 1 | 1 << 2, 0, rangeRect, colorRect, false);
                                break;
                            case OSCILLOSCOPE:
                                resultFramebuffer = ZYImageProcessTool.framebufferToParadeScope(framebuffer, 0, 0, rangeRect);
                                break;
                            case RGB_OSCILLOSCOPE:
                                resultFramebuffer = ZYImageProcessTool.framebufferToParadeScope(framebuffer, 1 << 1 | 1 << 2, 0, rangeRect);
                                break;
                            case VECTER_OSCILLOSCOPE:
                                if (gpuResources == null) {
                                    gpuResources = new ZYGPUResPacked();
                                    if (overlay != null) {
                                        gpuResources.addBitmap(overlay);
                                    }
                                }
                                resultFramebuffer = ZYImageProcessTool.framebufferToVectorScope(framebuffer, 0, overlayColor, gpuResources);
                                break;
                            default:
                                break;
                        }
                        // The incoming framebuffer is released right after conversion and before
                        // delivery, so subclasses receive only the converted framebuffer.
                        framebuffer.release();
                        if (resultFramebuffer != null) {
                            onFramebuffer(resultFramebuffer);
                        }
                    }
                }

                // Uses the same dispatch as processFramebuffer but produces Bitmaps and routes
                // each to its own callback instead of onFramebuffer.
                public final void buildBitmaps(ZYFramebuffer framebuffer) {
                    if (framebuffer != null) {
                        // All five are cleared, so only the bitmap for the current mode is
                        // non-null and at most one callback fires per frame.
                        histogramBitmap = null;
                        rgbHistogramBitmap = null;
                        oscilloscopeBitmap = null;
                        rgbOscilloscopeBitmap = null;
                        vectorBitmap = null;
                        switch (mode) {
                            case HISTOGRAM:
                                histogramBitmap = ZYImageProcessTool.framebufferToHistogramBitmap(framebuffer, 0, 0, rangeRect, colorRect);
                                break;
                            case RGB_HISTOGRAM:
                                rgbHistogramBitmap = ZYImageProcessTool.framebufferToHistogramBitmap(framebuffer, 1 << 1 | 1 << 2, 0, rangeRect, colorRect);
                                break;
                            case OSCILLOSCOPE:
                                oscilloscopeBitmap = ZYImageProcessTool.framebufferToOscilloscopeBitmapWithComponentAndColors(framebuffer, 0, 0, rangeRect);
                                break;
                            case RGB_OSCILLOSCOPE:
                                rgbOscilloscopeBitmap = ZYImageProcessTool.framebufferToOscilloscopeBitmapWithComponentAndColors(framebuffer, 1 << 1 | 1 << 2, 0, rangeRect);
                                break;
                            case VECTER_OSCILLOSCOPE:
                                if (gpuResources == null) {
                                    gpuResources = new ZYGPUResPacked();
                                    if (overlay != null) {
                                        gpuResources.addBitmap(overlay);
                                    }
                                }
                                // Unlike the other bitmap calls, this one also receives
                                // overlayColor and the resource pack.
                                vectorBitmap = ZYImageProcessTool.framebufferToVectorOscilloscopeBitmapCorrectWithRes(framebuffer, 0, 0, overlayColor, gpuResources);
                                break;
                            default:
                                break;
                        }
                        framebuffer.release();
                        if (oscilloscopeBitmap != null) {
                            onOscilloscopeBitmap(oscilloscopeBitmap);
                        }
                        if (rgbOscilloscopeBitmap != null) {
                            onRgbOscilloscopeBitmap(rgbOscilloscopeBitmap);
                        }
                        if (vectorBitmap != null) {
                            onVectorScopeBitmap(vectorBitmap);
                        }
                        if (histogramBitmap != null) {
                            onHistogramBitmap(histogramBitmap);
                        }
                        if (rgbHistogramBitmap != null) {
                            onRgbHistogramBitmap(rgbHistogramBitmap);
                        }
                    }
                }
            };
        }
        return frameListener;
    }

    /**
     * 设置波形图要裁剪的区域
     */
    public void setRangeRect(@Nullable @Size(4) int[] rangeRect) {
        this.rangeRect = rangeRect;
    }

    /**
     * 波形叠加图用于半透明渲染
     */
    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
    }

    /**
     * 设置处理模式
     */
    public void setMode(@Nullable ImageReaderType mode) {
        // 这里不直接用mode的，因为有可能不想改变模式，则直接可以传null值
        if (mode != null) {
            this.mode = mode;
        }
    }

    /**
     * 设置直方图图要裁剪的区域
     */
    public void setColorRect(@Nullable @Size(4) int[] colorRect) {
        this.colorRect = colorRect;
    }

    /**
     * 设置波形颜色
     */
    public void setOverlayColor(@ColorInt int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /**
     * Sets the same fields as the setters; mode stays HISTOGRAM until setMode or getFrameListener
     * changes it.
     */
    public ScopeProcessor(@Nullable @Size(4) int[] rangeRect, @Nullable @Size(4) int[] colorRect, @Nullable Bitmap overlay, @ColorInt int overlayColor) {
        this.rangeRect = rangeRect;
        this.colorRect = colorRect;
        this.overlay = overlay;
        this.overlayColor = overlayColor;
    }

    /**
     * Leaves both crop rectangles and the overlay null, and keeps the default overlayColor.
     */
    public ScopeProcessor() {

    }

    public ImageReaderType getMode() {
        return mode;
    }

    /**
     * Called from buildBitmaps when the mode is HISTOGRAM.
     */
    public abstract void onHistogramBitmap(Bitmap bitmap);

    /**
     * Called from buildBitmaps when the mode is RGB_HISTOGRAM.
     */
    public abstract void onRgbHistogramBitmap(Bitmap bitmap);

    /**
     * 处理后的framebuffer数据回调
     */
    public abstract void onFramebuffer(ZYFramebuffer framebuffer);

    /**
     * RGB 模式的示波器，也就是paradeScope
     */
    public abstract void onRgbOscilloscopeBitmap(Bitmap bitmap);

    /**
     * 黑白模式的示波器
     */
    public abstract void onOscilloscopeBitmap(Bitmap bitmap);

    /**
     * 观察矢量数据
     */
    public abstract void onVectorScopeBitmap(Bitmap bitmap);
}
