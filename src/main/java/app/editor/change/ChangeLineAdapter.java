/*
 * A RecyclerView adapter for a horizontal ruler of tick lines, five lines per frame, with a spacer
 * item at each end. getItemCount and getItemViewType both derive from frameCount, so the spacer
 * positions move whenever the count changes. Line items are 8 dp tall, except every fifth position
 * after the first four, which is 20 dp. Spacers are sized once, when they are created, from the
 * window width.
 */
package app.editor.change;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import databinding.ItemEditChangeLineBinding;
import databinding.ItemVideoEmptyBinding;

public class ChangeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Spacers report type 1, and every other position falls through to RecyclerView's default type
     * 0, so line holders and spacer holders are never recycled into each other.
     */
    public static final int VIEW_TYPE_EMPTY = 0x01;
    public int headerScale = 1;

    /**
     * Each frame adds five line items; the count is read on every layout pass, so it must be
     * changed through setFrameCount.
     */
    public int frameCount;

    public ChangeLineAdapter(int mCount) {
        frameCount = mCount;
    }

    /**
     * notifyDataSetChanged is needed because both the item count and the position of the trailing
     * spacer depend on this value.
     */
    public void setFrameCount(int mCount) {
        this.frameCount = mCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One leading spacer, five lines per frame, four extra lines and one trailing spacer; for
        // frameCount 3 this is 21 items, with spacers at 0 and 20 and lines at 1 through 19.
        return frameCount * 5 + 6;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_EMPTY;
        } else if (position == frameCount * 5 + 5) {
            return VIEW_TYPE_EMPTY;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // Spacer items need no binding.
        } else if (holder instanceof LineViewHolder) {
            // The height is set on every bind because holders are recycled, so a holder last bound
            // as a tall tick must be shortened again. Position 0 is always a spacer, so this
            // branch covers only positions 1 to 4.
            if (position <= 4) {
                ViewGroup.LayoutParams layoutParams = ((LineViewHolder) holder).lineView.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(8.0F);
                ((LineViewHolder) holder).lineView.setLayoutParams(layoutParams);
            } else if (position % 5 == 0) {
                ViewGroup.LayoutParams layoutParams = ((LineViewHolder) holder).lineView.getLayoutParams();
                // Positions 5, 10, 15 and so on get the tall 20 dp tick.
                layoutParams.height = DensityUtil.dpToPx(20.0F);
                ((LineViewHolder) holder).lineView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = ((LineViewHolder) holder).lineView.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(8.0F);
                ((LineViewHolder) holder).lineView.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (VIEW_TYPE_EMPTY == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_video_empty, viewGroup, false);

            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each spacer is half the window width minus 54 dp, for example (1080 / 2) - 54 dp in
            // pixels on a 1080 px wide window, which pads both ends of the row.
            layoutParams.width = Windows.getWindowSize(view.getContext()).getWidth() / 2 - DensityUtil.dpToPx(54.0F);
            view.setLayoutParams(layoutParams);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_edit_change_line, viewGroup, false);

        return new LineViewHolder(view);
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {

        public View lineView;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditChangeLineBinding binding = ItemEditChangeLineBinding.bind(itemView);
            lineView = binding.lineView;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View v) {
            super(v);
            ItemVideoEmptyBinding.bind(v);
        }
    }
}
