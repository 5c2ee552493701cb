/*
 * Keeps one renderer per render item on a shared GL context. Surface items get a SurfaceRenderer
 * and the rest a TextureRenderer, each stored by item id in its own map, while renderList keeps
 * the items in insertion order. Start, pause, seek and removal look the renderer up by id, so an
 * unknown id does nothing. After release the context is gone and addSource ignores new items.
 */
package renderer;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.Surface;

import gl.GlContext;
import gl.SurfaceRenderer;
import gl.TextureRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RenderManager {
    public GlContext glContext;
    public Map<String, SurfaceRenderer> surfaceRenderers = new HashMap<>();
    public Map<String, TextureRenderer> textureRenderers = new HashMap<>();
    public List<WindowSurface> renderList = new LinkedList<>();

    public RenderManager(EGLContext context) {
        glContext=new GlContext(context, 0);
    }
    public RenderManager() {
        glContext=new GlContext();
    }

    public void addSource(WindowSurface item) {
        if (glContext==null)return;
        if (item.isSurface()) {
            SurfaceRenderer renderer;
            // A SurfaceTexture target is passed as is; any other surface object is cast to Surface
            // and passed with its surface parameters.
            if (item.getSurface() instanceof SurfaceTexture) {
                renderer =new SurfaceRenderer(glContext,(SurfaceTexture)item.getSurface());
            } else {
                renderer = new SurfaceRenderer(glContext,(Surface)item.getSurface(),item.getSurfaceParams());
            }
            surfaceRenderers.put(item.getId(), renderer);
        } else {
            TextureRenderer renderer = new
                    TextureRenderer(glContext, item.getTexture(),item.getTextureParams());
            textureRenderers.put(item.getId(), renderer);
        }
        renderList.add(item);
    }

    public List<WindowSurface> getSources() {
        return renderList;
    }

    public void pauseSource(WindowSurface item) {
        // The item must report the same isSurface value as when it was added, or the lookup uses
        // the other map and finds nothing.
        if (item.isSurface()) {
            SurfaceRenderer sr = surfaceRenderers.get(item.getId());
            if (sr != null) {
                sr.pause();
            }
        } else {
            TextureRenderer tr = textureRenderers.get(item.getId());
            if (tr != null) {
                tr.pause();
            }
        }
    }

    public void release() {
        // Iterates over a copy because removeSource removes from renderList, which would break
        // iteration over the list itself.
        List<WindowSurface> temp = new ArrayList<>(renderList);
        for (WindowSurface source : temp) {
            removeSource(source);
        }
        // Renderers are released before the GL context they were created on.
        if (glContext != null) {
            glContext.release();
            glContext = null;
        }
    }

    public void removeSource(WindowSurface item) {
        if (item.isSurface()) {
            SurfaceRenderer sr = surfaceRenderers.remove(item.getId());
            if (sr != null) {
                sr.release();
            }
        } else {
            TextureRenderer tr = textureRenderers.remove(item.getId());
            if (tr != null) {
                tr.release();
            }
        }
        // Drops the first list element equal to item, even when no renderer was found.
        renderList.remove(item);
    }

    public void seekSource(WindowSurface item, long seekToUs) {
        if (item.isSurface()) {
            SurfaceRenderer sr = surfaceRenderers.get(item.getId());
            if (sr != null) {
                sr.seekTo(seekToUs);
            }
        } else {
            TextureRenderer tr = textureRenderers.get(item.getId());
            if (tr != null) {
                tr.seekTo(seekToUs);
            }
        }
    }

    public void startSource(WindowSurface item) {
        if (item.isSurface()) {
            SurfaceRenderer sr = surfaceRenderers.get(item.getId());
            if (sr != null) {
                sr.start();
            }
        } else {
            TextureRenderer tr = textureRenderers.get(item.getId());
            if (tr != null) {
                tr.start();
            }
        }
    }
}
