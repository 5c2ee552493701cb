/*
 * Shows the filter picker: a horizontal list of filters, a current tab, an all tab and a back
 * button, with the logic handled by a FilterPresenter through the FilterView methods. Views are
 * taken from the data binding in createContentView. initPresenter then creates the presenter,
 * restores the index and mode from the arguments, sets up resources and views, and subscribes to
 * the view model's frame, position and trim streams. The selected segment index and the filter
 * mode are kept both here and in the view model, and the back button reports the local pair to
 * backListener.
 */
package com.dorratec.editor.filter;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerLine;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentFilterBinding;
import editor.filter.FilterAdapter;
import editor.filter.FilterItem;
import video.picker.StatusListener;
import app.editor.PlaybackItem;
import app.editor.timeline.TrackItem;

/**
 * 添加特效和滤镜的界面
 */

public class FilterFragment extends BaseEditFragment implements FilterContract.FilterView {
    /**
     * Set in onVideoEvent when the editor's centre button was selected; it is cleared once
     * playback has been resumed after the following seek.
     */
    public boolean pendingResume;

    public TextView currentTab;
    public TextView allTab;
    public RecyclerView recyclerView;
    public TextView timeView;
    public int tabIndex;
    public CustomerLine timeline;

    /**
     * onVideoEvent reacts only to PlaybackItem events that carry this name.
     */
    public static final String TAG20 = "FilterFragment";
    public static final String ARG_INDEX = "index";
    //判断何种滤镜模式
    public static final String ARG_IS_FILTER_OVER = "isFilterOver";
    public boolean isPlaying;

    public FilterAdapter adapter;
    /**
     * Created in initPresenter; the tab click handlers and the LiveData observers use it without a
     * null check, so they depend on that call having run.
     */
    public FilterContract.Presenter presenter;
    public List<FilterItem> filters;
    public List<FilterItem> extraFilters;
    public int currentIndex;
    /**
     * 判断滤镜模式
     */
    public boolean filterOver;
    /**
     * Assigned in createContentView and set back to null in afterDestroyView.
     */
    public FragmentFilterBinding binding;
    public StatusListener backListener;

    public void setBackListener(StatusListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Stores only the segment index; initPresenter reads it back from the arguments.
     */
    public static FilterFragment newInstance(int index) {
        final Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        timeView.setText("0.0s");
        currentTab.setText(ResourceUtil.getString(getResources(), R.string.edit_media_filter_current));
        allTab.setText(ResourceUtil.getString(getResources(), R.string.edit_media_filter_all));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView
                .HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = super.createContentView(inflater, parent, savedInstanceState);

        // The view fields below are filled from this binding, so initViews and the FilterView
        // methods that touch them need createContentView to have run first.
        binding = FragmentFilterBinding.bind(v);

        timeView = binding.timeView;
        currentTab = binding.tabs.currentTab;
        allTab = binding.tabs.allTab;
        recyclerView = binding.recyclerView;
        timeline = binding.timeline;

        //返回按钮
        binding.tabs.backButton.setOnClickListener(view -> {
            notifyBackListener();
        });

        //current滤镜按钮
        currentTab.setOnClickListener(this::onCurrentClick);
        //all滤镜按钮
        allTab.setOnClickListener(this::onAllClick);

        return v;
    }

    /**
     * 点击全应用按钮
     *
     * @param view
     */
    public void onAllClick(View view) {
        // Acts only while the view model's mode is false; it then sets the local mode to
        // apply-to-all and starts playback through the presenter.
        if (isPlayerBusy()) return;
        filterOver = true;
        presenter.play();
    }

    /**
     * 点击仅当前效果按钮
     *
     * @param view
     */
    public void onCurrentClick(View view) {
        // Mirror of onAllClick: it acts only while the view model's mode is true, and then clears
        // the local mode and pauses.
        if (!isPlayerBusy()) return;
        filterOver = false;
        presenter.pause();
    }

    /**
     * 判断是否为滤镜场景
     */
    @Override
    public boolean isPlayerBusy() {
        // Reads the mode stored in the view model, not the local filterOver field.
        return viewModel.isFilterOver();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new FilterPresenter(this, editData);
        Bundle args = getArguments();
        if (args != null) {
            int index = args.getInt(ARG_INDEX);
            // The local mode comes from the arguments, while the presenter is restored with the
            // mode the view model already holds.
            boolean over = args.getBoolean(ARG_IS_FILTER_OVER);
            setCurrentIndex(index);
            setFilterOver(over);
            presenter.restoreState(index, viewModel.isFilterOver());
        }

        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        Resources resources = requireContext().getResources();
        presenter.initResources(resources);
        presenter.initViews(resources, editData);

        // The fragment is the lifecycle owner, so these observers receive events only while it is
        // at least started and are removed when it is destroyed.
        viewModel.getFrameLiveData().observe(this, this::onVideoEvent);

        viewModel.getPositionLiveData().observe(this, seekTime -> {
            presenter.seekTo(seekTime);
        });

        viewModel.getTrimLiveData().observe(this, trim -> {
            presenter.updateFilter(resources, trim, backListener);
        });
    }

    /**
     * Ignores null events, events for other screens and events whose index already matches the
     * editor's; otherwise it pauses if needed, moves both indices to the new segment, rebinds the
     * presenter and arms a one-shot resume.
     */
    private void onVideoEvent(PlaybackItem videoPlay) {
        if (videoPlay != null
                && TAG20.equals(videoPlay.getName())
                && videoPlay.getIndex() != getEditor().getIndex()) {
            //记录播放状态
            pendingResume = getEditor().isCenterButtonSelected();
            if (pendingResume) {
                viewModel.pauseVideo();
            }

            viewModel.setCurrentIndex(videoPlay.getIndex());
            setCurrentIndex(videoPlay.getIndex());
            presenter.bindVideo(videoPlay.getIndex(), backListener);
            // Registered after bindVideo; it resumes only when pendingResume was set and then
            // clears it, so later seeks do not restart playback.
            viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {//seek 完成时
                @Override
                public void onSeekCompleted() {
                    if (pendingResume) {
                        viewModel.playVideo();
                        pendingResume = false;
                    }
                }
            });
        }
    }


    /**
     * 通知返回监听器
     */
    public void notifyBackListener() {
        if (backListener != null) {
            // Reports the local index and mode, not the values held by the view model.
            backListener.onLevelChanged(currentIndex, filterOver);
        }
    }

    @Override
    public void setTimeText(String time) {
        timeView.setText(time);
    }

    @Override
    public void updateProgress(int cur, int duration) {
        timeline.setTime(cur, duration);
    }

    @Override
    public long getCurrentPosition() {
        return viewModel.getTotalDuration();
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void setTabIndex(int index) {
        tabIndex = index;
    }

    @Override
    public void pausePlayback() {
        viewModel.pauseVideo();
    }

    @Override
    public boolean isFilterOver() {
        return this.filterOver;
    }

    @Override
    public void startPlayback() {
        viewModel.stopPlayTimer();
    }


    @Override
    public boolean isPlayingNow() {
        return isPlaying;
    }

    @Override
    public TrackItem getEditController() {
        return getEditor();
    }

    @Override
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public void setFilterOver(boolean filterOver) {
        this.filterOver = filterOver;
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetAllTab() {
        allTab.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white_b8, null));
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void highlightAllTab() {
        allTab.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_yellow_e5, null));
    }

    @Override
    public void setFilters(List<FilterItem> filters) {
        // Reuses the same list object instead of replacing it, so the list handed to FilterAdapter
        // in setupAdapter is the one that gets refilled; passing the list already held here leaves
        // it empty, and a null argument throws from addAll.
        if (this.filters == null) {
            this.filters = new ArrayList<>();
        } else {
            this.filters.removeAll(this.filters);
        }
        this.filters.addAll(filters);
    }

    @Override
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public void highlightCurrentTab() {
        currentTab.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_yellow_e5, null));
    }

    @Override
    public void resetCurrentTab() {
        currentTab.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white_b8, null));
    }

    @Override
    public void seekVideo(int index, long time, boolean completed) {
        viewModel.seekToFrame(index, time, completed);
    }

    @Override
    public void setupAdapter() {
        // Needs setFilters to have run first, or the adapter is built with a null list.
        adapter = new FilterAdapter(getActivity(), filters);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void selectFilter(int filterID) {
        // Stores the given value as the editor's index.
        getEditor().setIndex(filterID);
    }

    @Override
    public void setItemClickListener() {
        // Needs setupAdapter to have run first; the click is passed to the presenter with the
        // current back listener and editData.
        adapter.setOnClickItemListener((v, f) -> {
            presenter.onItemClicked(backListener, editData, f);
        });
    }

    @Override
    public List<FilterItem> getFilters() {
        return filters;
    }

    @Override
    public List<FilterItem> getExtraFilters() {
        return extraFilters;
    }

    @Override
    public void setFilterSelected(boolean selected) {
        getEditor().setCenterButtonSelected(selected);
    }

    @Override
    public void updateTime(long time) {
        getEditor().setTime(time);
    }

    @Override
    public long getFilterTime(int index) {
        // Delegates to the view model for the time that comes before segment index.
        return viewModel.getDurationBefore(index);
    }

    @Override
    public void notifyFilterOver(boolean filterOver) {
        viewModel.setFilterOver(filterOver); //保存当前滤镜模式
    }

    @Override
    public void setExtraFilters(List<FilterItem> extra) {
        // Same in-place refill as setFilters: the list object is kept, and a null argument throws
        // from addAll.
        if (extraFilters == null) {
            extraFilters = new ArrayList<>();
        } else {
            extraFilters.removeAll(extraFilters);
        }
        extraFilters.addAll(extra);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_filter;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void setContinuousPlay(boolean playing) {
        getEditor().setContinuousPlay(playing);
    }

    @Override
    public void syncSelection() {
        getActivity();
    }
}
