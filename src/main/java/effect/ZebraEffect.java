/*
 * Runs the native "Zebra" filter with a threshold and a stripe pattern image loaded from assets
 * into a ZYFramebuffer. zebra_type chooses the pattern: 1 is sparse, 2 is default and anything
 * else is dense. The pattern is loaded lazily on the frame path and kept until the type changes or
 * release runs. init must run first, since loading reads assets through the stored context.
 */
package effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYFramebuffer;
import com.zy.gpunodeslib.ZYValue;
import renderengine.RenderEngine;

import java.io.InputStream;

/**
 * 斑马线
 */
public class ZebraEffect extends AlgorithmEffect implements RenderEngine {
    public final String tag2 = "ZebraEffect";
    public Context context;
    public float threshold = 0.5f, quadDimension = 1.0f;
    /**
     * The type whose pattern is in use. It starts at 0, which selects the dense pattern.
     */
    public int lastType = 0;
    public int zebraType = 0;
    public final String sparsePath = "algorithm/red_sparse.png";
    public final String defaultPath = "algorithm/red_default.png";
    public final String densePath = "algorithm/red_dense.png";

    /**
     * Holds the decoded pattern; null means not loaded yet or released, and loadPattern creates it
     * only in that case.
     */
    public ZYFramebuffer patternBuffer;

    public ZebraEffect() {

    }

    @Override
    public void release() {
        // Frees the pattern first, then the AlgorithmEffect handles.
        releasePattern();
        super.release();
    }

    @Override
    public int processFrame(int textureId, boolean flipped, int width, int height, float[] matrix, int texTarget, float size) {
        // A zebraType of 0 never replaces lastType, so going from 2 to 0 keeps the default
        // pattern. A change to a new nonzero type drops the old buffer so the next load picks the
        // new file.
        if (zebraType != lastType && zebraType != 0){
            releasePattern();
            lastType = zebraType;
        }
        String target;
        if (lastType == 1) target = sparsePath;
        else if (lastType == 2) target = defaultPath;
        else target = densePath;
        // Called every frame, but it reads the asset only when patternBuffer is null, so later
        // frames of the same type do no I/O.
        loadPattern(target);
        // If loading failed, the input texture id is returned unchanged rather than -1, so the
        // frame passes through without stripes.
        if (patternBuffer == null) return textureId;

        return drawToTexture(textureId, flipped, width, height, matrix, texTarget, size, "Zebra",
                new Pair<String, ZYValue>("thresholds", ZYValue.valueWithFloat(threshold)),
                new Pair<String, ZYValue>("inputImageTexture2", ZYValue.valueWithNativeObject(patternBuffer.getNativeFramebuffer()))
        );
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
        Object value = params.getValue("thresholds");
        if (value != null){
            threshold = (float)value;
        }
        value = params.getValue("quadDimension");
        if (value != null){
            quadDimension = (float)value;
        }
        value = params.getValue("zebra_type");
        if (value != null){
            // Must be an Integer; like the Float keys above, a missing entry keeps the current
            // value.
            zebraType = (int)value;
        }
    }

    @Override
    public void init(Context context) {
        ensureEnvironment();
        // Keeps the application context rather than the passed one; loadPattern opens assets
        // through it.
        this.context = context.getApplicationContext();
    }

    public final void releasePattern(){
        if (patternBuffer != null){
            patternBuffer.release();
            patternBuffer = null;
        }
    }

    public final void loadPattern(String assetsPath){
        InputStream is = null;
        try {
            if (patternBuffer == null){
                is = context.getAssets().open(assetsPath);
                Bitmap bm = BitmapFactory.decodeStream(is);
                // The decoded bitmap becomes a native framebuffer handle wrapped by ZYFramebuffer,
                // which processFrame passes to the filter as inputImageTexture2.
                long cfb = ZYFramebuffer.nativeCreateFramebufferWithBitmapExtend(bm, true);
                patternBuffer = new ZYFramebuffer(cfb);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed. If one is thrown before the assignment,
            // patternBuffer stays null and processFrame returns the input texture.
            Log.e(tag2, "loadZebraBuffer exception :"+e.toString());
        } finally {
            // The stream is closed whether or not loading succeeded; a failure to close is
            // ignored.
            if (is != null){
                try {
                    is.close();
                } catch (Exception e){
                }
            }
        }
    }

    @Override
    public String getName() {
        return "ZebraEffect (斑马线)";
    }

    @Override
    public int getTextureId() {
        return 116;
    }
}
