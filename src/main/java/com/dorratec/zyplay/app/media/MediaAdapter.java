/*
 * Shows media items in a grid RecyclerView, grouped under titled sections, with one header row per
 * group and a square thumbnail cell per item. The constructor attaches the adapter to the given
 * RecyclerView. It picks the column count from the screen orientation and sizes the cells so that
 * one row fills the screen width. All counts and bindings read the MultiValueMap of group title to
 * media by section and position index. Cell clicks are passed to an optional listener as a group
 * index and a child index.
 */
package com.dorratec.zyplay.app.media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SectionAdapter;
import app.logging.BaseViewHolder;
import app.media3.RecyclerViewUtils;
import app.media.ui.GridSpanSizeLookup;

import com.dorratec.common.util.MultiValueMap;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.image.Images;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends SectionAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder> {

    public static final int SPAN_COUNT_PORTRAIT = 3;
    public static final int SPAN_COUNT_LANDSCAPE = 6;

    public final MultiValueMap<String, Media> mediaGroups = new MultiValueMap<>();
    public final LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public OnCheckListener checkListener;
    public RecyclerView recyclerView;
    public int itemSize;


    public MediaAdapter(RecyclerView container) {
        this.recyclerView = container;
        Context context = recyclerView.getContext();
        this.inflater = LayoutInflater.from(context);
        // Runs after recyclerView is assigned, because setupLayout installs the layout manager on
        // that field.
        setupLayout(context);
        this.recyclerView.addItemDecoration(new RecyclerViewUtils.SpaceDecoration(context, 2));
    }

    public void setupLayout(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GridLayoutManager layoutManager;
        // A width equal to the height takes the portrait branch.
        if (metrics.widthPixels > metrics.heightPixels) {
            // Integer division drops any remainder. For example, a 1920-pixel-wide landscape
            // screen gives 320-pixel cells, and a 1000-pixel width gives 166.
            itemSize = metrics.widthPixels / SPAN_COUNT_LANDSCAPE;
            layoutManager = RecyclerViewUtils.LayoutManagerFactory.createGrid(SPAN_COUNT_LANDSCAPE);
        } else {
            // For example, a 1080-pixel-wide portrait screen gives 3 cells of 360 pixels.
            itemSize = metrics.widthPixels / SPAN_COUNT_PORTRAIT;
            layoutManager = RecyclerViewUtils.LayoutManagerFactory.createGrid(SPAN_COUNT_PORTRAIT);
        }
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public int getSectionCount() {
        return mediaGroups.keys().size();
    }

    @Override
    public int getItemCountInSection(int section) {
        // A missing group counts as an empty section instead of throwing.
        List<Media> items = mediaGroups.getGroup(section);
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean hasFooter(int section) {
        return false;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_album_group, null));
    }

    @Override
    public BaseViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(R.layout.item_album_child, null));
        // The thumbnail and the mask overlay get the same square size, so the mask covers the
        // image exactly.
        holder.setSize(R.id.thumb_image, itemSize, itemSize);
        holder.setSize(R.id.mask_view, itemSize, itemSize);
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int section, List<Object> payload) {
        String title = mediaGroups.getKey(section);
        holder.setText(R.id.group_time, title);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int section, List<Object> payload) {

    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int section, int position, List<Object> payload) {
        Media m = mediaGroups.getItem(section, position);
        // The click handler keeps the section and position from this bind, and is replaced each
        // time the holder is rebound.
        holder.itemView.setOnClickListener(v -> notifyItemClick(section, position));
        ImageView imageView = (ImageView) holder.findView(R.id.thumb_image);
        Images.load(imageView, m.uri, R.color.com_color_darker_gray);

        holder.setVisible(R.id.duration_text, m.isVideo);
        // The text is set for every item but only shown for videos. The duration is divided by
        // 1000 and rounded to whole units, so 1500 becomes 2 and 1499 becomes 1.
        holder.setText(R.id.duration_text, TimeFormatter.formatDuration(Math.round(m.duration / 1000f)));
        holder.setVisible(R.id.mask_view, m.isChecked);
        holder.setVisible(R.id.checked_image, m.isChecked);
        // The mask stays on for checked items, and unchecked items show it only while they hold
        // focus.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> holder.setVisible(R.id.mask_view, m.isChecked || hasFocus));
    }

    public final void notifyItemClick(int groupIndex, int childIndex) {
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(groupIndex, childIndex);
        }
    }

    public final void notifyItemChecked(int groupIndex, boolean checked) {
        if (checkListener != null) {
            checkListener.onCheckChanged(groupIndex, checked);
        }
    }

    public void setData(MultiValueMap<String, Media> data) {
        // Merges into the current groups rather than replacing them, so call clear first to load a
        // fresh set. Neither setData nor clear notifies the adapter of changes.
        this.mediaGroups.putAll(data);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }

    public void clear() {
        mediaGroups.clear();
    }

    public List<Media> getAllMedia() {
        List<Media> result = new ArrayList<>();
        // Flattens the groups in their map order, keeping each group's item order.
        for (List<Media> group : mediaGroups.groups()) {
            result.addAll(group);
        }
        return result;
    }

    public interface OnItemClickListener {
        void onItemClicked(int groupIndex, int childIndex);
    }

    public interface OnCheckListener {
        void onCheckChanged(int groupIndex, boolean checked);
    }
}
