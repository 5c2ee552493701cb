/*
 * Stores a render view's video size, sample aspect ratio, rotation and aspect mode, and works out
 * the size that view should measure to. The view is held through a weak reference, so the helper
 * does not keep it alive. Callers set the video properties, call measure with the layout's measure
 * specs, then read the measured width and height.
 */
package app.player;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class MeasureHelper {

    public WeakReference<View> viewRef;
    public int videoWidth;
    public int videoHeight;
    public int sarNum;
    public int sarDen;
    public int videoRotation;
    public int measuredWidth;
    public int measuredHeight;
    public int aspectMode = RenderView.ASPECT_FIT_PARENT;

    public MeasureHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Uses the video size when it is known, otherwise the default size for the measure specs.
     */
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = videoWidth;
        int height = videoHeight;
        // Example: a 1280x720 video gives 1280x720 whatever the specs say. While the size is
        // unknown (0x0), each side falls back to View.getDefaultSize, which returns the spec's
        // size for AT_MOST or EXACTLY and 0 for UNSPECIFIED.
        if (height <= 0 || width <= 0) {
            width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    @Nullable
    public View getView() {
        // Returns null both when no reference exists and once the view has been garbage collected.
        if (viewRef == null)
            return null;
        return viewRef.get();
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        sarNum = videoSarNum;
        sarDen = videoSarDen;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public void setAspectRatioMode(int mode) {
        this.aspectMode = mode;
    }
}
