/*
 * Base for effects that run a named filter inside a native processing environment, which is held
 * as a long handle. ensureEnvironment creates that environment once; a handle of 0 means none
 * exists yet. drawToTexture passes a texture, its size and matrix, a filter name and name/value
 * parameter pairs to ZYImageProcessTool.applyFilter. Subclasses supply the filter name and
 * parameters from processFrame and fill those parameters in setBuffer. The GL calls here need a
 * current GLES context on the calling thread.
 */
package effect;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;
import android.util.Pair;

import app.imaging.ImageParams;
import com.zy.gpunodeslib.ZYImageProcessTool;
import com.zy.gpunodeslib.ZYValue;
import renderengine.AbstractRenderEngine;
import renderengine.RenderEngine;

public abstract class AlgorithmEffect extends AbstractRenderEngine implements RenderEngine {
    public final String tag = "AlgorithmEffect";
    /**
     * Stays 0 until ensureEnvironment stores the native environment; every create and release
     * check tests against 0.
     */
    public long envHandle = 0;
    public long framebufferHandle = 0, filterHandle = 0;

    /**
     * A one-slot array because glGetBooleanv writes into an array; it holds the GL_BLEND state
     * read just before the environment was created.
     */
    public boolean[] blendStatus = new boolean[1];
    /**
     * Holds the GL viewport as x, y, width, height. It is saved before applyFilter and written
     * back afterwards, so the caller's viewport survives the native call.
     */
    public int[] viewport = new int[4];

    public AlgorithmEffect() {
    }

    @Override
    public void release() {
        // Frees the framebuffer, then the filter, then the environment, each only when its handle
        // is nonzero.
        releaseFramebuffer();   //算法环境的frameBuffer释放
        releaseFilter();    //算法滤镜释放（每个滤镜特有）
        releaseEnvironment(); //算法环境释放
    }

    /**
     * 算法环境初始化一次
     */
    public void ensureEnvironment(){
        // Runs only while the handle is 0, so init and every drawToTexture can call it freely.
        // Blending is switched off on the current context after creation.
        if (envHandle == 0){
            /****此处保存blend状态**/
            GLES20.glGetBooleanv(GLES20.GL_BLEND, blendStatus, 0);
            Log.i(tag, "createEnvironmentHandle blendStatus: "+blendStatus[0]);
            envHandle = ZYImageProcessTool.createProcessEnviroment();
            // 创建环境后关闭blend
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Applies the named algorithm filter to the texture and returns the output texture id, or -1.
     */
    public int drawToTexture(int textureId,
                             boolean flipped,
                             int width,
                             int height,
                             float[] matrix,
                             int texTarget,
                             float size,
                             String zyFilterName,
                             Pair<String,ZYValue>... filterValues
    ){
        // Zero width or height passes this check; only negative sizes return -1 without touching
        // GL.
        if (width < 0 || height < 0){
            return -1;
        }
        // When inactive, nothing is drawn and the caller gets -1, the same value a failed filter
        // gives.
        if (active){
            // 保存Viewport
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
            ensureEnvironment();
            // Result layout: index 0 is the output texture id, and indexes 1 and 2 are the output
            // width and height. Those sizes replace this.width/height only when all three entries
            // are present.
            int[] temp = ZYImageProcessTool.applyFilter(envHandle, textureId, flipped, width, height, matrix, texTarget,size, zyFilterName, filterValues);
            if (temp != null && temp.length >= 3){
                this.width = temp[1];
                this.height = temp[2];
            }
            // 还原Viewport
            GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
            //此处强制只能输出单张纹理。
            return temp != null ? temp[0] : -1;
        }
        Log.i(tag, "drawToTexture , openEffect:"+active);
        return -1;
    }

    public void releaseEnvironment(){
        if (envHandle != 0){
            ZYImageProcessTool.releaseProcessEnviroment(envHandle);
        }
    }

    public void releaseFilter(){
        if (filterHandle != 0){
            ZYImageProcessTool.releaseFilter(filterHandle);
        }
    }

    public void releaseFramebuffer(){
        if (framebufferHandle != 0){
            ZYImageProcessTool.releaseFramebuffer(framebufferHandle, true);
        }
    }

    @Override
    public void setActive(boolean enable) {
        this.active = enable;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setBuffer(ImageParams params) {
        this.buffer = params;
    }

    @Override
    public void init(Context context) {
        ensureEnvironment();
    }

}
