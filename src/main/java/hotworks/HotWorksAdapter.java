package hotworks;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.community.widget.works.WorksThemeView;
import com.dorratec.community.data.database.model.Works;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemClickListener;

/**
 * The hot works grid of the find tab: one WorksThemeView cell per work, drawn in the style that
 * type names (set it before the first cells are made). A tap on a cell goes to the click listener.
 */
public class HotWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Works> items = new ArrayList<>();
    public WorksThemeView.Type type;
    public ItemClickListener<Works> itemClickListener;

    public void setItemClickListener(ItemClickListener<Works> listener) {
        this.itemClickListener = listener;
    }

    public void clear() {
        items.clear();
    }

    public void addItems(List<Works> works) {
        if (works != null) {
            items.addAll(works);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WorksThemeView view = new WorksThemeView(parent.getContext(), type);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Works works = items.get(position);
        ((WorksThemeView) holder.itemView).setWorks(works);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, works);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
