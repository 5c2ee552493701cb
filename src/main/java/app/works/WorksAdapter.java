/*
 * Binds each works item of a load-more list to a WorksDetailView and lets the list's diffing tell
 * items apart by id and by equality. A single comment listener, if set, receives the clicked row
 * view and its works item.
 */
package app.works;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.community.widget.works.WorksDetailView;
import com.dorratec.community.data.database.model.Works;

import java.util.Objects;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

public class WorksAdapter extends LoadMoreAdapter<Works> {
    public ItemClickListener<Works> commentListener;

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WorksDetailView view = new WorksDetailView(context);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        // The cast relies on createItemView, which builds a WorksDetailView whatever the viewType.
        WorksDetailView worksView = (WorksDetailView) holder.itemView;
        Works works = getItem(position);
        worksView.setWorks(works);
        // The lambda captures the works bound now. Rows bound before setCommentListener get no
        // comment click handler until they are bound again.
        if (commentListener != null) {
            worksView.setOnClickCommentListener(view -> {
                this.commentListener.onItemClick(holder.itemView, works);
            });
        }
    }

    public void setCommentListener(ItemClickListener<Works> clickItemCommentListener) {
        this.commentListener = clickItemCommentListener;
    }

    @Override
    public boolean areItemsSame(Works oldItem, Works newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(Works oldItem, Works newItem) {
        // Content equality rests entirely on Works.equals.
        return Objects.equals(oldItem, newItem);
    }
}
