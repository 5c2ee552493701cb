package listener;

import android.view.View;

/**
 * Told that a row of a list was clicked: its view, its position and its item (null when the
 * position no longer holds one).
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
