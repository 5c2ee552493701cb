/*
 * Receives a long-pressed row's view, its entry and its bind-time position.
 */
package app.adapter;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, T value, int position);
}
