/*
 * A horizontal RecyclerView that shows the thumbnails of the first frame in its list and reports
 * where that frame sits on screen. Every scroll adds dx to scrollOffset and recomputes the frame's
 * pixel span, startX to endX. That span goes to the drag listener while canScroll is true.
 * updateSingleVideo and changeSingleVideo clear canScroll before scrolling, so their scrolls are
 * not reported until a touch-down or enableScrolling sets it again. Horizontal scrolling itself is
 * switched through the layout manager's flag.
 */
package com.dorratec.editor.choosen.next.thumb;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import video.VideoBitmap;
import app.editor.VideoFrame;
import app.muxer.Logger;
import app.util.TimeFormatter;

import com.dorratec.common.util.Windows;

import editor.frame.FrameTouchListener;
import editor.frame.VideoFrameAdapter;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;

public class CustomerSingleMediaView extends BaseRecyclerView {

    private static final String TAG = "CustomerSingleMediaView";

    private CustomerSingleMediaView.ClipLayoutManager layoutManager;

    private VideoFrameAdapter adapter;

    //滚动偏移量
    private float scrollOffset;
    //定义边界
    private float startX = -1, endX = -1;
    //当前选中的视频帧
    private VideoFrame currentClip;
    //缩略图
    private List<VideoBitmap> thumbs;
    //拖动监听
    private FrameTouchListener dragMoveListener;
    //单个图片视频 的集合
    public List<VideoFrame> videoFramesList;
    //滑动判断
    private boolean canScroll = true;
    /**
     * Passed to every onFrameMoved call and never reassigned in this class.
     */
    private int frameSpan = 1;
    //每秒长度
    private int pixelsPerSecond = EditorConstants.TRACK_HEIGHT;
    //手指抬起
    private boolean touchUp = false;
    //正在触摸
    public boolean touching = false;


    public CustomerSingleMediaView(@NonNull Context context) {
        this(context, null);
    }

    public CustomerSingleMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerSingleMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutManager = new CustomerSingleMediaView.ClipLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);

        videoFramesList = new ArrayList<>();
        thumbs = new ArrayList<>();
        adapter = new VideoFrameAdapter(thumbs);

        setAdapter(adapter);
        initScrollListener();
    }

    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is a running sum of dx, so it stays in step only while every scroll
                // passes through here; resetScrollPosition zeroes it.
                scrollOffset += dx;
                updateFrameBounds();
            }

        });
    }

    /**
     * The frame's left edge is the screen centre minus the scrolled distance plus its start time
     * in pixels; the right edge adds its length through timeToDistance. Example: a 1080-pixel-wide
     * screen, scrollOffset 100 and a start of 2 s give startX = 440 + 2 × pixelsPerSecond. With an
     * empty list startX and endX keep their last values, which are -1 before any frame.
     */
    public void updateFrameBounds() {
        if (videoFramesList != null && videoFramesList.size() > 0) {
            //以第一帧的起点计算边界
            startX = (Windows.getScreenSize(getContext()).getWidth() / 2f) - scrollOffset
                    + (TimeFormatter.microsToSeconds(videoFramesList.get(0).getStartTime(), 6) * pixelsPerSecond);
            endX = startX + ThumbnailUtils.timeToDistance(videoFramesList.get(0).getEndTime()- videoFramesList.get(0).getStartTime());
        }
        if (dragMoveListener != null && videoFramesList != null && videoFramesList.size() > 0 && canScroll) {
            dragMoveListener.onFrameMoved(startX, endX, videoFramesList.get(0), frameSpan);
        }
    }

    /**
     * @method 更新状态变动的视频帧
     */
    public synchronized void updateSingleVideo(VideoFrame videoFrames, int currentIndex, float scrollXDistance, boolean canScrollHorizontally) {
        // Acts only when scrolling is being turned off; storing false first means the scroll below
        // is not reported to the listener.
        if (!canScrollHorizontally) {
            this.canScroll = canScrollHorizontally;
            scrollBy((int) scrollXDistance, 0);
            videoFramesList.set(currentIndex, videoFrames);
        }
    }

    public synchronized void changeSingleVideo(VideoFrame videoFrames, int currentIndex, float scrollXDistance, boolean canScrollHorizontally) {
        if (!canScrollHorizontally) {
            this.canScroll = canScrollHorizontally;
            Logger.d(TAG, "changeSingleVideo: " + scrollXDistance);
            scrollBy((int) scrollXDistance, 0);
            videoFramesList.set(currentIndex, videoFrames);
        }
    }

    public void resetScrollPosition() {
        // scrollOffset is set to 0 directly because it only sums relative moves and would
        // otherwise keep the old total.
        scrollToPosition(0);
        scrollOffset = 0;
    }

    /**
     * @method 初始化状态变化的视频帧
     */
    public synchronized void setVideoFrames(List<VideoFrame> videoFramesList) {
        // Empties and refills the existing list so its reference stays the same; the given list
        // needs at least one frame, since get(0) below throws otherwise.
        this.videoFramesList.removeAll(this.videoFramesList);
        this.videoFramesList.addAll(videoFramesList);
        if (thumbs != null) {
            thumbs.clear();
        } else {
            thumbs = new ArrayList<>();
        }
        // Only the first frame's bitmaps become thumbnails; the adapter was built on this thumbs
        // list, so it is refilled in place.
        thumbs.addAll(this.videoFramesList.get(0).getBitmaps());
        adapter.notifyDataSetChanged();
    }

    public void enableScrolling() {
        canScroll = true;
    }

    public void scrollToCurrentFrame() {
        // Layout scrolling is enabled first because RecyclerView.scrollBy does nothing on an axis
        // the layout manager reports as not scrollable. The distance brings scrollOffset to the
        // current clip's start in pixels. currentClip is set only by setChoosenTime, which must
        // run first.
        layoutManager.setScrollEnabled(true);
        scrollBy((int) ((TimeFormatter.microsToSeconds(currentClip.getStartTime(), 6) * EditorConstants.TRACK_HEIGHT) - scrollOffset), 0);
    }

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // touching is set on every touch-down and is not cleared anywhere in this class.
            touching = true;
            setClipViewCanScroll(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                touchUp = true;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets the first frame's end to its start plus time seconds, converted to microseconds, and
     * caps it at the frame's duration. Example: a start of 1,000,000 and a time of 2.5 give
     * 3,500,000, or 3,000,000 if the duration is 3,000,000.
     */
    public void setChoosenTime(double time) {
        currentClip = videoFramesList.get(0);
        Logger.d(TAG, "setChoosenTime:开始 " + currentClip.getStartTime() + "," + time + "," + currentClip.getEndTime());
        if(currentClip.getDuration() < (currentClip.getStartTime()+time*1000*1000)){
            currentClip.setEndTime(currentClip.getDuration());
        } else {
            currentClip.setEndTime((long)(currentClip.getStartTime() + time*1000*1000));
        }
        Logger.d(TAG, "setChoosenTime:结束 " + currentClip.getStartTime() + "," + time + "," + currentClip.getEndTime());
        videoFramesList.set(0, currentClip);
        updateFrameBounds();
    }

    public void setClipScrollBy(int dx) {
        Logger.d(TAG, "" + dx);
        scrollBy(dx, 0);
    }

    public void setClipViewCanScroll(boolean iscanScrollHorizontally) {
        layoutManager.setScrollEnabled(iscanScrollHorizontally);
    }

    public void setDrugPositonListener(FrameTouchListener onDrugmoveListener) {
        dragMoveListener = onDrugmoveListener;
    }

    @Override
    @Nullable
    public Pair<Integer, Integer> findItemAt(int screenX) {
        // Shifts the adapter position past the single header and returns null for the header, the
        // footer or anything beyond, so valid results run from 0 to item count minus 3.
        Pair<Integer, Integer> item = super.findItemAt(screenX);
        if (item != null) {
            item = new Pair<>(item.first - getHeaderLayoutCount(), item.second);
            if (item.first < 0 || item.first >= adapter.getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount()) {
                return null;
            }
        }
        return item;
    }

    @Override
    public int getHeaderLayoutCount() {
        return 1;
    }

    @Override
    public int getFooterLayoutCount() {
        return 1;
    }

    /**
     * canScrollHorizontally returns the flag, so while it is false RecyclerView ignores horizontal
     * drags and scrollBy calls.
     */
    private class ClipLayoutManager extends LinearLayoutManager {

        boolean scrollEnabled = true;

        ClipLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean iscanScrollHorizontally) {
            this.scrollEnabled = iscanScrollHorizontally;
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled;
        }
    }

}
