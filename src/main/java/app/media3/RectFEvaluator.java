/*
 * Property-animator evaluator that interpolates each edge of a RectF linearly between a start and
 * an end rectangle.
 */
package app.media3;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public class RectFEvaluator implements TypeEvaluator<RectF> {
    /**
     * When set, every frame writes into this same instance and returns it, so a value returned
     * earlier changes on the next frame.
     */
    public RectF result;

    public RectFEvaluator() {

    }

    public RectFEvaluator(RectF result) {
        this.result = result;
    }

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        float left = startValue.left;
        float left2 = endValue.left;
        // For example, left going from 0 to 100 at fraction 0.25 gives 25; the other three edges
        // follow the same formula.
        float newLeft = (left2 - left) * fraction + left;

        float top = startValue.top;
        float top2 = endValue.top;
        float newTop = (top2 - top) * fraction + top;

        float right = startValue.right;
        float right2 = endValue.right;
        float newRight = (right2 - right) * fraction + right;

        float bottom = startValue.bottom;
        float bottom2 = endValue.bottom;
        float newBottom = (bottom2 - bottom) * fraction + bottom;

        if (result == null) {
            return new RectF(newLeft, newTop, newRight, newBottom);
        } else {
            result.set(newLeft, newTop, newRight, newBottom);
            return result;
        }
    }
}
