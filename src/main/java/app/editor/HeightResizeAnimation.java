/*
 * Animates a view's layout height from the height it has when the animation is initialized to a
 * fixed target, rewriting its LayoutParams and requesting layout on every frame.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightResizeAnimation extends Animation {
    public View targetView;
    public int startHeight;
    public int targetHeight;
    public int width;
    public int spare;

    public HeightResizeAnimation(View targetView, int targetHeight, int spare) {
        this.targetView = targetView;
        this.targetHeight = targetHeight;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // Linear blend by interpolated time: start 100, target 300 and time 0.5 give 100 + 200 *
        // 0.5 = 200.
        layoutParams.height = startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
        targetView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The start height is captured here, not in the constructor, so it reflects the view's
        // size when the animation begins; the framework calls initialize before any frame is
        // applied.
        this.startHeight = height;
        this.width = width;
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
