package adapter;

import android.view.View;

/**
 * Long press on an item of a list: the pressed view and its item.
 */
public interface OnItemLongClickListener<T> {

    void onItemLongClick(View view, T item);
}
