package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's strips (timeline, clips, music wave): a RecyclerView that tells apart scrolling by
 * the user's hand from scrolling by code, and reports the hand's scrolls to its HandScrollListeners.
 * A hand scroll starts when a touch starts dragging the list and ends when the list comes to rest
 * (after any fling).
 */
public class BaseRecyclerView extends RecyclerView {

    /**
     * Told about scrolls by the user's hand. The view reports onHandScrollStart, onHandScrolled and
     * onHandScrollEnd; the other callbacks are there for the strips that report them themselves.
     */
    public interface HandScrollListener {
        default void onHandScrollStart() {
        }

        default void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        default void onHandScrollEnd() {
        }

        default void onHandScrollIdle() {
        }

        default void onHandScrollStop() {
        }

        default void onStopHandScroll() {
        }

        default void onHandScrolledAway() {
        }

        default void onHandScrolling() {
        }

        default void onSettlingLimit() {
        }

        default void onAutoScrollEnd(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        default void onScrollChanged(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        default void onDragStart() {
        }

        default void onDragStarted(boolean directionLeft) {
        }

        default void onDragFinished(boolean directionLeft) {
        }

        default void onTouchStart() {
        }

        default void onScrollBegin() {
        }

        default void onScrollEnd() {
        }

        default void onScrollFinished() {
        }

        default void onSeekComplete() {
        }

        default void onStart() {
        }

        default void onStop() {
        }

        default void onEnd() {
        }
    }

    public final List<HandScrollListener> handScrollListeners = new ArrayList<>();
    /** True from the moment a touch drags the list until the list comes to rest. */
    public boolean handScrolling;
    /** The horizontal distance scrolled so far, in pixels (the sum of onScrolled's dx). */
    public int curScrollX;
    /** True while a finger is down on the view. */
    public boolean touching;

    public BaseRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING && !handScrolling) {
                    handScrolling = true;
                    for (HandScrollListener l : new ArrayList<>(handScrollListeners)) {
                        l.onHandScrollStart();
                    }
                } else if (newState == SCROLL_STATE_IDLE && handScrolling) {
                    handScrolling = false;
                    for (HandScrollListener l : new ArrayList<>(handScrollListeners)) {
                        l.onHandScrollEnd();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                curScrollX += dx;
                if (handScrolling) {
                    for (HandScrollListener l : new ArrayList<>(handScrollListeners)) {
                        l.onHandScrolled(recyclerView, dx, dy);
                    }
                }
            }
        });
    }

    /** How many items the adapter puts before the content (e.g. a leading blank). */
    public int getHeaderLayoutCount() {
        return 0;
    }

    /** How many items the adapter puts after the content (e.g. a trailing blank). */
    public int getFooterLayoutCount() {
        return 0;
    }

    public boolean isHandScrolling() {
        return handScrolling;
    }

    public void addHandScrollListener(@NonNull HandScrollListener listener) {
        handScrollListeners.add(listener);
    }

    public void removeHandScrollListener(@NonNull HandScrollListener listener) {
        handScrollListeners.remove(listener);
    }

    /** Makes the listener the only one. Null removes all. */
    public void setHandScrollListener(@Nullable HandScrollListener listener) {
        handScrollListeners.clear();
        if (listener != null) {
            handScrollListeners.add(listener);
        }
    }

    /**
     * The adapter position of the child under the horizontal position x (in this view's pixels),
     * with x's distance from that child's left edge; null when no child is there.
     */
    @Nullable
    public Pair<Integer, Integer> getCurScreenChildPosition(int x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                int position = getChildAdapterPosition(child);
                if (position == NO_POSITION) {
                    return null;
                }
                return new Pair<>(position, x - child.getLeft());
            }
        }
        return null;
    }

    /** The number of content items: the adapter's items without the header and footer ones. */
    public int getItemLayoutCount() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount();
    }

    public int getCurScrollX() {
        return curScrollX;
    }

    /** Scrolls horizontally so that getCurScrollX becomes offset. */
    public void scrollToOffset(int offset) {
        scrollBy(offset - curScrollX, 0);
    }

    public void scrollToX(int x) {
        scrollToOffset(x);
    }

    /** The same as getCurScreenChildPosition. */
    @Nullable
    public Pair<Integer, Integer> findItemAt(int x) {
        return getCurScreenChildPosition(x);
    }

    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(e);
    }
}
