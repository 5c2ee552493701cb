/*
 * Shows media as a sectioned grid: each group key in the ordered multimap mediaGroups becomes a
 * header, followed by that group's thumbnails. The constructor picks the column count from the
 * screen's orientation, sizes square thumbnails to fit, and installs the grid layout manager and
 * spacing decoration on the RecyclerView it is given. The adapter must therefore be built with the
 * RecyclerView it will serve. Counts, header text and child binding all read mediaGroups by group
 * index and position within the group. Each Media's isChecked flag drives the mask and tick, and
 * child taps go through dispatchItemClick to an optional listener.
 */
package com.dorratec.zyplay.app.media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.common.util.TimeFormatUtil;
import com.dorratec.image.Images;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;

import ui.BaseViewHolder2;
import app.media.ui.AdapterSpanSizeLookup;
import app.ui.SectionedRecyclerAdapter;
import util.StateFlowMapper;

import java.util.ArrayList;
import java.util.List;

public class MediaAlbumAdapter extends SectionedRecyclerAdapter<BaseViewHolder2, BaseViewHolder2, BaseViewHolder2> {
    /**
     * Maps each group key to its media list in insertion order, and group index i in the callbacks
     * means the i-th key. The field is final: setMediaGroups adds into it and clear empties it.
     */
    public final OrderedMultiMap<String, Media> mediaGroups = new OrderedMultiMap<>();
    public RecyclerView recyclerView;
    public final LayoutInflater inflater;

    public OnItemClickListener itemClickListener;
    public OnGroupCheckListener groupCheckListener;
    public static final int PORTRAIT_COLUMNS = 3;
    public static final int LANDSCAPE_COLUMNS = 6;
    /**
     * Edge in pixels of every square thumbnail, set by setupGridLayout as screen width divided by
     * the column count; a 1080-pixel-wide portrait screen gives 1080 / 3 = 360.
     */
    public int thumbSize;

    /**
     * setupGridLayout must run here, before any holder is created, because createChildViewHolder
     * reads thumbSize.
     */
    public MediaAlbumAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Context context = recyclerView.getContext();
        inflater = LayoutInflater.from(context);
        setupGridLayout(context);
        recyclerView.addItemDecoration(new StateFlowMapper.SpacingItemDecoration(context, 2));
    }

    /**
     * Adds the given groups on top of whatever is already held; callers wanting only the new
     * groups must call clear first.
     */
    public void setMediaGroups(OrderedMultiMap<String, Media> mediaGroup) {
        this.mediaGroups.putAll(mediaGroup);
    }

    /**
     * Flattens every group into one list in group order with no header entries; an empty map gives
     * an empty list.
     */
    public List<Media> getAllMedia() {
        List<Media> res = new ArrayList<>();
        for (List<Media> medias : mediaGroups.getAllValues()) {
            res.addAll(medias);
        }
        return res;
    }


    @Override
    public int getGroupCount() {
        // One section per distinct key, so this is also the number of headers.
        return mediaGroups.getKeys().size();
    }

    @Override
    public int getChildCount(int group) {
        // A null list for the index counts as an empty group instead of failing.
        List<Media> items = mediaGroups.getValuesAt(group);
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public boolean isGroupExpandable(int group) {
        // 始终不可折叠
        return false;
    }

    @Override
    public BaseViewHolder2 createHeaderViewHolder(ViewGroup parent, int headerType) {
        // Inflated with no parent, so the layout root's own layout params are not applied against
        // the RecyclerView.
        return new BaseViewHolder2(inflater.inflate(R.layout.item_album_group, null)
        );
    }

    @Override
    public BaseViewHolder2 createFooterViewHolder(ViewGroup parent, int footerType) {
        // No footer holder is made; bindFooterViewHolder likewise binds nothing.
        return null;
    }

    @Override
    public BaseViewHolder2 createChildViewHolder(ViewGroup parent, int childType) {
        // Thumbnail and overlay mask are both forced to the same square so every cell matches the
        // column width from setupGridLayout.
        BaseViewHolder2 holder = new BaseViewHolder2(inflater.inflate(R.layout.item_album_child, null));
        holder.setViewSize(R.id.thumb_image, thumbSize, thumbSize);
        holder.setViewSize(R.id.mask_view, thumbSize, thumbSize);
        return holder;
    }

    @Override
    public void bindHeaderViewHolder(BaseViewHolder2 holder, int group, List<Object> payloads) {
        // The header text is the group's key string itself.
        holder.setText3(R.id.group_time, mediaGroups.getKeyAt(group));
    }

    @Override
    public void bindFooterViewHolder(BaseViewHolder2 holder, int group, List<Object> payloads) {
    }

    @Override
    public void bindChildViewHolder(BaseViewHolder2 holder, int group, int position, List<Object> payloads) {
        Media media = mediaGroups.getValueAt(group, position);
        // The listener captures this binding's group and position, so a rebind after data changes
        // replaces it with current indices.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(group, position));
        Images.load((ImageView) holder.getView(R.id.thumb_image), media.uri, R.color.com_color_darker_gray);
        holder.setVisible(R.id.duration_text, media.isVideo);
        // Duration is divided by 1000 and rounded to whole seconds before formatting, e.g. 61499
        // gives round(61.499) = 61.
        holder.setText3(R.id.duration_text, TimeFormatUtil.formatDuration(Math.round(media.duration / 1000f)));
        // Mask and tick are shown together only for checked items.
        holder.setVisible(R.id.mask_view, media.isChecked);
        holder.setVisible(R.id.checked_image, media.isChecked);
        // Focus also shows the mask, and losing focus falls back to the checked flag as it is at
        // that moment.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> holder.setVisible(R.id.mask_view, media.isChecked || hasFocus));
    }

    /**
     * With no listener set, taps are dropped.
     */
    public final void dispatchItemClick(int group, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(group, position);
        }
    }

    /**
     * Forwards a group check to the listener if one is set, otherwise nothing happens.
     */
    public final void dispatchGroupCheck(int group, boolean checked) {
        if (groupCheckListener != null) {
            groupCheckListener.onGroupCheck(group, checked);
        }
    }

    /**
     * Landscape means width strictly greater than height, so a square screen counts as portrait. A
     * 1920x1080 screen uses 6 columns with thumbSize 1920 / 6 = 320. Orientation 1 is
     * RecyclerView.VERTICAL, not reversed, and the span lookup receives both this adapter and the
     * manager.
     */
    public void setupGridLayout(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        GridLayoutManager gridLayoutManager;
        if (width > height) {
            thumbSize = width / LANDSCAPE_COLUMNS;
            gridLayoutManager = new GridLayoutManager(context, LANDSCAPE_COLUMNS, 1, false);

        } else {
            thumbSize = width / PORTRAIT_COLUMNS;
            gridLayoutManager = new GridLayoutManager(context, PORTRAIT_COLUMNS, 1, false);
        }
        gridLayoutManager.setSpanSizeLookup(new AdapterSpanSizeLookup(this, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnGroupCheckListener(OnGroupCheckListener groupCheckListener) {
        this.groupCheckListener = groupCheckListener;
    }

    /**
     * Empties the group map only; no change notification is sent from here.
     */
    public void clear() {
        mediaGroups.clear();
    }

    /**
     * Receives the section index and the index inside that section, not a flat adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupIndex, int itemIndex);
    }

    public interface OnGroupCheckListener {
        void onGroupCheck(int group, boolean checked);
    }
}
