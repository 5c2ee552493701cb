/*
 * View holder that caches findViewById results per id in a SparseArray, so repeated getView calls
 * search the item view only once for views that exist.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public <K extends View> K getView(int id) {
        if (views.get(id) == null) {
            View view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (K) views.get(id);
    }
}
