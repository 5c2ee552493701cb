/*
 * Listens to every global layout of the activity's first content child. When the visible window
 * bottom changes, it sets that child's height so the content ends above the soft keyboard. attach
 * keeps no reference; the instance lives on through the registered listener.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view so that it stays above the soft keyboard.
 */
public class SoftKeyboardResizer {
    public View contentView;
    public int previousVisibleHeight;
    public FrameLayout.LayoutParams contentLayoutParams;

    public SoftKeyboardResizer(Activity activity) {
        // The content frame must already have a child, so this is called after the layout is set.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard();
            }
        });
        // The cast holds because the child sits in the FrameLayout content frame.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    public final int getVisibleFrameBottom() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    public final void adjustForKeyboard() {
        int currentVisibleBottom = getVisibleFrameBottom();
        // Despite its name, previousVisibleHeight holds the last bottom coordinate, starting at 0.
        // Skipping unchanged values stops the layout request below from retriggering the work
        // endlessly.
        if (currentVisibleBottom == previousVisibleHeight) return;
        int screenHeight = contentView.getRootView().getHeight();
        // A difference of at most a quarter of the screen height is not taken as the keyboard.
        int keyboardHeight = screenHeight - currentVisibleBottom;
        // For example, with a 2000 px screen, a bottom of 1900 gives 100 ≤ 500, so the full height
        // is kept. A bottom of 1200 gives 800, and the height becomes 1200.
        if (keyboardHeight <= screenHeight / 4 && keyboardHeight >= 0) {
            contentLayoutParams.height = screenHeight;
        } else {
            contentLayoutParams.height = screenHeight - keyboardHeight;
        }
        contentView.requestLayout();
        previousVisibleHeight = currentVisibleBottom;
    }
}
