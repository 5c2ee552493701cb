package thumbview;

import android.view.View;

/** A tap on an item of a thumbnail strip (BaseThumbRecyclerView). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
