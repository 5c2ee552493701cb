/*
 * Shows a template's slots in a horizontal list. Each slot shows a thumbnail, its duration in
 * seconds and a frame marking the selected slot. A vertical drag on a filled slot becomes an
 * OnItemTouchListener callback, which is how the activity starts its drag-to-remove preview. The
 * activity owns the slot list and the selected position; it changes slot paths in place and
 * notifies the adapter, and setSelectedPosition rebinds every row.
 */
package com.dorratec.editor.template.add;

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

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.image.Images;

import editor.template.MathUtils2;

import binding.ItemTemplateAddBinding;

import java.util.List;

public class VideoAddAdapter extends RecyclerView.Adapter<VideoAddAdapter.VideoViewHolder> {
    public static final String TAG = "VideoAddAdapter";
    /**
     * Same list instance the activity and presenter edit, so their changes show after a notify
     * call.
     */
    public List<TemplateVideo> videos;
    public OnItemTouchListener<TemplateVideo> touchListener;
    /**
     * Starts at 0, so the first slot is highlighted until the activity sets a position; -1 matches
     * no row.
     */
    public int selectedPosition;

    public VideoAddAdapter(List<TemplateVideo> videos) {
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用LayoutInflater.from(parent.getContext())获取对应布局对象
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_add, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, final int position) {
        // Selection styling is applied first. A slot with a path then overrides it with white text
        // and no frame background, so only empty slots show the selected or unselected frame.
        if (selectedPosition == position) {
            // 选中状态
            holder.selectionFrame.setBackgroundResource(R.drawable.shape_rectangle_white_6_corner);
            holder.durationText.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_edit_black));
            holder.durationText.setShadowLayer(0f, 0, 0, 0);
        } else {
            // 未选中状态
            holder.selectionFrame.setBackgroundResource(R.drawable.shape_rectangle_black_add_6_corner);
            holder.durationText.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_white));
            holder.durationText.setShadowLayer(4f, 0, 2, 0x80000000);
        }
        TemplateVideo video = videos.get(position);
        if (!TextUtils.isEmpty(videos.get(position).getVideoPath())) {
            holder.durationText.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_white));
            holder.selectionFrame.setBackground(null);
        }
        // Duration is converted to seconds using the slot's timebase and shown with an "s" suffix.
        holder.durationText.setText(MathUtils2.toSeconds(video.getDuration(), video.getTimebase(), 1) + "s");
        Images.load(holder.thumbnail, videos.get(position).getVideoPath(), 12,
                R.drawable.shape_rectangle_black_add_6_corner);
        // A new listener with its own state is attached on every bind. ACTION_DOWN returns true so
        // the thumbnail keeps receiving the gesture. Once either axis moves 60 pixels or more, the
        // gesture is spent, and only a vertical move of that size on a slot with a path fires the
        // callback. Example: down at (100, 200) then a move to (110, 130) gives dy 70 and starts a
        // drag. A move to (170, 205) instead gives dx 70, so later vertical movement in the same
        // gesture starts nothing.
        holder.thumbnail.setOnTouchListener(new View.OnTouchListener() {
            private boolean pressed = false;
            private float downX;
            private float downY;
            // Compared against raw event coordinates, so it is in pixels.
            private int touchSlop = 60;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!pressed) {
                            pressed = true;
                            downX = event.getX();
                            downY = event.getY();
                            return true;//返回true的话,list的item未点击,这个view处理;返回false的话,会继续走到item的点击事件;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (pressed) {
                            if (Math.abs(event.getX() - downX) >= touchSlop || Math.abs(event.getY() - downY) >= touchSlop) {
                                pressed = false;
                                if (Math.abs(event.getY() - downY) >= touchSlop && touchListener != null
                                        && !TextUtils.isEmpty(videos.get(position).getVideoPath())) {
                                    // 该条目设置了视频,否则不允许拖动;
                                    touchListener.onItemTouch(holder.thumbnail, video, position);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        pressed = false;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Rebinds all rows so the old and the new selected slot both redraw.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setTouchListener(OnItemTouchListener<TemplateVideo> listener) {
        this.touchListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return videos == null ? 0 : videos.size();
    }

    /**
     * Holds the views of one row, taken from its view binding once per created view.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView durationText;
        public ImageView selectionFrame;
        public RelativeLayout container;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemTemplateAddBinding binding = ItemTemplateAddBinding.bind(itemView);
            container = binding.container;
            thumbnail = binding.thumbnail;
            durationText = binding.duration;
            selectionFrame = binding.selectionFrame;
        }
    }

    /**
     * Receives the touched thumbnail, the slot item itself and its adapter position.
     */
    public interface OnItemTouchListener<T> {
        void onItemTouch(View view, T videoPath, int position);
    }

}
