/*
 * Callback receiving the clicked item view and the item bound to it.
 */
package app.recycler;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item);
}
