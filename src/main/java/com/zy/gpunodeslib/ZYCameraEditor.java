package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera preview through the GPU nodes: the camera draws into getInputSurface(), the editor applies the
 * chosen effect / 3D LUT / scale rect / rotation and draws into the GL view (ZYGLViewImp) and into the record
 * surfaces added to it. With the stand-in renderer the frames pass through unchanged: once a GL view with a
 * ready TextureView is attached, the input surface is that TextureView's own surface; before that it is a
 * surface nobody shows. The effect settings are kept.
 */
public class ZYCameraEditor {
    public final Context context;
    public boolean cameraAutoSwapDimension = true;
    public String _effectName;
    public final Map<String, ZYValue> effectValues = new HashMap<>();
    public final Map<String, Bitmap> effectImages = new HashMap<>();
    public String lut3d;
    public final RectF scaleRect = new RectF(0, 0, 1, 1);
    public int inputRotation;
    public int renderWidth;
    public int renderHeight;
    public boolean paused;
    public final List<ZYRecordSurface> recordSurfaces = new ArrayList<>();
    public final List<Surface> dupTargets = new ArrayList<>();
    ZYGLViewImp glView;
    private Surface inputSurface;
    private SurfaceTexture ownTexture;

    public ZYCameraEditor(Context context) {
        this.context = context;
        ZYCameraEditorUtils.cameraEditor = this;
    }

    public synchronized Surface getInputSurface() {
        if (inputSurface == null || !inputSurface.isValid()) {
            SurfaceTexture texture = glView != null ? glView.availableTexture() : null;
            if (texture == null) {
                if (ownTexture == null) ownTexture = new SurfaceTexture(false);
                texture = ownTexture;
            }
            if (renderWidth > 0 && renderHeight > 0) texture.setDefaultBufferSize(renderWidth, renderHeight);
            inputSurface = new Surface(texture);
        }
        return inputSurface;
    }

    /** Called by the GL view when its TextureView's surface comes or goes: the next input surface uses it. */
    synchronized void onOutputChanged() {
        if (inputSurface != null) inputSurface.release();
        inputSurface = null;
    }

    public void setRenderSize(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }

    public void setCameraEffect(String effectName) {
        _effectName = effectName;
        effectValues.clear();
        effectImages.clear();
    }

    public void setCameraEffectValue(String key, ZYValue value) {
        effectValues.put(key, value);
    }

    public void setCameraEffectInputImage(String key, Bitmap bitmap, boolean extend) {
        effectImages.put(key, bitmap);
    }

    public void setScaleRect(RectF rect) {
        if (rect != null) scaleRect.set(rect);
    }

    public void set3dLut(String lutName) {
        lut3d = lutName;
    }

    public void remove3dLut() {
        lut3d = null;
    }

    public void setInputRotation(int rotation) {
        inputRotation = rotation;
    }

    public void addSourceDupRecordSurface(ZYRecordSurface surface) {
        if (surface != null && !recordSurfaces.contains(surface)) recordSurfaces.add(surface);
    }

    public void removeSourceDupRecordSurface(ZYRecordSurface surface) {
        recordSurfaces.remove(surface);
    }

    public void removeSourceDupTarget(Surface surface) {
        dupTargets.remove(surface);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public synchronized void onDestroy() {
        recordSurfaces.clear();
        dupTargets.clear();
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (ownTexture != null) {
            ownTexture.release();
            ownTexture = null;
        }
        if (ZYCameraEditorUtils.cameraEditor == this) ZYCameraEditorUtils.cameraEditor = null;
    }
}
