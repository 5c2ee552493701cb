/*
 * Keeps one GL context and, for each RenderItem key, one renderer that draws either to a surface
 * output (a SurfaceTexture or a Surface) or into a buffer target. Surface and buffer renderers
 * live in separate maps, so a surface item and a buffer item may share a key. add builds and
 * registers the renderer; start, pause, seekTo and remove find it again by the item's output kind
 * and key. release removes every item before releasing the context, and after that add does
 * nothing because glContext is null.
 */
package render;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.Surface;

import gl.BufferRenderer;
import gl.GlContext;
import gl.SurfaceRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RenderManager {
    public GlContext glContext;
    public Map<String, SurfaceRenderer> surfaceRenderers = new HashMap<>();
    public Map<String, BufferRenderer> bufferRenderers = new HashMap<>();
    public List<RenderItem> items = new LinkedList<>();

    public RenderManager() {
        glContext = new GlContext();
    }

    public RenderManager(EGLContext eglContext) {
        glContext = new GlContext(eglContext, 0);
    }

    /**
     * Returns without effect once release has run; an output that is not a SurfaceTexture is cast
     * to Surface, so any other type fails with ClassCastException.
     */
    public void add(RenderItem item) {
        if (glContext == null) {
            return;
        }
        if (item.isSurfaceOutput()) {
            SurfaceRenderer renderer;
            if (item.getOutput() instanceof SurfaceTexture) {
                renderer = new SurfaceRenderer(glContext, (SurfaceTexture) item.getOutput());
            } else {
                renderer = new SurfaceRenderer(glContext, (Surface) item.getOutput(), item.getSurfaceOption());
            }
            // A repeated key replaces the earlier renderer in the map and releases it; the earlier
            // item is dropped from items, so removing it later leaves the new renderer alone.
            SurfaceRenderer previous = surfaceRenderers.put(item.getKey(), renderer);
            if (previous != null) {
                previous.release();
            }
        } else {
            BufferRenderer renderer = new BufferRenderer(glContext, item.getBufferTarget(), item.getBufferOption());
            BufferRenderer previous = bufferRenderers.put(item.getKey(), renderer);
            if (previous != null) {
                previous.release();
            }
        }
        // Matching needs both the same output kind and the same key, so a surface item "a" and a
        // buffer item "a" both stay in the list.
        items.removeIf(old -> old.isSurfaceOutput() == item.isSurfaceOutput() && Objects.equals(old.getKey(), item.getKey()));
        items.add(item);
    }

    /**
     * Returns the live list rather than a copy; changing it directly leaves the renderer maps out
     * of step.
     */
    public List<RenderItem> getItems() {
        return items;
    }

    /**
     * An item with no registered renderer is ignored, as in start and seekTo.
     */
    public void pause(RenderItem item) {
        if (item.isSurfaceOutput()) {
            SurfaceRenderer renderer = surfaceRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.pause();
            }
        } else {
            BufferRenderer renderer = bufferRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.pause();
            }
        }
    }

    public void release() {
        // Iterates over a copy because remove deletes from items, and deleting from the list being
        // looped over would throw ConcurrentModificationException.
        for (RenderItem item : new ArrayList<>(items)) {
            remove(item);
        }

        if (glContext != null) {
            glContext.release();
            glContext = null;
        }
    }

    public void remove(RenderItem item) {
        // Matching uses RenderItem equality; an item that is not tracked leaves both maps
        // untouched.
        if (!items.remove(item)) {
            return;
        }
        if (item.isSurfaceOutput()) {
            SurfaceRenderer renderer = surfaceRenderers.remove(item.getKey());
            if (renderer != null) {
                renderer.release();
            }
        } else {
            BufferRenderer renderer = bufferRenderers.remove(item.getKey());
            if (renderer != null) {
                renderer.release();
            }
        }
    }

    /**
     * pos is passed on unchanged, in whatever unit the renderer expects.
     */
    public void seekTo(RenderItem item, long pos) {
        if (item.isSurfaceOutput()) {
            SurfaceRenderer renderer = surfaceRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.seekTo(pos);
            }
        } else {
            BufferRenderer renderer = bufferRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.seekTo(pos);
            }
        }
    }

    public void start(RenderItem item) {
        if (item.isSurfaceOutput()) {
            SurfaceRenderer renderer = surfaceRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.start();
            }
        } else {
            BufferRenderer renderer = bufferRenderers.get(item.getKey());
            if (renderer != null) {
                renderer.start();
            }
        }
    }
}
