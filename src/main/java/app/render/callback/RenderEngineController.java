/*
 * Contract for a controller that feeds camera frames into a render engine and tracks RenderSession
 * objects. initialize binds a camera index, a session, an EGL context, the engine and a task
 * listener. configure sets encoding size, rate, orientation, mirroring and the two transform
 * matrices. onFrameAvailable delivers each frame's pts together with the GL drawing helpers.
 * Sessions are attached, looked up by request id, detached or removed.
 */
package app.render.callback;

import android.opengl.EGLContext;

import com.dorratec.renderengine.business.display.CameraType;
import com.dorratec.renderengine.engine.IRenderEngine;

import gl.OesProgram;
import gl.PrimaryDrawer;
import listeners2.TaskListener;
import app.media.MediaBase;

public interface RenderEngineController {

    void reset();

    void release();

    void setEffect(int cameraIndex, MediaBase config);

    void start();

    void setAudioEnabled(boolean isAudioAAC);

    void setMuted(boolean flag);

    void initialize(int cameraIndex, RenderSession session, EGLContext eglContext,
                                IRenderEngine renderEngine, TaskListener listener);

    void onFrameAvailable(long pts, PrimaryDrawer primaryDrawer, OesProgram oesProgram, boolean hasGlInit);

    void switchCamera(CameraType cameraType, int cameraIndex);

    void configure(int cameraIndex, boolean isAudioAAC,
                                   int mirror, int fps, int bpsMbps, int encodeWidth, int encodeHeight,
                                   int orientation, float[] stMatrix, float[] frameBufMatrix);

    /**
     * @param session 渲染会话信息
     */
    void attachSession(RenderSession session);

    RenderSession findSession(String requestId);

    void removeSession(RenderSession session);

    /**
     * 解绑指定的 session
     *
     * @param session 渲染会话信息
     */
    void detachSession(RenderSession session);
}
