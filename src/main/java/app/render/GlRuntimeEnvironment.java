/*
 * Owns one EglCore and, for each RecordClip id, either a window SurfaceRenderer or an
 * OffscreenRenderer built on it, while listing the clips in outputSurfaces. Adding a clip replaces
 * and releases any renderer already held for that id, and removing one releases and unregisters
 * it. pauseSurface makes the clip's renderer current, resumeSurface swaps its buffers and
 * setSurfaceTimestamp sets its presentation time, and all three skip clips with no renderer. Which
 * map is used is decided by isWindowSurface() on every call, so a clip must report the same kind
 * when added and removed.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.Surface;

import app.imaging.RecordClip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.environment.BaseEnvironment;
import app.environment.RenderContextConfig;

import app.egl.EglCore;
import app.egl.OffscreenRenderer;
import app.egl.SurfaceRenderer;

import app.util3.AppLog;

public class GlRuntimeEnvironment extends BaseEnvironment implements RenderContextConfig {

    /**
     * Null after release(), which makes addOutputSurface refuse new clips.
     */
    public EglCore eglCore;

    /**
     * Holds at most one renderer per clip id.
     */
    public Map<String, SurfaceRenderer> windowRenderers = new HashMap<>();

    public Map<String, OffscreenRenderer> offscreenRenderers = new HashMap<>();

    /**
     * Insertion order; adding a clip twice adds two entries, although each renderer map keeps only
     * one per id.
     */
    public List<RecordClip> outputSurfaces = new LinkedList<>();

    /**
     * No shared context is given.
     */
    public GlRuntimeEnvironment() {
        this.eglCore = new EglCore();
    }

    public GlRuntimeEnvironment(EGLContext context) {
        // Shares the given context with flags 0.
        this.eglCore = new EglCore(context, 0);
    }

    public GlRuntimeEnvironment(EGLContext context, int flags) {
        this.eglCore = new EglCore(context, flags);
    }

    @Override
    public void addOutputSurface(RecordClip clip) {
        if (eglCore == null) {
            AppLog.error("GlEngineRuntimeEnvironment addOutputSurfaces, eglCore can not be null.");
            return;
        }
        if (clip.isWindowSurface()) {
            // The old renderer is released before the new one is made, so no id keeps two live
            // surfaces.
            SurfaceRenderer previousRenderer = windowRenderers.remove(clip.getId());
            if (previousRenderer != null) {
                previousRenderer.releaseSurface();
            }
            // A SurfaceTexture uses the constructor without rotation; anything else is cast to
            // Surface and gets the clip's rotation, so other types throw ClassCastException.
            SurfaceRenderer windowRenderer = clip.getSurface() instanceof SurfaceTexture ? new SurfaceRenderer(eglCore, (SurfaceTexture) clip.getSurface()) : new SurfaceRenderer(eglCore, (Surface) clip.getSurface(), clip.getSurfaceRotate());
            windowRenderers.put(clip.getId(), windowRenderer);
        } else {
            OffscreenRenderer previousOffscreen = offscreenRenderers.remove(clip.getId());
            if (previousOffscreen != null) {
                previousOffscreen.releaseOffscreen();
            }
            // The offscreen buffer takes the clip's width and height.
            OffscreenRenderer offscreenRenderer = new OffscreenRenderer(eglCore, clip.getWidth(), clip.getHeight());
            offscreenRenderers.put(clip.getId(), offscreenRenderer);
        }
        outputSurfaces.add(clip);
    }

    @Override
    public void removeOutputSurface(RecordClip clip) {
        if (clip.isWindowSurface()) {
            SurfaceRenderer windowRenderer = windowRenderers.remove(clip.getId());
            if (windowRenderer != null) {
                windowRenderer.releaseSurface();
            }
        } else {
            OffscreenRenderer offscreenRenderer = offscreenRenderers.remove(clip.getId());
            if (offscreenRenderer != null) {
                offscreenRenderer.releaseOffscreen();
            }
        }
        // Removes the first entry equal to the clip.
        outputSurfaces.remove(clip);
    }

    @Override
    public void pauseSurface(RecordClip clip) {
        if (clip.isWindowSurface()) {
            SurfaceRenderer windowRenderer = windowRenderers.get(clip.getId());
            if (windowRenderer != null) {
                // Makes this clip's surface the current drawing target.
                windowRenderer.makeCurrent();
            }
        } else {
            OffscreenRenderer offscreenRenderer = offscreenRenderers.get(clip.getId());
            if (offscreenRenderer != null) {
                offscreenRenderer.makeCurrent();
            }
        }
    }

    @Override
    public void resumeSurface(RecordClip clip) {
        if (clip.isWindowSurface()) {
            SurfaceRenderer windowRenderer = windowRenderers.get(clip.getId());
            if (windowRenderer != null) {
                // Presents what was drawn to the clip's surface.
                windowRenderer.swapBuffers();
            }
        } else {
            OffscreenRenderer offscreenRenderer = offscreenRenderers.get(clip.getId());
            if (offscreenRenderer != null) {
                offscreenRenderer.swapBuffers();
            }
        }
    }

    @Override
    public void setSurfaceTimestamp(RecordClip clip, long timestamp) {
        if (clip.isWindowSurface()) {
            SurfaceRenderer windowRenderer = windowRenderers.get(clip.getId());
            if (windowRenderer != null) {
                // The timestamp is passed on unchanged.
                windowRenderer.setPresentationTime(timestamp);
            }
        } else {
            OffscreenRenderer offscreenRenderer = offscreenRenderers.get(clip.getId());
            if (offscreenRenderer != null) {
                offscreenRenderer.setPresentationTime(timestamp);
            }
        }
    }

    @Override
    public List<RecordClip> getOutputSurfaces() {
        // Returns the live list, so changes made by a caller alter this environment.
        return outputSurfaces;
    }

    @Override
    public void release() {
        // Iterates over a copy because removeOutputSurface modifies outputSurfaces, and
        // LinkedList's fail-fast iterator would throw ConcurrentModificationException.
        List<RecordClip> getClipsList = new ArrayList<>(outputSurfaces);
        for (RecordClip clip : getClipsList) {
            removeOutputSurface(clip);
        }
        // The core is released only after every renderer built on it.
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }
}
