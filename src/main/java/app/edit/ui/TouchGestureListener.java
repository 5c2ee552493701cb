package app.edit.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener that reports single taps and long presses on RecyclerView items.
 */
public abstract class TouchGestureListener implements RecyclerView.OnItemTouchListener {
    /**
     * GestureDetector used to recognize touch gestures.
     */
    public GestureDetectorCompat gestureDetector;

    /**
     * RecyclerView instance to which this listener is attached.
     */
    public RecyclerView recyclerView;

    /**
     * Gesture listener that detects tap and long press gestures on items.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Invoked when a long press gesture is detected on the screen.
         *
         * @param e MotionEvent instance that triggered the long press
         */
        @Override
        public void onLongPress(MotionEvent e) {
            // The event coordinates are used to find the child under the press. A press on empty
            // space finds no child and reports nothing.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null)
            {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLongClick(viewHolder);
            }
            return;
        }

        /**
         * Called when a single tap gesture is detected.
         *
         * @param e MotionEvent instance representing the tap event
         * @return true to indicate the event was handled
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null)
            {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder);
            }
            // The tap counts as handled for the detector even when it landed on no item.
            return true;
        }

        /**
         * This is a non-static inner class so it can reach the outer recyclerView and the abstract
         * item callbacks.
         */
        public GestureListener() {
        }
    }

    public TouchGestureListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector is created once and reused for every event. recyclerView must not be null,
        // because its context is read here.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    /**
     * Called when a click event is detected on an item at the given ViewHolder.
     *
     * @param holder ViewHolder of the clicked item
     */
    public abstract void onItemClick(RecyclerView.ViewHolder holder);

    /**
     * Called when a long press on an item occurs at the given ViewHolder.
     *
     * @param holder ViewHolder of the long-pressed item
     */
    public abstract void onItemLongClick(RecyclerView.ViewHolder holder);

    /**
     * Passes touch events to the gesture detector without intercepting them.
     *
     * @param rv the RecyclerView instance receiving the touch event
     * @param e MotionEvent being intercepted
     * @return always false, so normal processing continues
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event is sent to the detector, but interception is always refused, so scrolling
        // and child views keep working as normal. Because of that, RecyclerView does not hand the
        // rest of the gesture to onTouchEvent, and the detector receives events through this
        // method.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Handles touch events dispatched from the RecyclerView, delegating to gesture detector.
     *
     * @param rv the RecyclerView instance receiving the event
     * @param e MotionEvent dispatched
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    /**
     * Called when a child view requests disallowing this list view from handling touch events.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        
    }
}
