/*
 * Shows a horizontal strip of video frame bitmaps with a blank spacer half the screen wide before
 * and after the frames. Position 0 is the leading spacer and positions 1 to n show items[position
 * - 1]. Position n + 1 is the footer, which uses the same layout and holder as the leading spacer.
 * Spacer holders bind no data, so onBindViewHolder fills only frame rows.
 */
package editor.frame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import binding.ContainerBinder;
import binding.FrameBinder;
import video.VideoBitmap;

/**
 * 轨道见面帧视图 adapter
 */
public class VideoFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CustomerSingleMediaAdap";

    /**
     * The footer type differs from TYPE_EMPTY only as a view type; both create an EmptyViewHolder
     * from item_video_empty.
     */
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_FRAME = 2;
    public static final int TYPE_FOOTER = 4;

    /**
     * The constructor stores the caller's list itself, so later changes to it appear after a
     * notify.
     */
    public List<VideoBitmap> items;


    /**
     * Holds the FrameView found through FrameBinder, which onBindViewHolder fills with a bitmap.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder{
        public FrameView frameView;

        public FrameViewHolder(View itemView){
            super(itemView);
            FrameBinder binding = FrameBinder.bind(itemView);
            frameView = binding.frameView;
        }

    }

    /**
     * The binding result is not kept; this holder carries no views.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView){
            super(itemView);
            ContainerBinder.bind(itemView);
        }

    }

    public VideoFrameAdapter(List<VideoBitmap> videoBitmaps){
        this.items = videoBitmaps;
    }

    /**
     * A null list gives 0 rows with no spacers. Otherwise n frames give n + 2 rows: for example, 5
     * frames give 7 rows, and an empty list still gives 2 spacers.
     */
    @Override
    public int getItemCount() {
        //头尾各占领了一个view
        return items == null ? 0 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // items is non-null here: with a null list the count is 0, so no position is asked for.
        if (position == 0) return TYPE_EMPTY;
        if (position < items.size() + 1 && position > 0) return TYPE_FRAME;
        if (position == items.size() + 1) return TYPE_FOOTER;
        // Positions past n + 1 are beyond getItemCount.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Spacers hold no data.
        if (holder instanceof EmptyViewHolder){
            return;
        }
        // 填充数据
        if (holder instanceof FrameViewHolder){
            FrameViewHolder frame = (FrameViewHolder) holder;
            // True only for the last frame. With 5 frames, position 5 passes true and positions 1
            // to 4 pass false.
            if (items.size() == position){
                frame.frameView.setVideoBitmapAt(items.get(position - 1),true);
            }
            else {
                frame.frameView.setVideoBitmapAt(items.get(position - 1),false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The width is taken on each creation; on a 1080-pixel-wide screen each spacer is 540
        // pixels.
        int width = Windows.getScreenSize(viewGroup.getContext()).getWidth() / 2;
        if (TYPE_EMPTY == viewType){
            View itemView =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_empty, viewGroup, false);
            //动态设置布局宽度为屏幕宽度的一半
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)
                    itemView.getLayoutParams();
            // Overrides the width given in the inflated layout.
            lp.width = width;
            itemView.setLayoutParams(lp);
            return new EmptyViewHolder(itemView);
        }
        else if (TYPE_FRAME == viewType){
            View itemView  =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false);
            return new FrameViewHolder(itemView);
        }
        else {
            // TYPE_FOOTER and any unknown type get the same half-width spacer as position 0.
            View itemView =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_empty, viewGroup, false);
            //动态设置布局宽度为屏幕宽度的一半
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)
                    itemView.getLayoutParams();
            lp.width = width;
            itemView.setLayoutParams(lp);
            return new EmptyViewHolder(itemView);
        }
    }
}
