/*
 * ViewHolder that caches child views by id, so repeated binds skip findViewById after the first
 * hit.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong K fails at the caller; a null result is stored but looked
     * up again next time.
     */
    @SuppressWarnings("unchecked")
    public <K extends View> K findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (K) view;
    }
}
