/*
 * Callback receiving the long-pressed view, its item and its bind-time position.
 */
package app.recycler;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, T item, int position);
}
