/*
 * Shows a video's frame bitmaps as a horizontal strip in a RecyclerView. initView sets up a
 * LinearLayoutManager whose scrolling can be switched off, plus a VideoFrameAdapter that reads the
 * frameItems list. setVideoFrames refills that same list in place and tells the adapter to redraw
 * every cell.
 */
package com.dorratec.editor.template.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import recycler.BaseRecyclerView;

import app.editor.VideoFrameAdapter;

import video.VideoBitmap;
import app.editor.VideoFrame;

import java.util.ArrayList;
import java.util.List;

public class SingleVideoEditView extends BaseRecyclerView {

    public ScrollLayoutManager layoutManager;

    public List<VideoFrame> frames;

    public VideoFrameAdapter adapter;

    public List<VideoBitmap> frameItems;

    public SingleVideoEditView(@NonNull Context context) {
        this(context, null);
    }

    public SingleVideoEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleVideoEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutManager = new ScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        frames = new ArrayList<>();
        frameItems = new ArrayList<>();
        // The cast succeeds because frameItems was just created as an ArrayList; the adapter is
        // handed this very list, so later in-place edits are what it displays.
        adapter = new VideoFrameAdapter(context, (ArrayList<VideoBitmap>) frameItems);
        setAdapter(adapter);
    }

    public void setVideoFrames(VideoFrame frames) {
        // Clearing and refilling under the view's own lock keeps two concurrent callers from
        // interleaving their bitmaps in the list.
        synchronized (this) {
            if (frameItems != null) {
                frameItems.clear();
            } else {
                frameItems = new ArrayList<>();
            }
            frameItems.addAll(frames.getBitmaps());

            adapter.notifyDataSetChanged();
        }
    }


    public class ScrollLayoutManager extends LinearLayoutManager {

        /**
         * When false, canScrollHorizontally reports that the strip cannot scroll sideways.
         */
        public boolean canScroll = true;

        @Override
        public boolean canScrollHorizontally() {
            return canScroll;
        }

        public void setCanScroll(boolean canScroll) {
            this.canScroll = canScroll;
        }

        public ScrollLayoutManager(Context context) {
            super(context);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Reports no header rows, and the override below no footer rows, to BaseRecyclerView.
     */
    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutCount() {
        return 0;
    }
}
