/*
 * Base class for effects rendered through ZYImageProcessTool. A native processing environment is
 * created lazily, from init or on the first draw, and subclasses call drawToTexture with a filter
 * key and named parameters. drawToTexture saves the GL viewport, runs the filter, records the
 * output size and restores the viewport, so callers get back the viewport they had. release frees
 * the framebuffer, the filter and then the environment; the environment handle is reset to 0 so a
 * later draw recreates it.
 */
package effects;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;
import android.util.Pair;

import com.zy.gpunodeslib.ZYImageProcessTool;
import com.zy.gpunodeslib.ZYValue;

import config.Transform;
import render.engine.AbstractRenderer;
import render.engine.Renderer;

public abstract class GpuEffect extends AbstractRenderer implements Renderer {
    public final String name = "AlgorithmEffect";
    /**
     * A one-element array that glGetBooleanv fills with the GL_BLEND state seen just before the
     * environment is created.
     */
    public boolean[] blendStatus = new boolean[1];
    public long environmentHandle = 0;
    public long framebufferHandle = 0;
    public long filterHandle = 0;
    public int[] viewport = new int[4];

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public void release() {
        releaseFramebuffer();
        releaseFilter();
        releaseEnvironment();
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public boolean isReady() {
        return true;
    }

    public void init(Context context) {
        createEnvironment();
    }

    /**
     * Runs only while environmentHandle is 0, so calls from init and from each draw create the
     * environment once. Blending is switched off after creation.
     */
    public void createEnvironment() {
        if (this.environmentHandle == 0) {
            GLES20.glGetBooleanv(GLES20.GL_BLEND, this.blendStatus, 0);
            Log.i(this.name, "createEnvironmentHandle blendStatus: " + this.blendStatus[0]);
            this.environmentHandle = ZYImageProcessTool.createProcessEnviroment();
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Returns the filter's output texture id. It returns -1 for a negative width or height, for a
     * disabled effect, or when applyFilter returns null.
     */
    public int drawToTexture(int textureId, boolean fromCamera, int width, int height, float[] matrix, int mode, float textureAspect, String key, Pair<String, ZYValue>... params) {
        int mTexture = -1;
        if (width >= 0 && height >= 0) {
            if (!this.enabled) {
                Log.i(this.name, "drawToTexture , openEffect:" + this.enabled);
                return -1;
            }
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, this.viewport, 0);
            createEnvironment();
            int[] applyFilter = ZYImageProcessTool.applyFilter(this.environmentHandle, textureId, fromCamera, width, height, matrix, mode, textureAspect, key, params);
            // The result layout is [texture, width, height]; the size is stored only when all
            // three entries are present.
            if (applyFilter != null && applyFilter.length >= 3) {
                this.width = applyFilter[1];
                this.height = applyFilter[2];
            }
            int[] savedViewport = this.viewport;
            GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
            if (applyFilter != null) {
                mTexture = applyFilter[0];
            }
        }
        return mTexture;
    }

    public void releaseEnvironment() {
        long handle = this.environmentHandle;
        if (handle != 0) {
            ZYImageProcessTool.releaseProcessEnviroment(handle);
            this.environmentHandle = 0;
        }
    }

    public void releaseFilter() {
        long handle = this.filterHandle;
        if (handle != 0) {
            ZYImageProcessTool.releaseFilter(handle);
        }
    }

    public void releaseFramebuffer() {
        long handle = this.framebufferHandle;
        if (handle != 0) {
            ZYImageProcessTool.releaseFramebuffer(handle, true);
        }
    }
}
