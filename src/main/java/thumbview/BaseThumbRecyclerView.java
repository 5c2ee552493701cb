package thumbview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerView;

/**
 * A horizontal strip of thumbnails whose items can be trimmed with drag handles (the home and
 * music tracks). Positions are adapter positions of the items, headers not counted. Subclasses
 * say where an item lies and how it follows a drag.
 */
public class BaseThumbRecyclerView extends BaseRecyclerView {

    public BaseThumbRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BaseThumbRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseThumbRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The number of items, headers and footers not counted. */
    public int getItemCount() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount();
    }

    /** The item's left edge on screen (px), or 0 while it is not laid out. */
    public int getItemLeft(int position) {
        View child = findChild(position);
        return child == null ? 0 : child.getLeft();
    }

    /** The item's right edge on screen (px), or 0 while it is not laid out. */
    public int getItemRight(int position) {
        View child = findChild(position);
        return child == null ? 0 : child.getRight();
    }

    @Nullable
    public final View findChild(int position) {
        RecyclerView.LayoutManager manager = getLayoutManager();
        return manager == null ? null : manager.findViewByPosition(position + getHeaderLayoutCount());
    }

    /** Scrolls so that the item's start (or end when bStart is false) lies offset px from the left. */
    public void scrollToPositionAligned(int position, int offset, boolean bStart) {
        View child = findChild(position);
        if (child != null) {
            scrollBy((bStart ? child.getLeft() : child.getRight()) - offset, 0);
        }
    }

    /** Scrolls so that the item's start (or end) lies at the centre. */
    public void scrollToCenter(int position, boolean bStart) {
        scrollToPositionAligned(position, getWidth() / 2, bStart);
    }

    /** Scrolls just enough to keep the dragged edge of the item on screen. */
    public void scrollItemIntoView(boolean directionLeft, int position, int childPaddingWidth, int screenPaddingWidth) {
    }

    /** Whether the strip cannot scroll further one way or the other. */
    public boolean isAtScrollLimit() {
        return !canScrollHorizontally(-1) || !canScrollHorizontally(1);
    }

    /** A handle of the item started moving by offset px. */
    public void onDragStart(int position, int offset, boolean directionLeft) {
    }

    /** The item's data changed during a drag; its handle is placed again. */
    public void onDragging(int position, boolean directionLeft) {
    }

    public void onDragEnd(int position, boolean directionLeft) {
    }

    public void onDragCancel(int position, boolean directionLeft) {
    }

    public void onDragViewVisibilityChanged(boolean visible) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }
}
