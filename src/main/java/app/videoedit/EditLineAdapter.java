/*
 * Builds a strip of tick marks for a RecyclerView: count groups of five lines plus four more, with
 * an empty spacer at each end. Every fifth position gets a tall 20 dp line and the rest get 8 dp
 * lines.
 */
package app.videoedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;

import editor.binding.ItemEditChangeLineBinding;
import editor.binding.VideoEmptyBinding;

public class EditLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int count;
    public static final int VIEW_TYPE_EMPTY = 1;
    public int viewMode = VIEW_TYPE_EMPTY;

    public EditLineAdapter(int mCount) {
        this.count = mCount;
    }

    /**
     * notifyDataSetChanged rebuilds every row, since the end spacer's position moves with count.
     */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_EMPTY;
        }

        // The last position is count * 5 + 5, the final index of getItemCount; with count 2 that
        // is 15 of 16 items.
        if (position == (count * 5 + 4 + VIEW_TYPE_EMPTY)) {
            return VIEW_TYPE_EMPTY;
        }
        // The default view type is 0, which onCreateViewHolder treats as a line.
        return super.getItemViewType(position);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            return;
        } else if (holder instanceof LineViewHolder) {
            View lineView = ((LineViewHolder) holder).lineView;
            ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
            // Positions 1 to 4 are short; from 5 on, multiples of 5 are tall, e.g. positions 5 and
            // 10 with count 2.
            if (position <= 4) {
                layoutParams.height = DensityUtil.dp2px(8.0F);
            } else if (position % 5 == 0) {
                layoutParams.height = DensityUtil.dp2px(20.0F);
            } else {
                layoutParams.height = DensityUtil.dp2px(8.0F);
            }
            lineView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (VIEW_TYPE_EMPTY == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_empty, viewGroup, false);
            // Inflating against the parent without attaching still yields parent-generated params,
            // so they are RecyclerView.LayoutParams and the cast holds.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Spacer width is half the window width minus 54 dp.
            layoutParams.width = Windows.getWindowSize(view.getContext()).getWidth() / 2 - DensityUtil.dp2px(54.0F);
            view.setLayoutParams(layoutParams);

            return new EmptyViewHolder(view);
        } else {
            View lineView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_change_line, viewGroup, false);
            return new LineViewHolder(lineView);
        }
    }

    @Override
    public int getItemCount() {
        // count * 5 + 4 lines plus 2 spacers; count 0 still gives 4 short lines between the
        // spacers.
        return (count * 5 + 4 + 2);
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {
        public View lineView;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditChangeLineBinding bind = ItemEditChangeLineBinding.bind(itemView);
            this.lineView = bind.ivLine;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            VideoEmptyBinding videoEmptyBinding = VideoEmptyBinding.bind(itemView);
        }
    }
}
