/*
 * Binds a list of TemplateVideo clips to thumbnail cells, each showing a rounded preview image and
 * a duration label in seconds. Selection looks different by mode: in single mode the selected cell
 * gets white borders, otherwise every unselected cell is dimmed to 30% opacity. Taps and touches
 * on a thumbnail go to the registered listeners with the clip and its position. The setters for
 * selectedPosition and singleMode rebind every cell.
 */
package com.dorratec.editor.template.edit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.image.Images;

import java.util.List;

import databinding.TemplateEditItemBinding;

import app.recycler.OnItemLongClickListener;

import app.util.Logger;

import editor.template.MathUtils2;

public class TemplateVideoAdapter extends RecyclerView.Adapter<TemplateVideoAdapter.TemplateViewHolder> {

    public static final String  TAG             = "VideoAddAdapter";
    public               List<TemplateVideo> videos;
    public               OnItemLongClickListener<TemplateVideo> itemClickListener;
    public               ItemTouchCallback<TemplateVideo> itemTouchListener;
    /**
     * Defaults to 0, so the first clip counts as selected until setSelectedPosition is called.
     */
    public               int selectedPosition;
    public               boolean singleMode;

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemContainer;
        public ImageView      thumbnail;
        public TextView       durationText;
        public ImageView      selectedBorder;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            TemplateEditItemBinding binding = TemplateEditItemBinding.bind(itemView);
            itemContainer = binding.itemContainer;
            thumbnail = binding.thumbnail;
            durationText = binding.durationText;
            selectedBorder = binding.selectedBorder;
        }
    }

    public TemplateVideoAdapter(List<TemplateVideo> templateList) {
        // Keeps the caller's list object itself, so later edits to it appear on the next bind;
        // RecyclerView still needs a notify call after such edits.
        this.videos = templateList;
    }

    @NonNull @Override
    public TemplateVideoAdapter.TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.item_template_edit, viewGroup, false);
        return new TemplateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        TemplateVideo video = videos.get(position);

        Logger.debug(TAG, "onBindViewHolder: " + video.getDuration() + "," + video.getTimebase());

        // The duration is converted using the clip's timebase and shown with an "s" suffix.
        holder.durationText.setText( MathUtils2.durationToSeconds(video.getDuration(), video.getTimebase(), 1) + "s");

        Images.loadRounded(holder.thumbnail, videos.get(position).getVideoPath(), 12, R.drawable.shape_rectangle_gray_bg);


        // Every branch sets both backgrounds and both alphas because holders are recycled, and a
        // skipped reset would carry an old cell's border or dimming over. When selected in single
        // mode the cell gets both white borders; when selected otherwise it gets no border at full
        // opacity. When unselected it gets no border, with alpha 1 in single mode and 0.3
        // otherwise.
        if (position == selectedPosition) {
            if (singleMode) {
                holder.selectedBorder.setBackgroundResource(R.drawable.shape_rectangel_border_6_white);
                holder.thumbnail.setBackgroundResource(R.drawable.shape_rectangel_border_white);
                holder.thumbnail.setAlpha(1f);
                holder.durationText.setAlpha(1f);
            } else  {
                holder.selectedBorder.setBackground(null);
                holder.thumbnail.setBackground(null);
                holder.thumbnail.setAlpha(1f);
                holder.durationText.setAlpha(1f);
            }
        } else {
            holder.thumbnail.setBackground(null);
            holder.selectedBorder.setBackground(null);
            if (singleMode) {
                holder.thumbnail.setAlpha(1f);
                holder.durationText.setAlpha(1f);
            } else {
                holder.thumbnail.setAlpha(0.3f);
                holder.durationText.setAlpha(0.3f);
            }
        }

        // A plain click is forwarded through onItemLongClick; video and position are the values
        // captured when this row was bound.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemLongClick(holder.thumbnail, video, position);
                }
            }
        });

        // Fires on every event of a touch gesture, not only the first, and only for clips with a
        // non-empty path. Returning false leaves the event unconsumed, so the click listener above
        // still runs.
        holder.thumbnail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (itemTouchListener != null) {
                    if (!TextUtils.isEmpty(videos.get(position).getVideoPath())) {
                        itemTouchListener.onItemTouch(holder.thumbnail, video, position);
                    }

                }
                return false;
            }
        });

    }

    public void setSelectedPosition(int position) {
        // All rows are rebound because both the old and the new selected cell need restyling.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (null == videos) {
            return 0;
        } else {
            return videos.size();
        }
    }

    public void setItemClickListener(OnItemLongClickListener<TemplateVideo> onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    public void setItemTouchListener(ItemTouchCallback<TemplateVideo> onTouchItemListener) {
        this.itemTouchListener = onTouchItemListener;
    }

    public void setSingleMode(boolean singleMode) {
        // Mode changes the styling of every row, so all rows are rebound.
        this.singleMode = singleMode;
        notifyDataSetChanged();
    }

    public interface ItemTouchCallback<T> {
        void onItemTouch(View v, T data, int index);
    }

}
