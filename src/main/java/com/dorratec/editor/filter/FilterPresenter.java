/*
 * Builds the filter list from the LUT files in the "luts8" assets folder, shows it through the
 * FilterView, and pushes the chosen filter into the VideoEditManager. The list the view holds
 * starts with a "none" entry whose index is -1, so a stored filter index n sits at list position n
 * + 1. The view's filter-over flag picks the mode. When it is set, one effect covers the whole
 * video through setEffectName with preview on. When it is clear, effects are added per clip at the
 * view's current index. play() and pause() switch modes, restoreState picks one, and
 * applyNextFilter re-selects the stored filter after the list or the clip changes.
 */
package com.dorratec.editor.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorratec.editor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import video.picker.StatusListener;
import editor.filter.FilterItem;
import app.util.Logger;
import app.util.TimeFormatter;
import app.videoeditor.VideoEditManager;

/**
 * Presenter
 */

public class FilterPresenter implements FilterContract.Presenter {

    public static final String TAG = "FilterPresenter";
    /**
     * Filled one item per call by updateFilter. A null item resets it to empty, and the first item
     * added after that is preceded by a "none" entry.
     */
    public List<FilterItem> filters = new ArrayList<>();
    /**
     * Assets subfolder scanned for LUT files. Each file name is prefixed with "luts8/" to form the
     * asset path handed to the manager.
     */
    public static final String LUTS_DIR = "luts8";

    public FilterContract.FilterView view;
    /**
     * Used by pause, play, seekTo and the status callbacks. Some methods also receive a manager as
     * a parameter and use that one for other calls.
     */
    public VideoEditManager videoEditManager;


    public FilterPresenter(FilterContract.FilterView view, VideoEditManager videoEditManager) {
        this.view = view;
        this.videoEditManager = videoEditManager;
    }


    @Override
    public void initResources(Resources resources) {
        List<FilterItem> filterItems = new ArrayList<>();
        try {
            // Each asset file becomes one item: its display name is the file name and its path is
            // the folder-relative path. pathType "1" is the value onItemClicked checks before
            // touching the manager. On IOException the trace is printed and no extra filters are
            // set.
            String[] fileLists = resources.getAssets().list(LUTS_DIR);
            for (int i = 0; i < fileLists.length; i++) {
                FilterItem item = new FilterItem(0);
                String showName = fileLists[i];
                String realName = LUTS_DIR + "/" + fileLists[i];
                item.name = showName;
                item.path = realName;
                item.pathType = "1";
                filterItems.add(item);
            }
            view.setExtraFilters(filterItems);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindVideo(int mVideoIndex, StatusListener mOnFragmentBack) {
        // The order matters: select the clip, let continuous play follow the mode, sync, seek to
        // the clip's start, refresh the time text, then re-select the stored filter.
        view.selectFilter(mVideoIndex);
        view.setContinuousPlay(view.isFilterOver());
        view.syncSelection();
        view.seekVideo(mVideoIndex, 0L, true);
        updatePreview(mVideoIndex);
        applyNextFilter(videoEditManager, mOnFragmentBack, mVideoIndex);
    }

    @Override
    public void pause() {
        // Switches the view into per-clip mode and turns off continuous play before copying the
        // whole-video filter onto the current clip.
        view.notifyFilterOver(false);
        view.setFilterOver(false);
        view.highlightCurrentTab();
        view.resetAllTab();
        view.pausePlayback();
        view.startPlayback();
        view.setContinuousPlay(false);
        view.setFilterSelected(false);
        view.syncSelection();
        // The whole-video filter index is read through getStickerPosition. Its item is at position
        // + 1 because slot 0 is the "none" entry. For example, position 2 reads item 3, which
        // needs a list size of at least 4.
        int position = videoEditManager.getStickerPosition();
        // Returns when the view list is missing or has no entry at the stored index + 1.
        if (view.getFilters() == null || view.getFilters().size() <= position + 1) {
            return;
        }
        FilterItem item = view.getFilters().get(position + 1);
        String name;
        // A negative position means no whole-video filter, so the current clip goes through
        // applyClipEffect with no LUT name.
        if (position < 0) {
            videoEditManager.applyClipEffect(view.getCurrentIndex());
        } else {
            // Otherwise the LUT is added to the current clip under the item's name. The clip level
            // is taken from getVolumeLevel, and preview is turned off.
            int lev = videoEditManager.getVolumeLevel();
            name = LUTS_DIR + "/" + item.getName();
            videoEditManager.addClipEffect(position, name, view.getCurrentIndex());
            videoEditManager.setClipFilter(view.getCurrentIndex(), lev);
            videoEditManager.setEffectPreview(false);
        }
    }

    @Override
    public void initViews(Resources resources, VideoEditManager videoEditManager) {
        // Builds two parallel arrays in asset listing order and passes them with one icon bitmap.
        // For files "a" and "b" this gives pos {0, 1} and names {"luts8/a", "luts8/b"}.
        Bitmap bitmap = BitmapFactory.decodeResource(resources,
                R.drawable.ic_edit_filter);
        String[] fileLists;
        try {
            fileLists = resources.getAssets().list(LUTS_DIR);
            int[] pos = new int[fileLists.length];
            String[] filterName = new String[fileLists.length];
            for (int i = 0; i < fileLists.length; i++) {
                pos[i] = i;
                filterName[i] = LUTS_DIR + "/" + fileLists[i];
            }
            videoEditManager.applyEffectBitmap(bitmap, pos, filterName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateFilter(Resources resources, FilterItem filterItem,
                             StatusListener mOnFragmentBack) {
        // A null item resets the accumulator, so the next call starts a new batch.
        if (filterItem == null) {
            filters = new ArrayList<>();
            return;
        }
        // The first item of a batch is preceded by the "none" entry with index -1. This is what
        // shifts every filter one slot to the right in the list.
        if (filters.size() == 0) {
            FilterItem filter = new FilterItem(0);
            filter.index = -1;
            filter.thumbnail = BitmapFactory.decodeResource(resources, R.drawable.ic_edit_filter_none);
            filters.add(filter);
        }
        filters.add(filterItem);
        view.setFilters(filters);
        view.setupAdapter();
        String[] fileLists;
        try {
            fileLists = resources.getAssets().list(LUTS_DIR);
            // The batch is complete once the list holds the "none" entry plus one item per asset
            // file; for example, 8 files give size 9. Only then is the stored filter re-selected.
            // Earlier calls only refresh the adapter.
            if (filters.size() == fileLists.length + 1) {
                applyNextFilter(videoEditManager, mOnFragmentBack, view.getCurrentIndex());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        view.setItemClickListener();
    }

    @Override
    public void loadFilterList(Resources resources, List<FilterItem> filterItems,
                               VideoEditManager videoEditManager, StatusListener mOnFragmentBack) {
        // Null or empty input leaves the view's current list untouched.
        if (filterItems == null || filterItems.size() == 0) {
            return;
        }
        // Gives the same layout as updateFilter, with "none" first and then the items, but builds
        // it in a single call.
        List<FilterItem> filterList = new ArrayList<>();
        FilterItem filter = new FilterItem(0);
        filter.index = -1;
        filter.thumbnail = BitmapFactory.decodeResource(resources,
                R.drawable.ic_edit_filter_none);
        filterList.add(filter);
        filterList.addAll(filterItems);
        view.setFilters(filterList);
        view.setupAdapter();
        applyNextFilter(videoEditManager, mOnFragmentBack, view.getCurrentIndex());
        view.setItemClickListener();
    }

    @Override
    public void onItemClicked(StatusListener mOnFragmentBack,
                              VideoEditManager videoEditManager, FilterItem itemData) {
        // The selection is marked before any effect is applied, so the adapter redraws the clicked
        // item as selected.
        markSelected(itemData);
        String name;
        // Index -1 is the "none" entry. It reports no filter at level 100, then either clears all
        // effects (whole-video mode) or resets the current clip, and returns.
        if (-1 == itemData.getIndex()) {
            if (mOnFragmentBack != null) {
                mOnFragmentBack.onStatusChanged(false, -1, null, 100, view.isFilterOver());
            }
            if (view.isFilterOver()) {
                videoEditManager.resetEffectsState();
                Logger.info(TAG, "移除全部视频");
            } else {
                // Guards against a negative current index before it is handed to the manager.
                if (view.getCurrentIndex() >= 0) {
                    videoEditManager.applyClipEffect(view.getCurrentIndex());
                }
            }
            return;
        }
        // Only asset LUT items change the manager. The LUT name is looked up in the extra filters
        // by the item's index, so that index must be valid in that list.
        if ("1".equals(itemData.getPathType())) {
            // In per-clip mode, clip effects are enabled and the LUT is added to the current clip.
            // In whole-video mode, clip effects are disabled, preview is turned on and the LUT
            // becomes the whole-video effect.
            if (!view.isFilterOver()) {
                videoEditManager.setEffectsEnabled(true);
                videoEditManager.setEffectPreview(false);
                name = LUTS_DIR + "/" + view.getExtraFilters().get(itemData.getIndex()).getName();
                videoEditManager.addClipEffect(itemData.getIndex(), name, view.getCurrentIndex());
            } else {
                videoEditManager.setEffectsEnabled(false);
                videoEditManager.setEffectPreview(true);
                name = LUTS_DIR + "/" + view.getExtraFilters().get(itemData.getIndex()).getName();
                videoEditManager.setEffectName(itemData.getIndex(), name);
            }
        }
        // Reports the selection. The level is the whole-video volume level in that mode, otherwise
        // the current clip's effect level. Both are read from the field manager, not the
        // parameter.
        if (mOnFragmentBack != null) {
            mOnFragmentBack.onStatusChanged(true, itemData.getIndex(), itemData.getShowName(),
                    view.isFilterOver() ? this.videoEditManager.getVolumeLevel() : this.videoEditManager.getClips()
                            .get(view.getCurrentIndex()).getEffectLevel(),
                    view.isFilterOver());
        }
    }

    @Override
    public void seekTo(long position) {
        // Shows the position as seconds text with an "s" suffix. It then updates progress with the
        // position against the total duration, both cast to int.
        if (videoEditManager != null) {
            long duration = videoEditManager.getTotalDuration();
            view.setTimeText(TimeFormatter.toSeconds(position, 1) + "s");
            view.updateProgress((int) position, (int) duration);
        }
    }

    @Override
    public void play() {
        // Mirror of pause: switches the view into whole-video mode and highlights the "all" tab.
        view.notifyFilterOver(true);
        view.setFilterOver(true);
        view.resetCurrentTab();
        view.highlightAllTab();
        view.pausePlayback();
        view.startPlayback();
        // Without an edit controller it stops after restarting playback and leaves the effects as
        // they are.
        if (view.getEditController() == null) {
            return;
        }
        view.setContinuousPlay(true);
        view.setFilterSelected(false);
        view.syncSelection();
        // The current clip's filter index decides what is copied. Negative values pass the size
        // check, while position 3 needs a list size of at least 5.
        int position = videoEditManager.getClips()
                .get(view.getCurrentIndex()).getFilterIndex();
        if (view.getFilters() == null
                || (position >= 0 && view.getFilters().size() <= position + 1)) {
            return;
        }
        if (position < 0) {
            videoEditManager.resetEffectsState();
        } else {
            // Copies the clip's LUT and effect level into the whole-video effect and turns preview
            // on.
            int level = videoEditManager.getClips().get(view.getCurrentIndex()).getEffectLevel();
            FilterItem item = view.getFilters().get(position + 1);
            String name = LUTS_DIR + "/" + view.getExtraFilters().get(item.getIndex()).getName();
            videoEditManager.setEffectName(item.getIndex(), name);
            videoEditManager.setEffectLevel(level);
            videoEditManager.setEffectPreview(true);
        }
    }

    @Override
    public void restoreState(int mVideoIndex, boolean isFilterOver) {
        // The flag alone chooses per-clip mode (pause) or whole-video mode (play).
        if (!isFilterOver) {
            pause();
        } else {
            play();
        }
    }

    public final void updatePreview(int mVideoIndex) {
        // Uses the same argument order as seekTo: the filter time comes first and the view's
        // current position second.
        view.updateProgress((int) view.getFilterTime(mVideoIndex),
                (int) view.getCurrentPosition());
        view.setTimeText(TimeFormatter.toSeconds(view.getFilterTime(mVideoIndex), 1) + "s");
    }

    public final void applyNextFilter(VideoEditManager videoEditManager,
                                      StatusListener mOnFragmentBack, int mVideoIndex) {
        // The stored index comes from getStickerPosition in whole-video mode, otherwise from the
        // clip's own filter index.
        if (view.isFilterOver()) {
            view.setTabIndex(videoEditManager.getStickerPosition());
        } else {
            view.setTabIndex(videoEditManager
                    .getClips().get(mVideoIndex).getFilterIndex());
        }
        // A negative index selects the "none" entry at slot 0, reports no filter at level 100,
        // sets the effect flags for the mode and scrolls to the top.
        if (view.getTabIndex() < 0) {
            markSelected(view.getFilters().get(0));
            if (mOnFragmentBack != null) {
                mOnFragmentBack.onStatusChanged(false, -1, null, 100,
                        view.isFilterOver());
            }
            if (!view.isFilterOver()) {
                videoEditManager.setEffectsEnabled(true);
                videoEditManager.setEffectPreview(false);
            } else {
                videoEditManager.setEffectsEnabled(false);
                videoEditManager.setEffectPreview(true);
            }
            view.scrollToPosition(0);
            return;
        }
        // An item is selected only if slot tab + 1 exists and the list is longer than the extra
        // filters, which holds once "none" has been prepended. For example, with 8 extras, size 9
        // and tab 7, slot 8 is selected.
        if (view.getTabIndex() + 1 < view.getFilters().size()
                && view.getExtraFilters().size() < view.getFilters().size()) {
            FilterItem item = view.getFilters().get(view.getTabIndex() + 1);
            markSelected(item);
            if (!view.isFilterOver()) {
                videoEditManager.setEffectsEnabled(true);
                videoEditManager.setEffectPreview(false);
                if (mOnFragmentBack != null) {
                    mOnFragmentBack.onStatusChanged(true, item.getIndex(),
                            item.getShowName(),
                            this.videoEditManager.getClips()
                                    .get(view.getCurrentIndex())
                                    .getEffectLevel(), view.isFilterOver());
                }
            } else {
                videoEditManager.setEffectsEnabled(false);
                videoEditManager.setEffectPreview(true);
                if (mOnFragmentBack != null) {
                    mOnFragmentBack.onStatusChanged(true, item.getIndex(),
                            item.getShowName(),
                            this.videoEditManager.getVolumeLevel(), true);
                }
            }
        }
        // Scrolls to tab + 1 even when the check above skipped the selection.
        view.scrollToPosition(view.getTabIndex() + 1);
    }

    public final void markSelected(FilterItem filter) {
        // Compares with equals, so every item equal to the argument is marked and all others are
        // cleared. The adapter is then refreshed once.
        for (int i = 0; i < view.getFilters().size(); i++) {
            if (view.getFilters().get(i).equals(filter)) {
                view.getFilters().get(i).setSelected(true);
            } else {
                view.getFilters().get(i).setSelected(false);
            }
        }
        view.refreshAdapter();
    }
}
