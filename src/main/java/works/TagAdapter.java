/*
 * Keeps an ordered list of tag strings capped at maxCount and shows each one as a rounded text
 * chip, followed by one add chip while the list is below the cap. Item count and view type both
 * come from items.size() compared with maxCount, so position items.size() is the add chip whenever
 * that chip exists. addItem, addAll and clear change only the list and send no notification, so
 * the caller must refresh the RecyclerView after them.
 */
package works;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A row of tags (labels of a work or a circle) ending with an "add" chip that shows addText while
 * fewer than maxCount tags are there; a tap on the chip goes to addClickListener (which asks for
 * the new tag and hands it to addItem).
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
    /**
     * The two view types differ only in text colour and fill, both chosen when the chip is built
     * in onCreateViewHolder.
     */
    public static final int TYPE_TAG = 0;
    public static final int TYPE_ADD = 1;

    public final String addText;
    public final int maxCount;
    public final List<String> items = new ArrayList<>();
    /**
     * Set by the caller; while it is null, a tap on the add chip does nothing.
     */
    public View.OnClickListener addClickListener;

    public TagAdapter(String addText, int maxCount) {
        this.addText = addText;
        this.maxCount = maxCount;
    }

    public void addItem(String tag) {
        // Tags past the cap are dropped without notice, and duplicates are accepted. Example: with
        // maxCount 3 and two tags, addAll of three more keeps only the first of them.
        if (items.size() < maxCount) {
            items.add(tag);
        }
    }

    public void addAll(Collection<String> tags) {
        if (tags != null) {
            for (String tag : tags) {
                addItem(tag);
            }
        }
    }

    public void clear() {
        items.clear();
    }

    public List<String> getItems() {
        // Returns a copy, so a caller's edits cannot change the shown list without the adapter
        // knowing.
        return new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 5, three tags give 4 rows (three tags and the add chip), and five
        // tags give 5 rows with no add chip.
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_TAG : TYPE_ADD;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView chip = new TextView(context);
        int padH = DensityUtil.dp2px(10f);
        int padV = DensityUtil.dp2px(4f);
        chip.setPadding(padH, padV, padH, padV);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        chip.setTextColor(viewType == TYPE_ADD ? Color.DKGRAY : Color.BLACK);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil.dp2px(12f));
        background.setColor(viewType == TYPE_ADD ? Color.WHITE : Color.rgb(0xEE, 0xEE, 0xEE));
        background.setStroke(1, Color.LTGRAY);
        chip.setBackground(background);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(DensityUtil.dp2px(8f));
        chip.setLayoutParams(params);
        return new TagHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TAG) {
            holder.text.setText(items.get(position));
            // The listener is cleared because a recycled holder may have been the add chip and
            // would otherwise keep that chip's click listener.
            holder.text.setOnClickListener(null);
        } else {
            holder.text.setText(addText);
            holder.text.setOnClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }
            });
        }
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TagHolder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
