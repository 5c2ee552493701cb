/*
 * RecyclerView adapter that shows the given media list as square thumbnails with a formatted
 * duration. When a thumbnail is tapped and a listener is set, the item is appended to a running
 * selection list and given its 1-based position in it before the listener is notified.
 */
package app.editor.view;

import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.image.Images;

import java.util.ArrayList;
import java.util.List;

import app.editor.VideoMedia;
import app.recycler.OnItemClickListener;

import viewbinding.ItemTemplateChosenBinding;

public class ChosenMediaAdapter extends RecyclerView.Adapter<ChosenMediaAdapter.ChosenMediaViewHolder> {

    /**
     * Holds the caller's list reference directly, so changes made by the caller show up after a
     * notify call.
     */
    public List<VideoMedia> mediaList;
    public OnItemClickListener<VideoMedia> clickListener;
    /**
     * Grows on every click; tapping the same item twice adds it twice.
     */
    public List<VideoMedia> selectedList = new ArrayList<>();

    public ChosenMediaAdapter(List<VideoMedia> mEditMediaList) {
        this.mediaList = mEditMediaList;
    }

    @NonNull
    @Override
    public ChosenMediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template_choosen, viewGroup,false);
        return new ChosenMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChosenMediaViewHolder chosenMediaViewHolder, int position) {
        VideoMedia media = mediaList.get(position);
        // The duration is divided by 1,000,000 before formatting, e.g. 15,000,000 becomes 15.
        chosenMediaViewHolder.durationText.setText(TimeUtil.formatDuration(media.getDuration() / 1000000L));
        // A third of the screen width minus 64 dp, e.g. a 1080 px screen at 3x density gives (1080
        // − 192) / 3 = 296.
        int thumbWidth = (int) ((1.0f * (Windows.getScreenSize(chosenMediaViewHolder.itemView.getContext()).getWidth() - DensityUtil.dp2px(64.0F)))/ 3.0f);
        // The cast requires the thumbnail's parent in the item layout to be a RelativeLayout.
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams)chosenMediaViewHolder.thumbnail.getLayoutParams();
        // Height equals the computed width, so the cell is square and FIT_XY fills it.
        layoutParams.height = thumbWidth;
        chosenMediaViewHolder.thumbnail.setLayoutParams(layoutParams);
        chosenMediaViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        // Falls back to the media file itself when there is no thumbnail path.
        Images.load(chosenMediaViewHolder.thumbnail, new Size(thumbWidth, thumbWidth), TextUtils.isEmpty(media.getThumbnailPath()) ? media.getPath() : media.getThumbnailPath(), R.drawable.shape_rectangel_border_white);

        // Rebound on every bind so the handler captures the media now at this position.
        chosenMediaViewHolder.thumbnail.setOnClickListener(v -> {
            if (clickListener != null){
                selectedList.add(media);
                // 1-based: the first click yields 1.
                media.setSelectedIndex(selectedList.size());
                clickListener.onItemClick(chosenMediaViewHolder.thumbnail, media);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mediaList != null ? mediaList.size() : 0;
    }

    public static class ChosenMediaViewHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail;
        public TextView durationText;
        public ChosenMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemTemplateChosenBinding binding = ItemTemplateChosenBinding.bind(itemView);
            this.thumbnail = binding.image;
            this.durationText = binding.duration;
        }
    }

    public void setOnClickItemListener(OnItemClickListener<VideoMedia> onItemClick){
        this.clickListener = onItemClick;
    }
}
