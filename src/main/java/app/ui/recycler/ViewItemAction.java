/*
 * Callback that receives a clicked view and the list item it shows.
 */
package app.ui.recycler;

import android.view.View;

public interface ViewItemAction<T> {

    void onAction(View v, T item);
}
