/*
 * Builds load-more list rows for Works items, each with a cover image and a video badge.
 * createItemView inflates the row, and bindItemView shows the badge only for video works, loads
 * the image, and wires the click listener. The two diff callbacks treat items as the same by id
 * and as having the same content by equals.
 */
package works;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import java.util.Objects;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

/**
 * Item storage, getItem and the load-more behaviour come from LoadMoreAdapter.
 */
public class WorksAdapter extends LoadMoreAdapter<Works> {

    public ItemClickListener<Works> clickListener;

    public WorksAdapter() {
    }

    /** The int is not used (callers pass 0). */
    public WorksAdapter(int unused) {
    }

    /** A list layout of the given orientation (0 horizontal, 1 vertical) for this adapter's rows. */
    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager(int orientation) {
        // The layout is built by the base adapter's createLinearLayoutManager.
        return createLinearLayoutManager(orientation);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup container) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.map_view_work_item, container, false);
    }

    @Override
    public void bindItemView(ItemViewHolder itemViewHolder, int position) {
        ImageView videoView = (ImageView) itemViewHolder.getView(R.id.works_iv_video);
        ImageView imageView = (ImageView) itemViewHolder.getView(R.id.works_iv_img);

        videoView.setVisibility(View.VISIBLE);

        Works works = getItem(position);
        // The video badge is visible only when the work is a video; otherwise it is GONE and takes
        // no space.
        if (works.isVideo()) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }

        // The gray rectangle drawable is passed to Images.load as its fallback drawable.
        Images.load(imageView, works.getImageUrl(), R.drawable.shape_rectangle_gray_bg);

        // The click handler is set only if a listener exists at bind time. Rows bound before
        // setItemClickListener get no handler until they are bound again.
        if (itemViewHolder.itemView != null && clickListener != null) {
            imageView.setOnClickListener(v -> {
                // The lambda captures the bound Works object, so a click reports that item rather
                // than a position.
                clickListener.onItemClick(v,works);
            });
        }

    }

    @Override
    public void setItemClickListener(ItemClickListener<Works> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean areContentsSame(Works oldItem, Works newItem) {
        // Contents count as unchanged when equals holds, so what counts as a change depends on
        // Works.equals.
        return Objects.equals(oldItem,newItem);
    }

    @Override
    public boolean areItemsSame(Works oldItem, Works newItem) {
        // Item identity uses the numeric id only, so two objects with equal ids are treated as the
        // same row.
        return oldItem.getId() == newItem.getId();
    }
}
