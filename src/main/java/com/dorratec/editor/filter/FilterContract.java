/*
 * Pairs the filter screen's view with its presenter. FilterView is the surface the presenter
 * drives: playback control, seeking, tab highlighting, the filter lists, and the selected index
 * and mode. Presenter is what the view calls during setup, on item clicks and on view model
 * events. FilterFragment implements FilterView and creates a FilterPresenter as its Presenter.
 */
package com.dorratec.editor.filter;

import android.content.res.Resources;

import java.util.List;

import editor.filter.FilterItem;
import video.picker.StatusListener;
import app.editor.timeline.TrackItem;
import app.videoeditor.VideoEditManager;

public class FilterContract {
    public interface FilterView {
        void syncSelection();

        void updateProgress(int cur, int duration);

        long getCurrentPosition();

        void scrollToPosition(int position);

        void setTimeText(String time);

        void setTabIndex(int index);

        void pausePlayback();

        /**
         * In FilterFragment this returns the fragment's own mode field, while isPlayerBusy returns
         * the mode saved in the view model through notifyFilterOver; the two can differ.
         */
        boolean isFilterOver();

        void startPlayback();

        boolean isPlayingNow();

        void setPlaying(boolean isPlaying);

        TrackItem getEditController();

        void setFilterOver(boolean isFilterOver);

        void setExtraFilters(List<FilterItem> extraFilters);

        void setFilters(List<FilterItem> filters);

        void setCurrentIndex(int index);

        int getTabIndex();

        void highlightCurrentTab();

        void resetCurrentTab();

        int getCurrentIndex();

        void resetAllTab();

        void highlightAllTab();

        void seekVideo(int index, long seekTime, boolean needPlay);

        void refreshAdapter();

        void selectFilter(int position);

        void setupAdapter();

        void setFilterSelected(boolean isFilterSelected);

        void setItemClickListener();

        boolean isPlayerBusy();

        void setContinuousPlay(boolean continuousPlay);

        void updateTime(long time);

        /**
         * FilterFragment refills these lists in place through setFilters and setExtraFilters, and
         * both stay null until the first such call.
         */
        List<FilterItem> getFilters();

        List<FilterItem> getExtraFilters();

        long getFilterTime(int index);

        void notifyFilterOver(boolean filterOver);
    }

    public interface Presenter {
        void bindVideo(int index, StatusListener listener);

        void seekTo(long trimIn);

        void pause();

        void initResources(Resources resources);

        void initViews(Resources resources, VideoEditManager controller);

        /**
         * Invoked from the adapter's item click listener with the fragment's back listener, which
         * may be null.
         */
        void onItemClicked(StatusListener backListener, VideoEditManager controller, FilterItem f);

        void play();

        void loadFilterList(
                Resources resources,
                List<FilterItem> filters,
                VideoEditManager controller,
                StatusListener backListener
        );

        /**
         * FilterFragment calls this only when it has arguments, and before initResources and
         * initViews.
         */
        void restoreState(int index, boolean filterOver);

        void updateFilter(Resources resources, FilterItem trim, StatusListener backListener);
    }
}
