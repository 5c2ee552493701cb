/*
 * Shows a horizontal, scrollable strip of video thumbnails and paints a per-clip overlay on top of
 * it. The adapter lays out a header half a screen wide, one item per bitmap, and a footer half a
 * screen wide, while videoFrames groups those bitmaps into clips that each have a duration. After
 * the children are drawn, each clip gets a rounded outline. Its position comes from converting
 * summed durations to pixels, shifting right by half the screen width and subtracting the scroll
 * offset, so the outlines move with the thumbnails. Clicking a thumbnail maps its bitmap index to
 * a clip and toggles that clip's selection, which adds a highlight frame, edge indicators and the
 * volume icon with its percentage.
 */
package com.dorratec.editor.music.thumb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;

import java.util.ArrayList;
import java.util.List;

import editor.template.ThumbnailUtils;

import thumbview.BaseThumbRecyclerView;
import thumbview.OnItemClickListener;

import video.VideoBitmap;
import app.editor.VideoFrame;

public class CustomerMusicMediaView extends BaseThumbRecyclerView {

    /**
     * Decoded once in loadVolumeBitmaps; drawVolume paints volumeBitmap beside the selected clip.
     */
    public Bitmap volumeBitmap, volumeMutedBitmap;

    public int videoVolumePercent;
    /**
     * Clips in timeline order; their summed durations place every overlay, and their bitmap counts
     * let toggleSelection map a bitmap index to a clip.
     */
    public List<VideoFrame> videoFrames;

    /**
     * The same list instance is handed to the adapter, so setVideoData refills it in place rather
     * than replacing it.
     */
    public List<VideoBitmap> videoBitmaps;

    public VideoThumbAdapter adapter;

    public Paint borderPaint, indicatorPaint;

    /**
     * Index into videoFrames of the highlighted clip, or -1 when nothing is selected.
     */
    public int selectedIndex = -1;
    /**
     * Gates drawVolume and is mirrored to the adapter, which swaps the header's volume icon.
     */
    public boolean globalVolumeOpen = true;

    public Paint selectionPaint = new Paint();
    public CustomerMusicMediaView.ThumbLayoutManager layoutManager;


    public Paint textPaint;
    public boolean touched = false;

    public int borderColor = Color.BLACK;

    public int selectionColor = Color.WHITE;

    public final int defaultLineColor = 0xFFD8D8D8;

    public int cornerRadius = DensityUtil.dp2px(4.0F);

    public int selectionStrokeWidth = DensityUtil.dp2px(1.0F);
    public final int defaultSelectedIndex = -1;
    public int textSize = DensityUtil.sp2px(10.0F);


    /**
     * These drag callbacks required by the base class are no-ops here.
     */
    @Override
    public void onDragStart(int position, int positionOffset, boolean direction) {

    }

    @Override
    public void onDragging(int position, boolean direction) {

    }

    @Override
    public void onDragEnd(int position, boolean direction) {

    }

    @Override
    public void onDragViewVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onDragCancel(int position, boolean direction) {

    }


    /**
     * LinearLayoutManager consults canScrollHorizontally before scrolling, so clearing
     * scrollEnabled freezes the strip while keeping its layout.
     */
    public class ThumbLayoutManager extends LinearLayoutManager {

        public boolean scrollEnabled = true;

        public ThumbLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled;
        }
    }

    public CustomerMusicMediaView(@NonNull Context context) {
        this(context,  null);
    }

    public CustomerMusicMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerMusicMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Builds the layout manager, adapter, paints and icons; every draw method uses them, so
        // this must finish before the first dispatchDraw.
        initViews(context);

    }

    /**
     * Highlights the selected clip by filling a rounded rectangle and cutting its interior out. It
     * then adds a vertical indicator 24 px tall, centred vertically and 10 px in from each edge.
     * selectedIndex must be a valid clip index.
     */
    private void drawSelection(Canvas canvas) {
        int innerWidth = Windows.getScreenSize(getContext()).getWidth();
        int left = (int) ThumbnailUtils.timeToDistance(durationUpTo(selectedIndex, false))
                + (innerWidth / 2) - getCurScrollX();
        int right = (int) ThumbnailUtils.timeToDistance(durationUpTo(selectedIndex, true))
                + (innerWidth / 2) - getCurScrollX();
        // The offscreen layer confines the XOR to the selection shapes; without it the cut would
        // also erase the thumbnails already drawn beneath.
        canvas.saveLayer(0f, 0f, getWidth(), getHeight(), selectionPaint);
        RectF outerRect = new RectF(left, 0, right, getMeasuredHeight());
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, selectionPaint);
        // XOR cuts the inner area out of the filled selection, leaving a frame
        Paint eraserPaint = new Paint();
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        // Inset 25 px left and right but only 4 px top and bottom, so the remaining frame is
        // thicker at the sides.
        RectF inRectf = new RectF(left+25, 4, right-25, getMeasuredHeight()-4);
        canvas.drawRoundRect(inRectf, 5, 5, eraserPaint);

        canvas.drawLine(left+10, getMeasuredHeight()/2-12, left+10, getMeasuredHeight()/2+12, indicatorPaint);
        canvas.drawLine(right-10, getMeasuredHeight()/2-12, right-10, getMeasuredHeight()/2+12, indicatorPaint);

        // Pops the layer and composites the hollow frame onto the canvas.
        canvas.restore();
    }

    /**
     * Outlines every clip. With durations 2000 and 3000, the second clip spans
     * timeToDistance(2000) to timeToDistance(5000), shifted right by half the screen width (the
     * header's width) and left by the current scroll.
     */
    public final void drawFrames(Canvas canvas) {

        int innerWidth = Windows.getScreenSize(getContext()).getWidth();
        for (int i = 0; i < videoFrames.size(); i++) {

            int left = (int) ThumbnailUtils.timeToDistance(durationUpTo(i, false))
                    + (innerWidth / 2);
            int right = (int) ThumbnailUtils.timeToDistance(durationUpTo(i, true))
                    + (innerWidth / 2);
            int height = getMeasuredHeight();
            canvas.drawRoundRect(new RectF(left-getCurScrollX(), 0, right-getCurScrollX(), height), 10, 10, borderPaint);
        }

        if (selectedIndex != -1) {
            drawSelection(canvas);
        }

        drawVolume(canvas);
    }

    /**
     * Anchored at the selected clip's left edge: the icon sits 30 px in and 10 px above the
     * bottom, and the text 75 px in with its baseline 20 px above the bottom. With no selection,
     * left is computed from 0 but nothing is drawn.
     */
    public final void drawVolume(Canvas canvas) {
        int left = (int) ThumbnailUtils.timeToDistance(durationUpTo(selectedIndex, false))
                + (Windows.getScreenSize(getContext()).getWidth() / 2)
                - getCurScrollX();
        if (globalVolumeOpen && selectedIndex >= 0) {
            canvas.drawBitmap(volumeBitmap, left + 30, getMeasuredHeight() - volumeBitmap.getHeight() - 10, null);
            canvas.drawText(videoVolumePercent + "%", left + 75, getMeasuredHeight() - 20, textPaint);
        }
    }

    /**
     * Sums clip durations before index, or through index when inclusive. With durations 2000 and
     * 3000 and index 1, exclusive gives 2000 and inclusive gives 5000. A negative index yields 0
     * either way, since neither loop runs.
     */
    private long durationUpTo(int index, boolean inclusive) {
        long result = 0;
        for (int i = 0; inclusive ? i <= index : i < index; i++) {
            result += videoFrames.get((i)).getDuration();
        }
        return result;
    }

    private void initViews(Context context) {

        layoutManager = new CustomerMusicMediaView.ThumbLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(layoutManager);

        // Both lists exist before the adapter is built, so the adapter holds the videoBitmaps
        // instance that setVideoData later refills.
        videoFrames = new ArrayList<>();
        videoBitmaps = new ArrayList<>();
        adapter = new VideoThumbAdapter(videoBitmaps, context);
        this.setAdapter(adapter);

        addScrollListeners();

        initPaints();

        loadVolumeBitmaps(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);


        // Runs after the children are drawn so outlines and selection sit above the thumbnails;
        // drawing in onDraw would place them underneath.
        drawFrames(canvas);
    }

    private void addScrollListeners() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initPaints() {
        indicatorPaint = new Paint();
        indicatorPaint.setColor(defaultLineColor);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setStrokeWidth(3);

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(10);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);

        selectionPaint = new Paint();
        selectionPaint.setStrokeWidth(selectionStrokeWidth);
        selectionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectionPaint.setColor(selectionColor);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded before the event reaches children or scrolling, so it is set even when a child
        // consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Converts the scroll offset to a timeline position. Because every clip is drawn half a screen
     * width to the right, scroll x lines up with the time under the middle of a screen-wide strip.
     */
    public long getCurTime() {
        return ThumbnailUtils.distanceToTime(getCurScrollX());
    }

    /**
     * Finds the frame that holds the given bitmap index and toggles its selection.
     */
    public int toggleSelection(int adapterPosition) {
        // Negative indices are returned unchanged and leave the selection as it is.
        if (adapterPosition < 0) {
            return adapterPosition;
        }
        // Subtracts each clip's bitmap count until the remainder goes negative. With clips of 3
        // and 4 bitmaps, index 5 becomes 2 and then -2, giving clip 1. An index past all bitmaps
        // leaves position at -1.
        int accumulated = adapterPosition;

        int position = -1;
        for (int i = 0; i < videoFrames.size(); i++) {
            accumulated -= videoFrames.get(i).getBitmaps().size();

            if (accumulated < 0) {
                position = i;
                break;
            }
        }

        // Choosing the selected clip again clears the selection; the returned value is the new
        // selectedIndex, or -1 when nothing is selected.
        if (selectedIndex == position) {
            selectedIndex = -1;
        } else {
            selectedIndex = position;
        }

        postInvalidate();
        return selectedIndex;
    }

    /**
     * Scrolls so that the start of clip frameIndex, plus the view width, minus offset, becomes the
     * scroll x. An empty clip list or a negative index does nothing.
     */
    public void scrollToFrame(int frameIndex, int offset) {
        if (videoFrames.size() <= 0) {
            return;
        }
        if (frameIndex >= 0) {
            int width = getWidth();
            // adapter.getItemCount() - 2 is the bitmap count, so this branch handles indices
            // beyond it; it sums all clip durations and adds getWidth() a second time.
            if (frameIndex > adapter.getItemCount() - 2) {
                long timeElapsed = 0;
                for (int i = 0; i < videoFrames.size(); i++) {
                    timeElapsed += videoFrames.get(i).getDuration();
                }
                int left = (int) (ThumbnailUtils.timeToDistance(timeElapsed) + width)
                        + getWidth();
                scrollToX(left - offset);
            } else {
                long timeElapsed = 0;
                for (int i = 0; i < frameIndex; i++) {
                    timeElapsed += videoFrames.get(i).getDuration();
                }
                int left = (int) (ThumbnailUtils.timeToDistance(timeElapsed) + width);
                scrollToX(left - offset);
            }
        }
    }

    /**
     * Converts the base result's adapter position to a bitmap index by dropping the header, so
     * position 1 becomes 0. Header, footer or no hit give null, and the second value passes
     * through unchanged.
     */
    @Override
    @Nullable
    public Pair<Integer, Integer> findItemAt(int x) {
        Pair<Integer, Integer> result = super.findItemAt(x);
        if (result != null) {
            int first = result.first;
            if (first - 1 >= 0 && first - 1 < adapter.getItemCount() - 2) {
                return new Pair<>(first - 1, result.second);
            }
        }
        return null;
    }


    /**
     * Refills the existing lists in place so the adapter, which holds videoBitmaps, sees the new
     * data. It resets the selection when that index no longer points at a clip, then rebinds all
     * items.
     */
    public void setVideoData(List<VideoFrame> videoFrames, List<VideoBitmap> videoBitmaps) {
        if (this.videoFrames != null) {
            this.videoFrames.clear();
        } else {
            this.videoFrames = new ArrayList<VideoFrame>();
        }
        if (this.videoBitmaps != null) {
            this.videoBitmaps.clear();
        } else {
            this.videoBitmaps = new ArrayList<VideoBitmap>();
        }
        this.videoFrames.addAll(videoFrames);
        this.videoBitmaps.addAll(videoBitmaps);
        if (selectedIndex >= this.videoFrames.size()) {
            selectedIndex = defaultSelectedIndex;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollByPixels(int offset) {
        scrollBy(offset, 0);
    }

    /**
     * Updates the overlay flag and forwards it so the adapter rebinds its header with the matching
     * icon.
     */
    public void setGlobalVolumeOpen(boolean globalVolumeOpen) {
        this.globalVolumeOpen = globalVolumeOpen;
        adapter.setGlobalVolumeOpen(globalVolumeOpen);
    }

    /**
     * Wraps the listener so it receives the clip index returned by toggleSelection, or -1 after
     * deselecting, instead of the bitmap index. A null listener is ignored and the previous one
     * stays.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener == null) {
            return;
        }
        adapter.setOnItemClickListener((view, position) -> {
            position = toggleSelection(position);
            onItemClickListener.onItemClick(view, position);
        });
    }

    /**
     * The adapter reports its own globalVolumeOpen at click time, which is the state before the
     * click; this view's flag changes only through setGlobalVolumeOpen.
     */
    public void setOnItemGobalVolumeClickListener(VideoThumbAdapter.OnVolumeClickListener onItemClickListener) {
        if (onItemClickListener == null) {
            return;
        }
        adapter.setOnVolumeClickListener((v, open) -> {
            onItemClickListener.onVolumeClick(v, open);
        });
    }

    public final boolean resolveVolumeOpen(boolean open) {
        return open;
    }


    @Override
    public int getHeaderLayoutCount() {
        return super.getHeaderLayoutCount();
    }

    @Override
    public int getFooterLayoutCount() {
        return super.getFooterLayoutCount();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void loadVolumeBitmaps(Context context) {
        volumeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white);
        volumeMutedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white_un);
    }

    /**
     * postInvalidate may be called from any thread and leads dispatchDraw to redraw the
     * percentage.
     */
    public void setVideoVolumePercent(int videoVolumePercent) {
        this.videoVolumePercent = videoVolumePercent;
        this.postInvalidate();
    }
}
