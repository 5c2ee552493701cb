/*
 * Turns received framebuffers into scope output (histograms, parade scopes and a vector scope),
 * chosen by the current reader type. A subclass supplies the callbacks. obtainFrameListener hands
 * out one lazily built RecordFrameBufferListener. For each frame, that listener converts the input
 * with ZYImageProcessTool using the region, secondary region, overlay bitmap and overlay color
 * stored on this object, releases the input, and passes a non-null result to onFramebuffer. The
 * listener reads these fields as each frame arrives, so setters called after it is obtained apply
 * from the next frame; the overlay bitmap is the exception, as noted at the vector case.
 */
package scope;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.dorratec.exfilter.module.ImageReaderType;
import com.zy.gpunodeslib.ZYFramebuffer;
import com.zy.gpunodeslib.ZYGPUResPacked;
import com.zy.gpunodeslib.ZYImageProcessTool;
import com.zy.gpunodeslib.ZYRecordSurface.RecordFrameBufferListener;

public abstract class ScopeRenderer {
    @ColorInt
    private static final int transparentColor = Color.TRANSPARENT;

    /**
     * Defaults to HISTOGRAM; setReaderType and obtainFrameListener replace it only with a non-null
     * type.
     */
    private ImageReaderType readerType = ImageReaderType.HISTOGRAM;
    /**
     * Optional four-int region forwarded to the histogram and parade conversions; null is passed
     * through unchanged.
     */
    @Nullable
    @Size(4)
    private int[] region = null;
    /**
     * Second optional four-int region, forwarded only by the two histogram cases.
     */
    @Nullable
    @Size(4)
    private int[] secondaryRegion = null;
    /**
     * Added to the packed GPU resources only when the first vector frame creates them; a null
     * bitmap leaves them empty.
     */
    private Bitmap overlayBitmap = null;
    /**
     * Passed as the color argument of both vector-scope conversions.
     */
    @ColorInt
    private int overlayColor = 0x6600FF00;

    /**
     * Created once by obtainFrameListener and then returned on every call, so all callers share
     * one listener and its cached resources.
     */
    private RecordFrameBufferListener frameListener;

    /**
     * The bitmap callbacks are called from the listener's computeBitmaps, one for each reader
     * type.
     */
    public abstract void onHistogramBitmap(Bitmap bitmap);

    public abstract void onRgbHistogramBitmap(Bitmap bitmap);

    public abstract void onOscilloscopeBitmap(Bitmap bitmap);

    public abstract void onRgbOscilloscopeBitmap(Bitmap bitmap);

    public abstract void onVectorBitmap(Bitmap bitmap);

    /**
     * Receives each converted framebuffer; the input framebuffer has already been released by
     * then.
     */
    public abstract void onFramebuffer(ZYFramebuffer resFramebuffer);

    public ImageReaderType getReaderType() {
        return readerType;
    }

    public void setRegion(@Nullable @Size(4) int[] region) {
        this.region = region;
    }

    public void setSecondaryRegion(@Nullable @Size(4) int[] secondaryRegion) {
        this.secondaryRegion = secondaryRegion;
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
    }

    public void setOverlayColor(@ColorInt int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /**
     * @param type 如果不设置，默认生成HISTOGRAM
     */
    public void setReaderType(@Nullable ImageReaderType type) {
        // A null type is ignored, so the previous type stays in effect.
        if (type != null) {
            readerType = type;
        }
    }

    public ScopeRenderer() {

    }

    /**
     * Sets the regions and overlay settings in one step; the reader type still starts as
     * HISTOGRAM.
     */
    public ScopeRenderer(@Nullable @Size(4) int[] region, @Nullable @Size(4) int[] secondaryRegion,
                         Bitmap overlayBitmap, @ColorInt int overlayColor) {
        this.region = region;
        this.secondaryRegion = secondaryRegion;
        this.overlayBitmap = overlayBitmap;
        this.overlayColor = overlayColor;
    }

    /**
     * generate frame listener
     */
    public RecordFrameBufferListener obtainFrameListener(@Nullable ImageReaderType type) {
        // Applied on every call, even when the cached listener is returned, so calling again with
        // a new type changes what later frames produce.
        setReaderType(type);
        // Built only on the first call; later calls skip this block.
        if (frameListener == null) {
            frameListener = new RecordFrameBufferListener() {
                // Per-listener results; resPacked survives across frames, so the overlay bitmap is
                // packed only once.
                Bitmap histogramBitmap = null;
                Bitmap rgbHistogramBitmap = null;
                Bitmap oscilloscopeBitmap = null;
                Bitmap rgbOscilloscopeBitmap = null;
                Bitmap vectorBitmap = null;
                ZYFramebuffer resultFramebuffer;
                ZYGPUResPacked resPacked;

                @Override
                public void surfaceDidReceivedFrameBuffer(ZYFramebuffer framebuffer, float presentationTimeUs) {
                    // Each frame goes through the framebuffer path only; presentationTimeUs is not
                    // used.
                    computeFramebuffer(framebuffer);
                }

                private void computeFramebuffer(ZYFramebuffer framebuffer) {
                    if (framebuffer != null) {
                        // Cleared first, so a type matching no case, or a conversion returning
                        // null, produces no callback for this frame.
                        resultFramebuffer = null;
                        switch (readerType) {
                            case HISTOGRAM:
                                // HISTOGRAM and RGB_HISTOGRAM differ only in the second argument,
                                // 0 versus 6; the two parade cases use the same pairing.
                                resultFramebuffer = ZYImageProcessTool.framebufferToHistogram(framebuffer, 0, 0,
                                        region, secondaryRegion, false);
                                break;
                            case RGB_HISTOGRAM:
                                resultFramebuffer = ZYImageProcessTool.framebufferToHistogram(framebuffer, 6, 0,
                                        region, secondaryRegion, false);
                                break;
                            case OSCILLOSCOPE:
                                resultFramebuffer = ZYImageProcessTool.framebufferToParadeScope(framebuffer, 0, 0, region);
                                break;
                            case RGB_OSCILLOSCOPE:
                                resultFramebuffer = ZYImageProcessTool.framebufferToParadeScope(framebuffer, 6, 0, region);
                                break;
                            case VECTER_OSCILLOSCOPE:
                                // Created on the first vector frame only; setting a different
                                // overlay bitmap later does not reach it.
                                if(resPacked == null){
                                    resPacked = new ZYGPUResPacked();
                                    if(overlayBitmap != null){
                                        resPacked.addBitmap(overlayBitmap);
                                    }
                                }
                                resultFramebuffer = ZYImageProcessTool.framebufferToVectorScope(framebuffer, 0,
                                        overlayColor, resPacked);
                                break;
                        }
                        // The input is released after conversion for every type, so the callback
                        // must not rely on it.
                        framebuffer.release();
                        if (resultFramebuffer != null) {
                            onFramebuffer(resultFramebuffer);
                        }
                    }
                }

                // Same dispatch as computeFramebuffer, but reads results back as bitmaps; after
                // the switch at most one of the five bitmaps is non-null, and only its callback
                // fires.
                private void computeBitmaps(ZYFramebuffer framebuffer) {
                    if (framebuffer != null) {
                        histogramBitmap = null;
                        rgbHistogramBitmap = null;
                        oscilloscopeBitmap = null;
                        rgbOscilloscopeBitmap = null;
                        vectorBitmap = null;
                        switch (readerType) {
                            case HISTOGRAM:
                                histogramBitmap = ZYImageProcessTool
                                        .framebufferToHistogramBitmap(framebuffer, 0, 0, region, secondaryRegion);
                                break;
                            case RGB_HISTOGRAM:
                                rgbHistogramBitmap = ZYImageProcessTool
                                        .framebufferToHistogramBitmap(framebuffer, 6, 0, region, secondaryRegion);
                                break;
                            case OSCILLOSCOPE:
                                oscilloscopeBitmap = ZYImageProcessTool
                                        .framebufferToOscilloscopeBitmapWithComponentAndColors(framebuffer, 0, 0, region);
                                break;
                            case RGB_OSCILLOSCOPE:
                                rgbOscilloscopeBitmap = ZYImageProcessTool
                                        .framebufferToOscilloscopeBitmapWithComponentAndColors(framebuffer, 6, 0, region);
                                break;
                            case VECTER_OSCILLOSCOPE:
                                if(resPacked == null){
                                    resPacked = new ZYGPUResPacked();
                                    if(overlayBitmap != null){
                                        resPacked.addBitmap(overlayBitmap);
                                    }
                                }
                                vectorBitmap = ZYImageProcessTool.
                                        framebufferToVectorOscilloscopeBitmapCorrectWithRes(framebuffer, 0f,
                                                0, overlayColor, resPacked);
                                break;
                        }
                        // Released before the callbacks run, as in the framebuffer path.
                        framebuffer.release();
                        if (oscilloscopeBitmap != null) {
                            ScopeRenderer.this.onOscilloscopeBitmap(oscilloscopeBitmap);
                        }
                        if (rgbOscilloscopeBitmap != null) {
                            ScopeRenderer.this.onRgbOscilloscopeBitmap(rgbOscilloscopeBitmap);
                        }
                        if (vectorBitmap != null) {
                            ScopeRenderer.this.onVectorBitmap(vectorBitmap);
                        }
                        if (histogramBitmap != null) {
                            ScopeRenderer.this.onHistogramBitmap(histogramBitmap);
                        }
                        if (rgbHistogramBitmap != null) {
                            ScopeRenderer.this.onRgbHistogramBitmap(rgbHistogramBitmap);
                        }
                    }
                }
            };
        }
        return frameListener;
    }
}
