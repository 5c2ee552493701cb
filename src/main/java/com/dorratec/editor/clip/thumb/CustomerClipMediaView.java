/*
 * Shows clip thumbnails in a horizontal RecyclerView and draws a border over each clip, plus a
 * framed highlight and duration label for the selected one. Geometry comes from clip durations in
 * clips. A clip's x range is half the screen width plus timeToDistance of the durations before it,
 * minus the current scroll, so time zero sits at screen centre when unscrolled. videoBitmaps backs
 * the adapter, and setVideo refills both lists. A thumbnail tap is mapped through per-clip bitmap
 * counts to a clip index, toggles selectedIndex, redraws and notifies itemClickListener.
 */
package com.dorratec.editor.clip.thumb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.util.Logger;
import app.util.TimeFormatter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;

import editor.ClipMediaAdapter;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import editor.template.ThumbnailUtils;

public class CustomerClipMediaView extends BaseRecyclerView {
    public static final String TAG = "CustomerClipMediaView";
    public Paint borderPaint;
    public Paint maskPaint;
    public Paint textPaint;
    public List<VideoFrame> clips;
    public List<VideoBitmap> videoBitmaps;
    public int borderColor;
    public int fillColor;
    public int textSize;
    public int strokeWidth;

    public ClipMediaAdapter adapter;
    public HorizontalLayoutManager layoutManager;


    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutCount() {
        return 0;
    }

    /**
     * While the flag is false, canScrollHorizontally reports false, so the RecyclerView does not
     * scroll horizontally.
     */
    public class HorizontalLayoutManager extends LinearLayoutManager {
        public boolean horizontalScrollEnabled = true;

        public HorizontalLayoutManager(Context context) {
            super(context);
        }

        public void setHorizontalScrollEnabled(boolean enabled) {
            horizontalScrollEnabled = enabled;
        }

        @Override
        public boolean canScrollHorizontally() {
            return horizontalScrollEnabled;
        }
    }

    /**
     * Order: layout manager, then the empty lists and an adapter built on videoBitmaps, then
     * listeners (which need the adapter), then paints.
     */
    private void initView(Context context) {
        layoutManager = new HorizontalLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        clips = new ArrayList<>();
        videoBitmaps = new ArrayList<>();
        adapter = new ClipMediaAdapter(context, videoBitmaps);
        setAdapter(adapter);
        setupListeners();
        setupPaints();
    }

    private void setupListeners() {
        adapter.setOnClickItemListener((v, position) -> {
            // The adapter position becomes a clip index, or -1 after a deselect, before it reaches
            // itemClickListener.
            this.dispatchItemClick(v, this.toggleSelectedClip(position));
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setupPaints() {
        borderPaint = new Paint();
        // The border stroke is a fixed 10 px, while the mask uses strokeWidth (2 sp in pixels).
        borderPaint.setStrokeWidth(10);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        maskPaint = new Paint();
        maskPaint.setStrokeWidth(strokeWidth);
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setColor(fillColor);
        textPaint = new Paint();
        // As an ARGB int, -1 is opaque white, the same value as fillColor.
        textPaint.setColor(-1);
        textPaint.setTextSize(textSize);
        textPaint.setShadowLayer(1.0f, 0.0f, 2.0f, ResourceUtil.getColor(getContext(), R.color.com_edit_text_color_shadow));
    }

    public interface ItemClickListener<T> {
        void onItemClick(View v, T position);
    }

    /**
     * Receives the selected clip index, or -1 when a tap cleared the selection.
     */
    public CustomerClipMediaView.ItemClickListener<Integer> itemClickListener;

    public final void dispatchItemClick(View v, int position) {
        if (itemClickListener != null) itemClickListener.onItemClick(v, position);
    }

    /**
     * Labels the selected clip with its own duration plus "s", 12 px right of its left edge and 15
     * px above the bottom. It needs selectedIndex to be a valid clip index.
     */
    public final void drawSelectedTime(Canvas canvas) {

        int screenWidth = Windows.getScreenSize(getContext()).getWidth();
        int clip1Start = (int) ThumbnailUtils.timeToDistance(getDurationBefore(selectedIndex, false));

        int textStartX = (screenWidth / 2 + clip1Start - getCurScrollX());

        canvas.drawText(TimeFormatter.format(clips.get(selectedIndex).getDuration(), 1) + "s", textStartX + 12, getMeasuredHeight() - 15, textPaint);
    }

    /**
     * Draws one stroked rounded rectangle per clip, from its start time to its end time. With
     * durations 20, 30 and 15, clip 1 spans 20 to 50, each converted by timeToDistance, then
     * shifted by half the screen width minus the scroll.
     */
    public final void drawClipBorders(Canvas canvas) {
        int screenWidth = Windows.getScreenSize(getContext()).getWidth();
        int clipCount = clips.size();
        for (int i = 0; i < clipCount; i++) {
            int startX = (int) ThumbnailUtils.timeToDistance(getDurationBefore(i, false));
            int endX = (int) ThumbnailUtils.timeToDistance(getDurationBefore(i, true));

            RectF rect = new RectF(screenWidth / 2 + startX - getCurScrollX(), 0,
                    screenWidth / 2 + endX - getCurScrollX(), getMeasuredHeight());

            canvas.drawRoundRect(rect, 10.0f, 10.0f, borderPaint);
        }
    }


    /**
     * Draws into an offscreen layer so the XOR cut affects only the mask and not the thumbnails
     * beneath; restore composites the layer back.
     */
    public final void drawSelectedClip(Canvas canvas) {
        int screenCenter = Windows.getScreenSize(getContext()).getWidth() / 2;
        int startX = (int) ThumbnailUtils.timeToDistance(getDurationBefore(selectedIndex, false)) + screenCenter - getCurScrollX();
        int endX = (int) ThumbnailUtils.timeToDistance(getDurationBefore(selectedIndex, true)) + screenCenter - getCurScrollX();

        canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), maskPaint);

        RectF selectedRect = new RectF(startX, 0, endX, getMeasuredHeight());
        canvas.drawRoundRect(selectedRect, cornerRadius, cornerRadius, maskPaint);

        // Cut out the inner area so only the selection frame remains visible
        Paint xferPaint = new Paint();
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        // A 4 px inset on every side leaves a 4 px frame of fillColor. The outer corners use
        // cornerRadius and the inner ones 5.
        RectF innerRect = new RectF(startX + 4, 4, endX - 4, getMeasuredHeight() - 4);
        canvas.drawRoundRect(innerRect, 5, 5, xferPaint);

        canvas.restore();

        drawSelectedTime(canvas);
    }

    /**
     * Sums clip durations before pos, or through pos when bContainPosition is true, giving a
     * clip's start or end time. With durations 20, 30 and 15 at pos 2, exclusive gives 50 and
     * inclusive gives 65; pos 0 exclusive gives 0.
     */
    public final long getDurationBefore(int pos, boolean bContainPosition) {
        long d = 0L;

        for (int s = 0; bContainPosition ? s <= pos : s < pos; s++) {
            d += clips.get(s).getDuration();
        }
        return d;
    }

    public void clearSelection() {
        // Only resets the index; no redraw is requested here.
        selectedIndex = -1;
    }

    /**
     * Returns early with no clips or a negative index. An index above itemCount minus two targets
     * total length plus two view widths. Otherwise the target is the view width plus the distance
     * of the clips before clipIndex. For example, width 1000, earlier clips at 300 px and offset
     * 100 give scrollToOffset(1200).
     */
    public void scrollToClip(int clipIndex, int offset) {
        if (clips.size() <= 0) {
            return;
        }
        if (clipIndex < 0)
            return;
        int screenWidth = getWidth();
        int addedWidth = 0;
        int maxIndex = adapter.getItemCount() - 2;
        if (clipIndex > maxIndex) {
            long total = 0L;
            for (int i = 0; i < clips.size(); i++) {
                total += clips.get(i).getDuration();
            }
            addedWidth = (int) (ThumbnailUtils.timeToDistance(total) + screenWidth) + getWidth();
        } else {
            long total = 0L;
            for (int i = 0; i < clipIndex; i++) {
                total += clips.get(i).getDuration();
            }
            addedWidth = (int) (screenWidth + ThumbnailUtils.timeToDistance(total));

        }

        scrollToOffset(addedWidth - offset);

    }

    /**
     * Both lists are refilled in place, and the adapter was built on videoBitmaps. If newClips is
     * the same list object as clips, clear() empties it first. A null newBitmaps fails in the
     * log call.
     */
    public void setVideo(List<VideoFrame> newClips, List<VideoBitmap> newBitmaps) {

        Logger.debug(TAG, "setVideo: " + newBitmaps.size());
        if (clips != null) {
            clips.clear();
        } else {
            clips = new ArrayList<>();
        }

        if (videoBitmaps != null) {
            videoBitmaps.clear();
        } else {
            videoBitmaps = new ArrayList<>();
        }

        clips.addAll(newClips);
        videoBitmaps.addAll(newBitmaps);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public CustomerClipMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerClipMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderColor = ResourceUtil.getColor(getContext(), R.color.com_edit_black);
        fillColor = -1;
        textSize = DensityUtil.spToPx(10);
        // -1 is the no-selection marker that dispatchDraw compares selectedIndex against.
        defaultIndex = -1;
        strokeWidth = DensityUtil.spToPx(2);
        selectedIndex = -1;
        cornerRadius = DensityUtil.dpToPx(4);
        // Called last because setupPaints reads borderColor, fillColor, textSize and strokeWidth,
        // which are set just above.
        initView(context);
    }

    public final int defaultIndex;
    public int selectedIndex;

    public CustomerClipMediaView(@NonNull Context context) {
        this(context, null);
    }


    public int cornerRadius;


    /**
     * Maps a thumbnail index to the clip containing it and toggles that clip's selection.
     */
    public int toggleSelectedClip(int index) {
        int clip = -1;
        // Subtracts each clip's bitmap count until the index goes negative. With counts 3 and 4,
        // index 5 becomes 2, then -2, so clip 1. An index past all thumbnails leaves -1.
        for (int i = 0; i < clips.size(); i++) {
            index -= clips.get(i).getBitmaps().size();
            if (index < 0) {
                clip = i;
                break;
            }
        }

        // Tapping the selected clip again clears it; a miss (-1) with nothing selected stays -1.
        if (selectedIndex == clip) {
            selectedIndex = -1;
        } else {
            selectedIndex = clip;
        }
        // Queues a redraw so dispatchDraw shows the new selection.
        postInvalidate();
        return selectedIndex;
    }

    public void scrollByDistance(int offset) {
        scrollBy(offset, 0);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The overlays are drawn after the children so they sit on top of the thumbnails.
        drawClipBorders(canvas);
        if (selectedIndex != defaultIndex) {
            drawSelectedClip(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public long getCurTime() {
        // Inverse of the drawing mapping: the scroll offset converted back to a time on the strip.
        return ThumbnailUtils.distanceToTime(this.getCurScrollX());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Overloads View.setOnClickListener by parameter type; it sets only the clip listener and
     * leaves normal view clicks alone.
     */
    public void setOnClickListener(ItemClickListener<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Nullable
    @Override
    public Pair<Integer, Integer> getCurScreenChildPosition(int curPos) {
        // Shifts the base position down by one and keeps it only from 0 up to itemCount minus
        // three. With 12 items, positions 1 to 10 become 0 to 9 and any other gives null; the
        // second value passes through.
        Pair<Integer, Integer> pos = super.getCurScreenChildPosition(curPos);
        Logger.debug(TAG, "getCurScreenChildPosition: " + pos + "," + adapter.getItemCount());
        if (pos != null) {
            int index = pos.first - 1;
            if (index >= 0) {
                if (index < adapter.getItemCount() - 2) {
                    return new Pair<>(index, pos.second);
                }
            }
        }
        return null;
    }
}
