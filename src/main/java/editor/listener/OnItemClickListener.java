package editor.listener;

import android.view.View;

/** Told which item of a list was clicked: the clicked view and the item's index. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
