/*
 * A horizontal RecyclerView that shows a video's frame strip through a frame adapter. The adapter
 * reads a list owned by this view. setVideo refills that list and notifies the adapter, so new
 * frames appear without creating a new adapter. A custom linear layout manager lets callers switch
 * horizontal scrolling on or off. Most drawing, layout and touch overrides only delegate to the
 * parent class.
 */
package com.dorratec.editor.compose;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.editor.ui.VideoFrameAdapter;

import video.VideoBitmap;
import app.editor.VideoFrame;

public class CustomerCoverVideoView extends BaseRecyclerView {
    public CoverLayoutManager layoutManager;
    public VideoFrameAdapter adapter;
    public List<VideoBitmap> frames;

    public CustomerCoverVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        // Horizontal orientation makes scroll deltas arrive as dx, which the dialog sums into its
        // offset.
        layoutManager = new CoverLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
        frames = new ArrayList<>();
        // The adapter gets this same list instance, so later changes to frames are what it
        // displays.
        adapter = new VideoFrameAdapter(frames);
        setAdapter(adapter);
        addScrollListener();
    }

    /**
     * No header or footer rows, so adapter positions map directly to frames.
     */
    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutCount() {
        return 0;
    }

    private void addScrollListener() {
        // Both callbacks only call super. The dialog registers its own listener for offset
        // tracking.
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

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
    }

    public void setScrollBy(int x) {
        // Scrolls horizontally only. Vertical movement is always zero.
        scrollBy(x, 0);
    }

    public void setScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /**
     * Replaces all frames, then does a full refresh, because the whole list changed.
     */
    public void setVideo(VideoFrame videoFrames) {
        frames.clear();
        frames.addAll(videoFrames.getVideoBitmapListTotal());
        adapter.notifyDataSetChanged();
    }

    /**
     * canScrollHorizontally returns scrollEnabled. Setting it to false stops horizontal scrolling,
     * and it is true by default.
     */
    public class CoverLayoutManager extends LinearLayoutManager {
        public boolean scrollEnabled = true;

        public CoverLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.scrollEnabled = flag;
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled;
        }
    }
}
