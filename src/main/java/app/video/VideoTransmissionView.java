/*
 * Builds a video transmission controller around a new CameraSelectorView made from the parent's
 * context, then attaches the controller's view to that parent during construction. The shorter
 * constructors pass null for the scale, the filter manager or both. Two static factories return
 * fresh CameraSelectorView and VtManager instances for code that creates these pieces separately.
 */
package app.video;

import android.content.Context;
import android.view.ViewGroup;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.videotransmission.VideoTransmissionController;
import com.dorratec.videotransmission.VideoTransmissionScale;

import base.BaseSelectorView;
import render.SelectorView;
import vt.VtController;
import app.camera.widget.CameraSelectorView;
import app.camera.widget.VtManager;

public class VideoTransmissionView extends VideoTransmissionController<SelectorView> {
    public VideoTransmissionView(ViewGroup parent, VideoTransmissionScale scale, FilterManager filterManager) {
        super(new CameraSelectorView(parent.getContext()), scale, filterManager);
        // This can only run after super() returns; view is the field inherited from
        // VideoTransmissionController, added to the same parent whose context built the selector
        // view.
        parent.addView(view);
    }

    public VideoTransmissionView(ViewGroup parent, VideoTransmissionScale scale) {
        this(parent, scale, null);
    }

    public VideoTransmissionView(ViewGroup parent, FilterManager filterManager) {
        this(parent, null, filterManager);
    }

    public VideoTransmissionView(ViewGroup parent) {
        this(parent, null, null);
    }

    public static BaseSelectorView<SelectorView> createRenderer(Context context) {
        return new CameraSelectorView(context);
    }

    public static VtController<SelectorView> createPresenterFactory() {
        return new VtManager();
    }

}
