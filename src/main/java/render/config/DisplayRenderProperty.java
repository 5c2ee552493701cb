/*
 * Wraps a DisplayRender and manages one preview output on it: bindSurface swaps in a new
 * RecordClip for a given Surface sized from the preview size, and clearSurface removes it. Both do
 * nothing when no render is held.
 */
package render.config;

import android.util.Size;
import android.view.Surface;

import app.imaging.RecordClip;
import com.dorratec.renderengine.business.display.DisplayRender;
import media2.BaseParameter;
import app.record.RenderCallback;

public class DisplayRenderProperty extends BaseParameter<DisplayRender> {
    public RecordClip renderSurface = null;

    public DisplayRenderProperty(DisplayRender displayRender) {
        super(displayRender);
    }

    public void bindSurface(Surface surface,  int orientation, Size previewSize, RenderCallback previewCallback) {
        if (this.mT == null) return;
        // Removing the previous clip first keeps at most one clip from this property registered on
        // the render.
        if (renderSurface != null) this.mT.removeSurface(renderSurface);
        renderSurface = new RecordClip(surface, false, null);
        renderSurface.setWidth(previewSize.getWidth());
        renderSurface.setHeight(previewSize.getHeight());
        this.mT.setRenderCallback(renderSurface, previewCallback);
        this.mT.addSurface(renderSurface);
    }

    public void clearSurface() {
        if (this.mT == null) return;
        this.mT.removeSurface(renderSurface);
    }
}
