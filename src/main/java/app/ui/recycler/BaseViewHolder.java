/*
 * A RecyclerView view holder that caches child views by id, so repeated binds skip findViewById.
 */
package app.ui.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> viewCache = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <K extends View> K findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        // Unchecked cast: the caller's expected type must match the view, or a ClassCastException
        // occurs where the result is used.
        return (K) view;
    }
}
