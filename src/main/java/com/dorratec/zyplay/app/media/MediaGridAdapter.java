/*
 * Shows media items in a sectioned grid, with one header per section and a thumbnail cell for each
 * item. Section counts, titles and items are all read from mediaGroups. The constructor runs
 * setupLayoutManager, which fixes thumbSize from the screen width, before any child holder is
 * created, and each new child holder is sized from it. Thumbnail clicks pass through
 * dispatchItemClick to the optional listener. updateMedia and clear change mediaGroups without
 * calling any notify method, so the caller must refresh the view afterwards.
 */
package com.dorratec.zyplay.app.media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerDecorations;

import listener.MediaSpanSizeLookup;

import com.dorratec.common.util.MediaGroup;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.image.Images;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.ArrayList;
import java.util.List;

import sectioned.SectionedAdapter;

import base.ItemViewHolder;

public class MediaGridAdapter extends
        SectionedAdapter<ItemViewHolder, ItemViewHolder, ItemViewHolder> {

    /**
     * Data for every section and child position the adapter reports; updateMedia merges into it
     * with putAll, and clear empties it.
     */
    public final MediaGroup<String, Media> mediaGroups = new MediaGroup<>();

    public RecyclerView recyclerView;

    public OnItemClickListener itemClickListener;
    public OnSectionCheckListener sectionCheckListener;

    /**
     * Cell edge in pixels: screen width divided by the column count, so a 1080 px wide portrait
     * screen gives 1080 / 3 = 360, with any remainder dropped.
     */
    public int thumbSize;

    public final LayoutInflater inflater;

    public interface OnItemClickListener {
        void onItemClick(int section, int position);
    }

    public interface OnSectionCheckListener {
        void onSectionChecked(int section, boolean isChecked);
    }

    /**
     * Installs the layout manager and a spacing decoration on the given view but does not attach
     * this adapter to it.
     */
    public MediaGridAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = recyclerView.getContext();
        inflater = LayoutInflater.from(context);
        setupLayoutManager(context);
        recyclerView.addItemDecoration(new RecyclerDecorations.GridSpacingDecoration(context, 2));
    }

    public void setupLayoutManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GridLayoutManager layoutManager;
        // A square screen fails this test and gets the portrait column count.
        if (metrics.widthPixels > metrics.heightPixels) {
            // 横屏显示 6 列, 并且 配置 spanSize 映射
            thumbSize = metrics.widthPixels / LANDSCAPE_COLUMNS;
            layoutManager = RecyclerDecorations.LayoutFactory.create(LANDSCAPE_COLUMNS);
        } else {
            thumbSize = metrics.widthPixels / PORTRAIT_COLUMNS;
            layoutManager = RecyclerDecorations.LayoutFactory.create(PORTRAIT_COLUMNS);
        }
        layoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSectionCheckListener(OnSectionCheckListener sectionCheckListener) {
        this.sectionCheckListener = sectionCheckListener;
    }

    public void clear() {
        mediaGroups.clear();
    }

    public void updateMedia(MediaGroup<String, Media> data) {
        mediaGroups.putAll(data);
    }

    /**
     * Copies every section's items, in the order getChildLists returns them, into a new list; the
     * Media objects themselves are shared, not copied.
     */
    public List<Media> getAllMedia() {
        List<Media> data = new ArrayList<>();
        for (List<Media> media : mediaGroups.getChildLists()) {
            data.addAll(media);
        }
        return data;
    }

    private void onThumbClick(int section, int childPosition, View v) {
        dispatchItemClick(section, childPosition);
    }

    @Override
    public int getSectionCount() {
        return mediaGroups.getSectionKeys().size();
    }

    @Override
    public int getChildCount(int section) {
        List<Media> mediaList = mediaGroups.getChildren(section);
        // A section with no child list counts as empty instead of failing.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean hasFooter(int section) {
        return false;
    }

    @Override
    public void bindChildViewHolder(
            ItemViewHolder holder, int section,
            int position, List<Object> payloads) {
        Media item = mediaGroups.getChild(section, position);
        // The listener is replaced on every bind and reports the section and position from this
        // bind.
        holder.itemView.setOnClickListener(v -> onThumbClick(section, position, v));
        Images.load((ImageView) holder.getView(R.id.thumb_image), item.uri, R.color.com_color_darker_gray);
        holder.setVisible(R.id.duration_text, item.isVideo);
        holder.setText(R.id.duration_text, TimeFormatter.formatDuration(
                Math.round(item.duration / 1000f)));
        holder.setVisible(R.id.mask_view, item.isChecked);
        holder.setVisible(R.id.checked_image, item.isChecked);
        // The mask shows while the cell is checked or focused, so losing focus returns it to the
        // checked state.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            holder.setVisible(R.id.mask_view, item.isChecked || hasFocus);
        });
    }

    @Override
    public void bindFooterViewHolder(ItemViewHolder holder, int section, List<Object> payloads) {

    }

    @Override
    public void bindGroupViewHolder(ItemViewHolder holder, int section, List<Object> payloads) {
        holder.setText(R.id.group_time, mediaGroups.getSectionTitle(section));
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the thumbnail and mask sizes are forced explicitly to
        // thumbSize below.
        ItemViewHolder holder = new ItemViewHolder(inflater.inflate(
                R.layout.item_album_child, null));
        holder.setSize(R.id.thumb_image, thumbSize, thumbSize);
        holder.setSize(R.id.mask_view, thumbSize, thumbSize);
        return holder;
    }

    @Override
    public ItemViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // hasFooter returns false for every section, and this method returns no holder.
        return null;
    }

    @Override
    public ItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(
                R.layout.item_album_group, null));
    }

    public final void dispatchItemClick(int section, int childPosition) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(section, childPosition);
        }
    }

    /**
     * Forwards a section check change to the listener and does nothing when none is set.
     */
    public final void dispatchSectionChecked(int section, boolean isChecked) {
        if (sectionCheckListener != null) {
            sectionCheckListener.onSectionChecked(section, isChecked);
        }
    }

    /**
     * Column counts used by setupLayoutManager both for the grid span count and for the thumbSize
     * divisor.
     */
    public static final int LANDSCAPE_COLUMNS = 6;

    public static final int PORTRAIT_COLUMNS = 3;
}
