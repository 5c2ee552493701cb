package baseview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A view that draws one video frame. The loader hands it the frame's drawable through
 * setFrameDrawable; width and height then hold the drawable's own size, and the subclass lays it
 * out in updateDrawMatrix and draws it.
 */
public class BaseFrameView extends View {
    @Nullable
    public Drawable drawable;
    /** The drawable's intrinsic width, 0 while there is none. */
    public int width;
    /** The drawable's intrinsic height, 0 while there is none. */
    public int height;

    public BaseFrameView(Context context) {
        super(context);
    }

    public BaseFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrameDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        if (drawable == null) {
            width = 0;
            height = 0;
        } else {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        updateDrawMatrix();
        invalidate();
    }

    /** Called when the drawable or the view's size changes. */
    public void updateDrawMatrix() {
    }
}
