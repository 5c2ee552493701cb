/*
 * Shows a list of items with one layout for every row and marks at most one row as selected, by
 * its position. A tap on another row notifies the old row so it rebinds unselected and moves
 * selectedPosition. It then tells the tapped holder through onSelectionChanged and passes the new
 * item to the listener. Binding calls onSelectionChanged before bindItem, so subclasses style
 * selection and fill content in separate hooks.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleSelectAdapter<E> extends RecyclerView.Adapter<SingleSelectAdapter<E>.ItemViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    @LayoutRes
    public int layoutRes;
    public List<E> items = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected at first; RecyclerView.NO_POSITION means nothing
     * is selected.
     */
    public int selectedPosition = 0;
    public OnItemClickListener<E> listener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing, and the listener is
                    // not called.
                    if (getOuterAdapter().selectedPosition != getAdapterPosition()) {
                        // Runs before selectedPosition changes, so the old row is the one rebound.
                        // The tapped row is updated directly through onSelectionChanged, not by a
                        // rebind.
                        notifyItemChanged(selectedPosition);
                        getOuterAdapter().selectedPosition = getAdapterPosition();
                        getOuterAdapter().onSelectionChanged(ItemViewHolder.this, true);
                        if (listener != null) {
                            E selectedItem = getSelectedItem();
                            listener.onItemClick(selectedItem);
                        }
                    }
                }
            });
        }

        public final void bind(E item) {
            // Selection is decided at bind time by comparing selectedPosition with this holder's
            // adapter position.
            onSelectionChanged(this, selectedPosition == getAdapterPosition());
            bindItem(this, item);
        }

        /* Helper Methods */
        public void setText2(@IdRes int resId, String value) {
            ((TextView) itemView.findViewById(resId)).setText(value);
        }

        /**
         * Like the other helpers here, it looks the view up on every call and casts it, so an id
         * of another view type throws ClassCastException.
         */
        public void setTextResource(@IdRes int resId, @StringRes int text) {
            ((TextView) itemView.findViewById(resId)).setText(text);
        }

        public void setImageBitmap2(@IdRes int resId, Bitmap bitmap) {
            ((ImageView) itemView.findViewById(resId)).setImageBitmap(bitmap);
        }

        public void setImageResource2(@IdRes int resId, @DrawableRes int imgRes) {
            ((ImageView) itemView.findViewById(resId)).setImageResource(imgRes);
        }

        public void setVisible(@IdRes int resId, boolean visible) {
            itemView.findViewById(resId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** Checks a Checkable view; any other view shows it as selected. */
        public void setChecked(@IdRes int resId, boolean checked) {
            View view = itemView.findViewById(resId);
            if (view instanceof android.widget.Checkable) {
                ((android.widget.Checkable) view).setChecked(checked);
            } else {
                view.setSelected(checked);
            }
        }

        public <V extends View> V getView(@IdRes int resId) {
            return (V) itemView.findViewById(resId);
        }

        final SingleSelectAdapter getOuterAdapter() {
            return SingleSelectAdapter.this;
        }
    }

    public SingleSelectAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public SingleSelectAdapter(@LayoutRes int layoutRes, List<E> items) {
        this.layoutRes = layoutRes;
        this.items.addAll(items);
    }

    public abstract void bindItem(ItemViewHolder holder, E item);

    public abstract void onSelectionChanged(ItemViewHolder holder, boolean isSelected);

    public void addItem(E item) {
        items.add(item);
        // The new item is last, so its index is size - 1 after the add.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<E> items) {
        int start = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, so the range is start and the number just added: 3 existing
        // plus 2 new notifies (3, 2).
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public E getSelectedItem() {
        // Returns null when selection is off. With the default 0 and an empty list, items.get
        // throws IndexOutOfBoundsException.
        if (selectedPosition == RecyclerView.NO_POSITION) return null;

        return items.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ItemViewHolder(view);
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        // The whole list is rebound so that both the old and the new selected rows redraw.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<E> listener) {
        this.listener = listener;
    }

    public void setSelectionAllowed(boolean allow) {
        // Turning selection off sets NO_POSITION without a notify, so rows already shown keep
        // their look until rebound. Turning it on keeps the current position.
        selectedPosition = allow ? selectedPosition : RecyclerView.NO_POSITION;
    }
}
