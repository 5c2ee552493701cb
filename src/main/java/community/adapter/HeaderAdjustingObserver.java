package community.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards change notifications to a delegated RecyclerView.AdapterDataObserver, shifting positions by the header count.
 *
 */
public class HeaderAdjustingObserver extends RecyclerView.AdapterDataObserver {

    /**
     * The observer that actually gets notified; it receives every position already shifted.
     */
    public RecyclerView.AdapterDataObserver delegate;
    public int headerCount;

    /**
     * Creates an observer.
     *
     * @param delegate     The observer delegate to be notified of changes.
     * @param headerCount  The number of headers. This many items will be added to all reported positions.
     */
    public HeaderAdjustingObserver(RecyclerView.AdapterDataObserver delegate, int headerCount) {
        this.delegate = delegate;
        this.headerCount = headerCount;
    }

    @Override
    public void onChanged() {
        // A full refresh carries no positions, so there is nothing to shift.
        delegate.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Example with headerCount 1: a change at index 0 covering 3 items reaches the delegate as
        // position 1, count 3. Item counts are never shifted.
        delegate.onItemRangeChanged(positionStart + headerCount, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        delegate.onItemRangeInserted(positionStart + headerCount, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends move by the same offset, so the distance of the move is unchanged.
        delegate.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        delegate.onItemRangeRemoved(positionStart + headerCount, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        delegate.onItemRangeChanged(positionStart + headerCount, itemCount, payload);
    }
}
