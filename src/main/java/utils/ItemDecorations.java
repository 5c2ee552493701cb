/*
 * Puts a fixed pixel gap under list items, with none after the last one; RecyclerView asks
 * getItemOffsets for each item's offsets while laying it out.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gaps between list items. */
public final class ItemDecorations {
    private ItemDecorations() {
    }

    /** A gap of {@code spacePx} pixels below every item but the last. */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpaceItemDecoration(Context context, int spacePx) {
            this.space = spacePx;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            // Only the bottom gets space, and only for a known position before the last: with 5
            // items, positions 0 to 3 get the gap and 4 gets none, as does a view reporting
            // NO_POSITION.
            outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? space : 0);
        }
    }
}
