package base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the view that a video stream is drawn on. The subclass makes that view (getT); it is made
 * when first asked for and made again after the holder was emptied.
 */
public abstract class BaseSelectorView<T extends View> extends FrameLayout {

    @Nullable
    private T renderView;

    public BaseSelectorView(@NonNull Context context) {
        super(context);
    }

    public BaseSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes a new render view. */
    public abstract T getT();

    /** The render view in this holder, made and added filling it when there is none. */
    public T getRenderView() {
        if (renderView == null || renderView.getParent() != this) {
            renderView = getT();
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return renderView;
    }
}
