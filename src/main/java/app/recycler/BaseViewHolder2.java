/*
 * View holder that caches findViewById results by id in a SparseArray, so repeated getView calls
 * skip the search.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder基类
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public SparseArray<View> views;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <K extends View> K getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so it is searched again next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (K) view;
    }
}
