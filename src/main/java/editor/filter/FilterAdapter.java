/*
 * Binds a list of FilterItem to two row layouts: items with a negative index use the "none"
 * layout, the others the thumbnail layout with a checkable name. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it and routes taps
 * to onClickItemListener. The adapter holds the caller's list itself, so changes to it and to
 * selection flags show only after the caller notifies the adapter.
 */
package editor.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import editor.binding.FilterItemBinding;
import editor.binding.ItemNoneFilterBinding;

/**
 * The filter strip of the editor: the "no filter" entry (index -1) and one thumbnail per LUT, the
 * picked one checked. A tap hands the filter to the click listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped row view and the FilterItem bound to it.
     */
    public interface OnClickItemListener {
        void onClick(View view, FilterItem filter);
    }

    private static final int TYPE_NONE = 0;
    private static final int TYPE_FILTER = 1;

    public final Context context;
    public final List<FilterItem> filters;
    public OnClickItemListener onClickItemListener;

    public FilterAdapter(Context context, List<FilterItem> filters) {
        this.context = context;
        this.filters = filters;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the sign of the index, so a -1 item gets the "none" layout at
        // any position.
        return filters.get(position).getIndex() < 0 ? TYPE_NONE : TYPE_FILTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NONE) {
            return new NoneHolder(ItemNoneFilterBinding.inflate(inflater, parent, false));
        }
        return new FilterHolder(FilterItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterItem item = filters.get(position);
        if (holder instanceof FilterHolder) {
            FilterItemBinding binding = ((FilterHolder) holder).binding;
            binding.cbFilterName.setText(item.getShowName());
            // The checked state mirrors the item's selected flag on every bind, so recycled rows
            // do not keep an old check mark.
            binding.cbFilterName.setChecked(item.isSelected());
            if (item.thumbnail != null) {
                binding.imgFilter.setImageBitmap(item.thumbnail);
            }
        } else {
            ((NoneHolder) holder).binding.filter.setSelected(item.isSelected());
        }
        // The listener is read at tap time, so one set after binding still receives taps; the item
        // passed is the one bound at this position.
        holder.itemView.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filters == null ? 0 : filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final FilterItemBinding binding;

        FilterHolder(FilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class NoneHolder extends RecyclerView.ViewHolder {
        final ItemNoneFilterBinding binding;

        NoneHolder(ItemNoneFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
