/*
 * Shows the music waveform as a horizontal RecyclerView and keeps it scrolled in step with other
 * timeline views, which move it through scrollWaveBy and setMusicWaveViewCanScroll. The attribute
 * constructor fetches the activity-scoped VideoManagerModel and AudioWaveViewModel, builds the
 * layout manager, and creates a WaveAdapter over the one waveDataList instance that every later
 * update refills. observeWaveData passes each LiveData list through a handler post into that list,
 * and clearWaveData raises a flag that makes an already-posted update drop itself until the next
 * list arrives. A touch-down pauses video and locks user scrolling, and the measured width is
 * cached until new data resets it.
 */
package com.dorratec.editor.music;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.timeline.AudioWaveViewModel;
import com.dorratec.editor.home.VideoManagerModel;
import app.adapter.OnItemClickListener;
import editor.music.WaveAdapter;
import editor.music.WaveData;
import recycler.BaseRecyclerView;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are shared through activity-scoped view models, so the AudioWaveViewModel here is the
 * same object MusicFragment fetches from the same activity.
 */
public class CustomerMusicWaveView extends BaseRecyclerView {
    public static final String TAG = "CustomerMusicWaveView";

    public WaveLayoutManager waveLayoutManager;
    public WaveAdapter waveAdapter;
    public List<WaveData> waveDataList;
    public VideoManagerModel editViewModel;
    public Context context;
    public AudioWaveViewModel musicViewModel;
    public boolean waveCleared;
    public OnItemClickListener<Integer> itemClickListener;
    public int waveWidth;
    public boolean hasTouchWaveView;

    /**
     * RecyclerView asks canScrollHorizontally before it moves horizontally, scrollBy included, so
     * while the flag is false both finger drags and scrollWaveBy leave the list where it is.
     */
    public class WaveLayoutManager extends LinearLayoutManager {
        public boolean isCanScrollHorizontally = true;

        public WaveLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean enabled) {
            this.isCanScrollHorizontally = enabled;
        }

        @Override
        public boolean canScrollHorizontally() {
            return isCanScrollHorizontally;
        }
    }

    public CustomerMusicWaveView(Context context) {
        super(context);
    }


    /**
     * Layout inflation uses this constructor, and it is the only one here that stores context and
     * calls setupView, so the adapter, layout manager and view models exist only for views built
     * this way.
     */
    public CustomerMusicWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Runs after context is stored, because setupView builds WaveLayoutManager from
        // this.context rather than from its parameter.
        setupView(context);
    }

    public CustomerMusicWaveView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both counts are reported as zero to BaseRecyclerView, so no header or footer rows are added.
     */
    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutCount() {
        return 0;
    }

    /**
     * Must run after waveAdapter exists, since the click hook is installed on it; the scroll
     * listener only forwards to its superclass.
     */
    private void initListeners() {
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
        // item 被点击
        waveAdapter.setClickListener((view, position) -> {
            // Clicks are dropped when no listener is set; MusicFragment sets one that reacts only
            // to position 0.
            if (itemClickListener!=null) {
                Logger.debug(TAG, "initListener: " + position);
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Runs on the view's handler thread via setWaveDataList, and refills the same list instance
     * the adapter already holds instead of swapping it.
     */
    private void setNewWaveDataList(List<WaveData> list) {
        if (waveCleared) {
            return;
        }
        waveDataList.clear();
        // Resetting the width makes the next onMeasure re-read the width spec for the new data.
        waveWidth = 0;
        waveDataList.addAll(list);
        waveAdapter.setWaveData(waveDataList);
    }

    /**
     * The flag is cleared before posting so a clear made earlier cannot block this list; if the
     * view has no handler yet, getHandler returns null and the list is dropped.
     */
    private void setWaveDataList(List<WaveData> list) {
        waveCleared = false;
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(() -> setNewWaveDataList(list));
        }
    }

    public void setupView(Context context) {
        // The context must be a FragmentActivity or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) context;
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        editViewModel = viewModelProvider.get(VideoManagerModel.class);
        musicViewModel = viewModelProvider.get(AudioWaveViewModel.class);
        waveLayoutManager = new WaveLayoutManager(this.context);
        waveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(waveLayoutManager);
        //设置适配器
        waveDataList = new ArrayList<>();
        // The adapter gets the total duration once at setup, so it reflects the timeline length as
        // it was then.
        waveAdapter = new WaveAdapter(waveDataList,
            editViewModel.getTotalDuration());
        setAdapter(waveAdapter);
        initListeners();
    }


    /**
     * Null lists are ignored, and the observer stops with the owner's lifecycle; MusicFragment
     * passes its view lifecycle.
     */
    public void observeWaveData(LifecycleOwner owner) {
        musicViewModel.getWaveListData().observe(
            owner, waveData -> {
                if (waveData != null) {
                    setWaveDataList(waveData);
                }
            }
        );
    }

    /**
     * A down event pauses video and locks scrolling; while hasTouchWaveView is true, move events
     * return false here and never reach the list, so the wave can't be dragged on its own.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                editViewModel.pauseVideo();
                setMusicWaveViewCanScroll(false);
                hasTouchWaveView = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasTouchWaveView) {
                    return false;
                }
            // A move with the flag false falls through to here and is dispatched normally.
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The width is taken from the first spec after a reset and then held: a spec of 1080 stores
     * 1080, and later specs only change the height until setNewWaveDataList sets waveWidth back to
     * 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (waveWidth == 0) {
            waveWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(waveWidth, View.MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * The flag is set before the list is emptied so any update already posted by setWaveDataList
     * skips itself instead of refilling the cleared wave.
     */
    public void clearWaveData() {
        waveCleared = true;
        waveDataList.clear();
        waveAdapter.notifyDataSetChanged();
    }

    /**
     * Has no effect while setMusicWaveViewCanScroll(false) is in force, because the layout manager
     * then refuses horizontal scrolling.
     */
    public void scrollWaveBy(int dx) {
        scrollBy(dx, 0);
    }

    public void setMusicWaveViewCanScroll(boolean isCanScroll) {
        this.waveLayoutManager.setScrollEnabled(isCanScroll);
    }

    public void setOnClickItemListener(OnItemClickListener<Integer> l) {
        this.itemClickListener = l;
    }

    public void setVolumeOpen(boolean open) {
        waveAdapter.setVolumeOpen(open);
    }
}
