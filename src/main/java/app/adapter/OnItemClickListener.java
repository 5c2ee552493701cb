/*
 * Receives a tapped data row's view and the entry bound to it.
 */
package app.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T value);
}
