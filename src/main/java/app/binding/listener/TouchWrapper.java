/*
 * Forwards touch events to a Listener along with the sourceId fixed at construction.
 */
package app.binding.listener;

import android.view.MotionEvent;
import android.view.View;

public final class TouchWrapper implements View.OnTouchListener {

    public final Listener handler;
    public final int sourceId;

    public TouchWrapper(Listener handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean is returned unchanged, so the handler decides whether the touch
        // counts as consumed.
        return handler.onViewTouch(sourceId, v, event);
    }


    public interface Listener {
        boolean onViewTouch(int sourceId, View v, MotionEvent event);
    }
}
