/*
 * A horizontal RecyclerView that shows audio wave segments and tracks how far it has scrolled. It
 * works out where the start and end handles of the current MusicModel fall on screen. scrollOffset
 * is built up from every onScrolled dx. updateHandlePosition turns start and end durations into
 * screen x, using pixelsPerSecond and half the screen width. It passes the result to the
 * PreviewViewModel listener unless notifications are paused. Wave data comes from an
 * AudioWaveViewModel LiveData, or is posted straight in, and is copied into the adapter's list on
 * the view's handler. A Timer can drive steady scrolling.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelLocator;

import app.editor.timeline.AudioWaveViewModel;
import app.muxer.Logger;
import app.util.TimeFormatter;

import wave.PreviewViewModel;
import wave.ViewModelUtil;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.music.MusicModel;

import editor.music.WaveData;
import editor.template.EditorConstants;

import recycler.BaseRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CustomerWaveView extends BaseRecyclerView {

    public static final String TAG = "CustomerWaveView";
    /**
     * This margin is only written to the log.
     */
    public static final int handleMargin = DensityUtil.dp2px(0.0F);
    /**
     * Holds at most one auto-scroll timer at a time; startAutoScroll cancels any existing one
     * first.
     */
    public Timer scrollTimer;
    /**
     * When false, handle positions are still updated but not sent to dragListener. applyDragMove
     * and applyDragRelease clear it, and only enableNotify sets it again.
     */
    public boolean canNotify = true;
    public Context context;
    public PreviewViewModel dragListener;
    /**
     * Screen x of the start and end handles, or -1 before the first update.
     */
    public float handleStartX = -1, handleEndX = -1;
    public MusicModel musicModel;
    public int pixelsPerSecond = EditorConstants.TRACK_HEIGHT;
    public ViewModelUtil adapter;
    /**
     * The same list object is handed to the adapter in initLayout and refilled in place by
     * setNewWaveDataList.
     */
    public List<WaveData> waveData = new ArrayList<>();
    public AudioWaveViewModel viewModel;
    /**
     * The sum of all horizontal scroll distances since the last reset, in pixels.
     */
    public float scrollOffset;

    public CustomerWaveView(Context context) {
        this(context, null);
    }

    public CustomerWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must be assigned before initLayout, which builds the layout manager from this field
        // rather than from its argument.
        this.context = context;
        initLayout(context);

    }


    /**
     * 拖动时按偏移量滚动波形并记录音乐数据
     *
     * @param musicModel 音乐数据
     * @param dx         水平滚动距离
     */
    public synchronized void applyDragMove(MusicModel musicModel, float dx, boolean listenTouch) {
        // Acts only when listenTouch is false. It pauses listener notifications, then scrolls by
        // dx; the scroll reaches onScrolled and updates scrollOffset.
        if (!listenTouch) {
            canNotify = listenTouch;
            scrollBy((int) dx, 0);
            this.musicModel = musicModel;
        }

    }

    /**
     * Has the same effect as applyDragMove: with listenTouch false it pauses notifications,
     * scrolls by dx and keeps the model.
     */
    public synchronized void applyDragRelease(MusicModel musicModel, float dx, boolean listenTouch) {
        if (!listenTouch) {
            canNotify = listenTouch;
            scrollBy((int) dx, 0);
            this.musicModel = musicModel;
        }

    }

    public void resetScrollPosition() {
        scrollToPosition(0);
        // The jump to position 0 does not report its distance as dx in onScrolled, so the offset
        // is set back to 0 here.
        scrollOffset = 0;
    }

    public void initLayout(Context ac) {
        // The context must be a FragmentActivity for this cast and for the ViewModel lookup.
        viewModel = ViewModelLocator.get(((FragmentActivity) ac), AudioWaveViewModel.class);
        WaveLayoutManager layoutManager = new WaveLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        adapter = new ViewModelUtil(waveData);
        setAdapter(adapter);
        addScrollListener();
    }


    public void observeWaveData(LifecycleOwner lifecycleOwner) {
        Logger.log(TAG, "initObserve: ");
        // Null values from the LiveData are ignored, so the last wave list stays shown.
        viewModel.getAllWaveListData().observe(lifecycleOwner, wave -> {
            if (wave != null) {
                setWaveDataList(wave);
            }

        });
    }


    public void enableNotify() {
        canNotify = true;
    }

    private void addScrollListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll, from touch, scrollBy or auto-scroll, adds to scrollOffset, and the
                // handle positions are recomputed.
                scrollOffset += dx;
                updateHandlePosition();

            }
        });

    }

    public void updateHandlePosition() {
        if (musicModel != null) {
            // The start handle sits at the track start in pixels, minus the scroll, plus half the
            // screen width. With 2 s, 100 px per second, 150 scrolled and 1080, this gives 200 -
            // 150 + 540 = 590.
            float leftMargin = TimeFormatter.toSeconds(musicModel.getStartDuration(), 6) * pixelsPerSecond;
            leftMargin = leftMargin - scrollOffset;
            handleStartX = leftMargin + Windows.getScreenSize(getContext()).getWidth() / 2f;
            // The end handle is the start plus the clip length in pixels. A 3 s clip at 100 px per
            // second gives 590 + 300 = 890.
            handleEndX = (handleStartX + TimeFormatter.toSeconds((musicModel.getEndDuration() - musicModel.getStartDuration()), 6) * pixelsPerSecond);
            Logger.log("CustomerWaveView", "setHandlePositon: 左右边的距离，" + handleMargin + "左边增加的距离," + (TimeFormatter.toSeconds(musicModel.getStartDuration(), 6) * pixelsPerSecond) + "左边手柄的位置," + handleStartX +
                    "右边的手柄的位置，" + handleEndX + "时间" + TimeFormatter.toSeconds((musicModel.getEndDuration() - musicModel.getStartDuration()), 6) + "每秒的位置" + pixelsPerSecond + "," +
                    TimeFormatter.toSeconds((musicModel.getEndDuration() - musicModel.getStartDuration()), 6));
            if (dragListener != null && canNotify) {
                dragListener.onHandlePositionChanged(handleStartX, handleEndX, musicModel);

            }

        }
    }


    public void scrollToStart() {
        // Scrolls by the gap between the track start in pixels and the current offset. When the
        // list can scroll that far, the start handle ends at the screen centre. musicModel must be
        // set first.
        int offset = (int) ((TimeFormatter.toSeconds(musicModel.getStartDuration(), 6) * pixelsPerSecond) - scrollOffset);
        scrollBy(offset, 0);
    }

    public void setDataTime(MusicModel musicModel) {
        this.musicModel = musicModel;
        updateHandlePosition();
    }

    public void setDrugPositonListener(PreviewViewModel dragListener) {
        this.dragListener = dragListener;
    }

    public void startAutoScroll() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        // The timer thread only posts to the UI thread. Each TIME_UNIT milliseconds, autoScroll
        // runs there and scrolls by SMALL_PADDING pixels.
        scrollTimer = new Timer();
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                post(CustomerWaveView.this::autoScroll);
            }
        }, 0L, EditorConstants.TIME_UNIT);
    }

    public void stopAutoScroll() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    public final void autoScroll() {
        scrollBy(EditorConstants.SMALL_PADDING, 0);
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Takes the spec sizes as given, whatever the spec mode.
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
    }


    public void setWaveDataList(List<WaveData> list) {
        Logger.log(TAG, "setWaveDataList: " + list.size());
        // getHandler returns null while the view is detached, and in that case the list is dropped
        // without being applied.
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(() -> setNewWaveDataList(list));
        }

    }

    private void setNewWaveDataList(List<WaveData> list) {
        Logger.log(TAG, "setNewWaveDataList: " + list.size());
        // The field list is cleared and refilled instead of replaced, keeping the object shared
        // with the adapter.
        this.waveData.clear();
        this.waveData.addAll(list);
        adapter.setNewData(waveData);
    }

    @Override
    public int getFooterLayoutCount() {
        return 0;
    }

    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }


    /**
     * A horizontal layout manager whose horizontal scrolling can be switched off. When it is off,
     * scrollBy and touch drags do not move the list horizontally.
     */
    public class WaveLayoutManager extends LinearLayoutManager {
        public boolean isCanScrollHorizontally = true;

        public WaveLayoutManager(Context context) {
            super(context);
        }

        public void setHorizontalScrollEnabled(boolean isCanScrollHorizontally) {
            this.isCanScrollHorizontally = isCanScrollHorizontally;
        }

        @Override
        public boolean canScrollHorizontally() {
            return isCanScrollHorizontally;
        }
    }

}
