package listener;

import android.view.View;

/** Told a view's new size, as View.onSizeChanged gets it. */
public interface SizeChangedListener {
    void onSizeChanged(View view, int w, int h, int oldw, int oldh);
}
