/*
 * Builds the viewport (field of view) choices for a sport camera, based on capture mode. For
 * video, the choices come from the current frame rate, or for mode index 7 from the camera version
 * and resolution, all read from the ParamManager singleton. getItemNames rebuilds only the video
 * list on each read, so a changed frame rate or resolution is picked up then.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import params.ParamManager;
import app.capture.mode.SpcMode;

import java.util.List;

public class ViewportParam extends SportParam {

    public ViewportParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public List<String> getItemNames() {
        if (spcMode.getCaptureMode() == 0) { // only video mode need to filter
            // Rebuilding here picks up frame rate or resolution changes; photo and multishot lists
            // stay as the last initItems call left them.
            initItems();
            filterBySupportModes();
        }
        return super.getItemNames();
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context,R.string.spc_param_viewport);
    }

    @Override
    public void initItems() {
        items.clear();
        // Capture modes other than 0, 1 or 2 leave items empty after the clear.
        switch (spcMode.getCaptureMode()) {
            case 0: // video
                // Index 7 ignores the frame rate map and chooses by camera version and resolution
                // instead.
                if (spcMode.getIndex() == 7) {
                    addVideoViewports();
                } else {
                    ParamSubItem fps = ParamManager.Holder.getInstance().getFps();
                    // The viewports for each frame rate come from a map held by ParamManager; a
                    // rate with no entry returns null.
                    List<ParamSubItem> fpsRelatedViewport = ParamManager.Holder.INSTANCE.getFpsRelatedViewportMap().get(fps);
                    if (fpsRelatedViewport != null) {
                        // addAll puts the map's elements into items, so a later items.clear() does
                        // not empty the map's list.
                        items.addAll(fpsRelatedViewport);
                    } else { // fallback
                        // With no entry for the current rate, the list holds only the wide video
                        // viewport.
                        items.add(ParamSubItem.VIEWPORT_WILD_VIDEO);
                    }
                }
                break;
            case 1: // photo
                items.add(ParamSubItem.VIEWPORT_WILD_PHOTO);
                items.add(ParamSubItem.VIEWPORT_MEDIUM_PHOTO);
                items.add(ParamSubItem.VIEWPORT_NARROW_PHOTO);
                items.add(ParamSubItem.VIEWPORT_LINEAR_PHOTO);
                break;
            case 2: // multi photo
                items.add(ParamSubItem.VIEWPORT_WILD_MULTISHOT);
                items.add(ParamSubItem.VIEWPORT_MEDIUM_MULTISHOT);
                items.add(ParamSubItem.VIEWPORT_NARROW_MULTISHOT);
                items.add(ParamSubItem.VIEWPORT_LINEAR_MULTISHOT);
                break;
        }
    }

    public final void addVideoViewports() {
        boolean isGopro5 = ParamManager.Holder.getInstance().getGoproVersion() == GoproVersion.GOPRO_5;
        // Only a GoPro 5 at RES_1080 gets the five video viewports, superview first. Any other
        // resolution, or any other camera, gets only the wide one.
        if (isGopro5) {
            ParamSubItem resolution = ParamManager.Holder.INSTANCE.getResolution();
            if (resolution == ParamSubItem.RES_1080) {
                items.add(ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO);
                items.add(ParamSubItem.VIEWPORT_WILD_VIDEO);
                items.add(ParamSubItem.VIEWPORT_MEDIUM_VIDEO);
                items.add(ParamSubItem.VIEWPORT_LINEAR_VIDEO);
                items.add(ParamSubItem.VIEWPORT_NARROW_VIDEO);
            } else {
                items.add(ParamSubItem.VIEWPORT_WILD_VIDEO);
            }
        } else {
            items.add(ParamSubItem.VIEWPORT_WILD_VIDEO);
        }
    }

    public ViewportParam(SpcMode mode, int ignored) {
        super(mode);
    }
}
