/*
 * Contract for a recording render host. initRecord binds a RecordState to an EGL context, an
 * IRenderEngine and a RenderContextConfig, and appendFrame feeds timestamped FrameBuffers with a
 * FrameListener. The other methods look up, attach, detach and release records, change filters and
 * camera settings, or start, reset and shut down the host.
 */
package app.record;

import android.opengl.EGLContext;

import app.media.EffectConfig;
import app.render.RenderContextConfig;
import app.video.FrameBuffer;
import app.video.FrameListener;

import com.dorratec.renderengine.business.display.CameraType;
import com.dorratec.renderengine.engine.IRenderEngine;

public interface RenderEngineHost {
    void initRecord(int i, RecordState recordState, EGLContext eGLContext, IRenderEngine iRenderEngine, RenderContextConfig renderContextConfig);

    void setPreviewParams(int i, boolean z, int i2, int i3, int i4, int i5, int i6, int i7, float[] fArr, float[] fArr2);

    void appendFrame(long j, FrameBuffer frameBuffer, FrameListener frameListener, boolean z);

    RecordState findRecord(String str);

    void attachRecord(RecordState recordState);

    void detachRecord(RecordState recordState);

    void releaseRecord(RecordState recordState);

    void setFilter(int i, EffectConfig effectConfig);

    void setCameraConfig(CameraType cameraType, int i);

    void reset();

    void shutdown();

    void start();
}
