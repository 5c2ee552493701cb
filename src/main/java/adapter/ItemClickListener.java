package adapter;

import android.view.View;

/**
 * Click on an item of a list: the clicked view and the item (or the value the row stands for,
 * such as a user id).
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, T item);

    /**
     * Same as onItemClick; some adapters call it under this name.
     */
    default void onClick(View view, T item) {
        onItemClick(view, item);
    }
}
