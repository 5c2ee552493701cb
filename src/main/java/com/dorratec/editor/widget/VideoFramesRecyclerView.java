/*
 * A horizontal timeline of video thumbnails grouped into clips: the adapter shows one item per
 * VideoBitmap, while videoFrames supplies each clip's duration, start time, bitmaps and
 * transition. ThumbnailUtils converts between time and pixels, and the timeline starts one window
 * width from the content's left edge. Scroll targets, clip edges and the time under the screen
 * centre are therefore all derived from summed clip durations. After the children draw,
 * dispatchDraw adds a rounded border and a duration label for each clip, plus a transition or add
 * icon at clip ends. dispatchTouchEvent hit-tests those icons through hitRects, which is rebuilt
 * on each draw. setData supplies both lists, and the geometry methods index them directly.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoFramesView;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.editor.timeline.FrameAdapter;
import app.util.TimeFormatter;
import app.util.Logger;

import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import thumbview.BaseThumbRecyclerView;
import thumbview.OnItemClickListener;

public class VideoFramesRecyclerView extends BaseThumbRecyclerView {


    /**
     * Returned by findVideoIndex when the bitmap index lies beyond every clip.
     */
    public static final int NO_INDEX = -1;

    /**
     * Used below as the starting text offsets textX and textBottom.
     */
    public static final int DEFAULT_COLOR = EditorConstants.MEDIUM_PADDING;
    public static final int TEXT_SIZE = DensityUtil.sp2px(12.0F);

    public Paint textPaint;
    public Paint borderPaint;

    /**
     * Each clip owns a run of consecutive entries in videoBitmaps, sized by its getBitmaps();
     * findVideoIndex relies on that order.
     */
    public List<VideoFrame> videoFrames;
    public List<VideoBitmap> videoBitmaps;
    /**
     * The outer listener that receives the filtered scroll callbacks from setupScrollListener.
     */
    public BaseRecyclerView.HandScrollListener scrollSettlingListener;
    public int currentPosition;
    public LinearLayoutManager layoutManager;
    public FrameAdapter frameAdapter;
    public OnAddClickListener addClickListener;
    public int borderColor = 0xFF0E0E16;//边框颜色
    public int textX = DEFAULT_COLOR;
    public int textBottom = DEFAULT_COLOR;
    public boolean showAddBtn = true;
    public Bitmap addBitmap;
    /**
     * Indexed by a clip's transition index; filled in init in the order of the typed array.
     */
    public List<Bitmap> transitionBitmaps;
    
    /**
     * One entry per drawn icon: the clip index and the icon's centre in view coordinates.
     * drawTransitionIcons clears and refills it, and dispatchTouchEvent reads it.
     */
    public List<Pair<Integer, Point>> hitRects = new ArrayList<>();
    public boolean pressed = false;
    /**
     * Index into hitRects of the icon hit on ACTION_DOWN; it is checked again on ACTION_UP.
     */
    public int pressedIndex;
    /**
     * Start time of the clip whose left edge is being dragged, or -1 when onDragging should not
     * compensate the scroll.
     */
    public long scrollReferenceTime;

    public VideoFramesRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoFramesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoFramesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_home_add_transitions);
        transitionBitmaps = new ArrayList<>();
        TypedArray iconArray = getResources().obtainTypedArray(R.array.ic_add_transitions_res);
        for (int i = 0; i < iconArray.length(); i++) {
            int id = iconArray.getResourceId(i, 0);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
            transitionBitmaps.add(bitmap);
        }
        iconArray.recycle();
        setLayoutManager(layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // videoBitmaps is still null at this point; setData later passes the real list to the
        // adapter.
        setAdapter(frameAdapter = new FrameAdapter(videoBitmaps));

        View startView = View.inflate(context, R.layout.item_edit_start, null);
        View endView = View.inflate(context, R.layout.item_edit_end, null);
        ImageButton startButton = startView.findViewById(R.id.img_add_btn);
        ImageButton endButton = endView.findViewById(R.id.img_add_btn);
        startButton.setOnClickListener(view -> {
            if (addClickListener != null) {
                // The header button inserts before the first clip (index 0); the footer button
                // inserts after the last clip (index videoFrames.size()).
                addClickListener.onAddClick(null, null, 0);
            }
        });
        endButton.setOnClickListener(view -> {
            if (addClickListener != null) {
                addClickListener.onAddClick(null, null, videoFrames.size());
            }
        });
        frameAdapter.addHeaderView(startView);
        frameAdapter.addFooterView(endView);
        setAdapter(frameAdapter);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: the listener removes itself, then scrolls by half a window, so the
                // timeline start, one window width in, sits at the screen centre.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToX(getMatchParentWidth() / 2);
            }
        });
        setupScrollListener();
        initPaints();
    }

    private void setupScrollListener() {
        // Wraps the base class's hand-scroll callbacks with a dragging flag, so
        // scrollSettlingListener gets one start and one end per drag. Reaching the scroll limit
        // during a hand scroll ends the drag early, and a later onHandScrollEnd is then ignored.
        addHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            public boolean dragging = false;

            @Override
            public void onHandScrollEnd() {
                if (dragging) {
                    dragging = false;
                    if (scrollSettlingListener != null) {
                        scrollSettlingListener.onHandScrollEnd();
                    }
                }
            }

            @Override
            public void onSettlingLimit() {
                // Settling-limit events are forwarded whatever the dragging flag says.
                if (scrollSettlingListener != null) {
                    scrollSettlingListener.onSettlingLimit();
                }
            }

            @Override
            public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dragging) {
                    if (scrollSettlingListener != null) {
                        scrollSettlingListener.onHandScrolled(recyclerView, dx, dy);
                    }
                }
                if (isHandScrolling()) {
                    if (isAtScrollLimit()) {
                        if (dragging) {
                            dragging = false;
                            if (scrollSettlingListener != null) {
                                scrollSettlingListener.onHandScrollEnd();
                            }
                        }
                    }
                }
            }

            @Override
            public void onHandScrollStart() {
                if (!dragging) {
                    dragging = true;
                    if (scrollSettlingListener != null) {
                        scrollSettlingListener.onHandScrollStart();
                    }
                }
            }
        });
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TEXT_SIZE);
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(10);
        // Stroke only, so the clip borders drawn in drawFrames leave the thumbnails visible.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
    }

    private int getFooterWidth() {
        return getMatchParentWidth();
    }

    private int getMatchParentWidth() {
        return Windows.getWindowSize(getContext()).getWidth();
    }

    @Override
    public void scrollToCenter(int position, boolean bStart) {
        // Puts the clip's start (when bStart) or its end at the middle of the window.
        scrollToPositionAligned(position, getMatchParentWidth() / 2, bStart);
    }

    @Override
    public void scrollItemIntoView(boolean directionLeft, int position, int childPaddingWidth, int screenPaddingWidth) {
        // With directionLeft the clip's left edge is checked, otherwise its right edge, each inset
        // by childPaddingWidth. If that edge is closer than screenPaddingWidth to either window
        // side, the view scrolls just enough to bring it to that margin. Example: margin 100 and a
        // left edge at 40 scroll by -60.
        int start = getItemLeft(position) + childPaddingWidth;
        int end = getItemRight(position) - childPaddingWidth;
        if (directionLeft) {
            if (start < screenPaddingWidth) {
                scrollBy(start - screenPaddingWidth, 0);
            } else if (start > (getMatchParentWidth() - screenPaddingWidth)) {
                scrollBy(start - (getMatchParentWidth() - screenPaddingWidth), 0);
            }
        } else {
            if (end > (getMatchParentWidth() - screenPaddingWidth)) {
                scrollBy(end - (getMatchParentWidth() - screenPaddingWidth), 0);
            } else if (end < screenPaddingWidth) {
                scrollBy(end - screenPaddingWidth, 0);
            }
        }
    }

    @Override
    public int getItemLeft(int position) {
        // Screen x of the clip's left edge: the pixels for all earlier clips, plus the header
        // width, minus the scroll. Example: earlier clips 300 px, header 1080 and scroll 1200 give
        // 180.
        return (int) (ThumbnailUtils.timeToDistance(getFrameDuration(position, false)) + getHeaderWidth() - getCurScrollX());
    }

    @Override
    public int getItemRight(int position) {
        // Same sum including the clip itself, which gives its right edge.
        return (int) (ThumbnailUtils.timeToDistance(getFrameDuration(position, true)) + getHeaderWidth() - getCurScrollX());
    }

    public void drawTransitionIcons(Canvas canvas) {
        if (!isShowAddBtn()) {
            return;
        }
        hitRects.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getHeight() > 0) {
                // The adapter position minus the header gives the index into videoBitmaps.
                int index = layoutManager.getPosition(child) - (frameAdapter.hasHeaderLayout() ? 1 : 0);
                // Skips children that fall outside the videoBitmaps range, such as the header
                // view.
                if (index < 0 || index >= getItemLayoutCount() - 1) {
                    continue;
                }
                VideoBitmap videoBitmap = videoBitmaps.get(index);
                if (videoBitmap.isHeaderFrame() || videoBitmap.isFooterFrame()) {
                    if (videoBitmap.isFooterFrame()) {
                        // Only a bitmap flagged as a footer frame gets an icon; its hit point is
                        // the child's right edge at half the child's height.
                        Point center = new Point(child.getRight(), child.getHeight() / 2);
                        int findIndex = findVideoIndex(index);
                        hitRects.add(new Pair<>(findIndex, center));
                        int transitionIndex = videoFrames.get(findIndex).getTransitionIndex();
                        Bitmap bitmap = addBitmap;
                        // A clip with transitionIndex 0 or more shows that transition's icon; any
                        // other clip shows the add icon.
                        if (transitionIndex >= 0) {
                            bitmap = transitionBitmaps.get(transitionIndex);
                        }
                        // Icon x is the clip's end on the timeline plus the screen width as header
                        // offset; subtracting the scroll and half the bitmap centres the icon on
                        // that point.
                        int x = (int) ThumbnailUtils.timeToDistance(getFrameDuration(findIndex, true)) + Windows.getScreenSize(getContext()).getWidth();
                        canvas.drawBitmap(bitmap, x - getCurScrollX() - bitmap.getWidth() / 2,
                                center.y - bitmap.getHeight() / 2, null);
                    }
                }
            }

        }
    }

    private void drawFrames(Canvas canvas) {
        if (videoFrames == null || videoFrames.size() == 0) {
            return;
        }
        Size windowSize = Windows.getScreenSize(getContext());
        for (int i = 0; i < videoFrames.size(); i++) {
            // Each clip's left and right edges come from the summed durations before it and
            // through it, shifted by the screen width and then by the scroll.
            int left = (int) ThumbnailUtils.timeToDistance(getFrameDuration(i, false)) + windowSize.getWidth();
            int right = (int) ThumbnailUtils.timeToDistance(getFrameDuration(i, true)) + windowSize.getWidth();
            int height = getMeasuredHeight();
            canvas.drawRoundRect(new RectF(left - getCurScrollX(), 0, right - getCurScrollX(), height), 10, 10, borderPaint);
            // The label sits textX to the right of the clip's left edge and textBottom above the
            // view's bottom.
            drawDurationText(canvas, videoFrames.get(i).getDuration(), left);
        }

    }

    public final void drawDurationText(Canvas canvas, long duration, int left) {
        String timeString = TimeFormatter.format(duration, 1) + "s";
        canvas.drawText(timeString, textX - getCurScrollX() + left, getHeight() - textBottom, textPaint);

    }

    @Override 
    public void onDragging(int position, boolean directionLeft) {
        // While a left edge is dragged the clip's start time can change. Scrolling by the negated
        // pixel distance of that change keeps the view in step, and the reference then moves to
        // the new start.
        if (directionLeft && scrollReferenceTime >= 0 && frameAdapter != null) {
            long startTime = videoFrames.get(position).getStartTime();
            scrollBy(-(int) ThumbnailUtils.timeToDistance(startTime - scrollReferenceTime), 0);
            scrollReferenceTime = startTime;
        }
        // Then keeps the dragged edge at least DEFAULT_BITMAP_SIZE away from either window side.
        scrollItemIntoView(directionLeft, position, VideoFramesView.PADDING, VideoBitmap.DEFAULT_BITMAP_SIZE);
    }

    public boolean isShowAddBtn() {
        return showAddBtn;
    }

    @Override 
    public void onDragViewVisibilityChanged(boolean visible) {
        // Add icons hide while the drag view is shown and come back when it hides.
        setShowAddBtn(!visible);
    }

    public void scrollToFrame(int position, int offset) {
        if (position < 0) {
            return;
        }
        int leftOffset = getHeaderWidth();
        // A position past the item count scrolls to the very end: all clips, plus header and
        // footer widths, minus offset.
        if (position > getItemCount()) {
            long totalDuration = 0;
            for (int i = 0; i < videoFrames.size(); i++) {
                totalDuration += videoFrames.get(i).getDuration();
            }
            int endOffset = (int) (ThumbnailUtils.timeToDistance(totalDuration) + leftOffset);
            endOffset += getFooterWidth();
            scrollToX((endOffset - offset));
        } else {
            long totalDuration = 0;
            for (int i = 0; i < position; i++) {
                totalDuration += videoFrames.get(i).getDuration();
            }
            int curOffset = (int) (ThumbnailUtils.timeToDistance(totalDuration) + leftOffset);
            // Puts the start of clip position offset px from the left. Example: 300 px of earlier
            // clips, header 1080 and offset 540 give scrollToX(840).
            scrollToX((curOffset - offset));
        }
    }

    @Override 
    public void onDragEnd(int position, boolean directionLeft) {
        scrollToCenter(position, directionLeft);
    }

    public void scrollToPositionAligned(int position, int offset, boolean bStart) {
        // bStart aligns the clip's start; otherwise the view aligns the next clip's start, which
        // is this clip's end.
        if (bStart) {
            scrollToFrame(position, offset);
        } else {
            scrollToFrame(position + 1, offset);
        }
    }

    @Override
    public void onDragCancel(int position, boolean directionLeft) {
    }

    public void setData(List<VideoFrame> videoFrames, List<VideoBitmap> videoBitmaps) {
        this.videoFrames = videoFrames;
        this.videoBitmaps = videoBitmaps;
        if (frameAdapter != null) {
            // Replaces the adapter's items, then redraws every child.
            frameAdapter.setNewInstance(videoBitmaps);
            frameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Overlays are drawn after the children so borders, labels and icons sit on top;
        // drawTransitionIcons also rebuilds hitRects here.
        drawFrames(canvas);
        drawTransitionIcons(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!isShowAddBtn()) {
                    break;
                }
                for (int i = 0; i < hitRects.size(); i++) {
                    Pair<Integer, Point> info = hitRects.get(i);
                    Point point = info.second;
                    // The hit box for every icon is addBitmap's half width and half height around
                    // its centre.
                    if (Math.abs(point.x - ev.getX()) <= addBitmap.getWidth() / 2
                            && Math.abs(point.y - ev.getY()) <= addBitmap.getHeight() / 2) {
                        pressed = true;
                        pressedIndex = i;
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A click fires only if UP lands on the same icon that was pressed on DOWN; index
                // info.first + 1 inserts after that clip.
                if (pressed && isShowAddBtn()) {
                    if (pressedIndex < hitRects.size()) {
                        Pair<Integer, Point> info = hitRects.get(pressedIndex);
                        Point point = info.second;
                        if (Math.abs(point.x - ev.getX()) <= (addBitmap.getWidth() / 2)
                                && Math.abs(point.y - ev.getY()) <= (addBitmap.getHeight() / 2)) {

                            if (addClickListener != null) {
                                addClickListener.onAddClick(null, null, info.first + 1);
                            }
                        }
                    }
                }
                pressed = false;
                break;
        }
        // While an icon is pressed the event is consumed here and the list does not scroll; once
        // UP resets pressed, the UP goes to super.
        return pressed ? pressed : super.dispatchTouchEvent(ev);
    }

    @Override 
    public void onDragStart(int position, int offset, boolean directionLeft) {
        if (frameAdapter != null) {
            VideoFrame videoFrame = videoFrames.get(position);
            // -1 turns off compensation in onDragging.
            scrollReferenceTime = directionLeft ? videoFrame.getStartTime() : -1;
        }
    }

    /**
     * Subtracts each clip's bitmap count until the index goes negative. Example: clips with 3 and
     * 4 bitmaps map index 5 to clip 1 (5 - 3 = 2, then 2 - 4 < 0), while index 7 or more returns
     * NO_INDEX.
     */
    public int findVideoIndex(int videoBitmapsIndex) {

        int videoIndex = NO_INDEX;
        for (int i = 0; i < videoFrames.size(); i++) {
            videoBitmapsIndex -= videoFrames.get(i).getBitmaps().size();
            if (videoBitmapsIndex < 0) {
                videoIndex = i;
                break;
            }
        }
        return videoIndex;

    }

    public long getCurTime() {
        int leftOffset = getHeaderWidth();
        // Timeline x under the screen centre is half the window plus the scroll minus the header.
        // Example: window 1080 and scroll 1540 give 540 + 460 = 1000 px, which is then converted
        // to time.
        int xOffset = getMatchParentWidth() / 2 + (getCurScrollX() - leftOffset);
        return ThumbnailUtils.distanceToTime(xOffset);
    }

    private int getHeaderWidth() {
        return getMatchParentWidth();
    }

    /**
     * Sum of clip durations before position, or through it when bContainPosition is true; position
     * 0 without it gives 0.
     */
    private long getFrameDuration(int position, boolean bContainPosition) {
        Logger.debug("ScrollRecyclerView", "getDuration: " + position + "," + bContainPosition);
        long duration = 0;
        for (int i = 0; bContainPosition ? (i <= position) : (i < position); i++) {
            duration += videoFrames.get(i).getDuration();
        }
        return duration;
    }

    public interface OnAddClickListener {
        void onAddClick(@Nullable VideoFrame lastVideoFrame, @Nullable VideoFrame nextVideoFrame, int index);
    }

    @Override
    public int getFooterLayoutCount() {
        // Counts 1 when the adapter holds the footer view added in init.
        return frameAdapter.hasFooterLayout() ? 1 : 0;
    }

    @Override
    public int getHeaderLayoutCount() {
        return frameAdapter.hasHeaderLayout() ? 1 : 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.addClickListener = onAddClickListener;
    }

    public void setOnHandScrollSettlingLimitListener(
            BaseRecyclerView.HandScrollListener onHandScrollSettlingLimitListener) {
        this.scrollSettlingListener = onHandScrollSettlingLimitListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener == null) {
            return;
        }
        // Adapts the adapter's three-argument item click to OnItemClickListener; a null listener
        // leaves the current one in place.
        frameAdapter.setOnItemClickListener((adapter, view, position) -> onItemClickListener.onItemClick(view, position));
    }

    public void setPosition(int position) {
        this.currentPosition = position;
        postInvalidate();
    }

    public void setShowAddBtn(boolean showAddBtn) {
        // Redraws only on a change. While the icons are hidden, drawTransitionIcons draws nothing
        // and touch handling ignores hitRects.
        if (this.showAddBtn != showAddBtn) {
            this.showAddBtn = showAddBtn;
            postInvalidate();
        }
    }

}
