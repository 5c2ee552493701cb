package com.dorratec.editor.choosen;

import app.editor.VideoMedia;

import java.util.List;

import video.picker.MediaVideoLoader;
import video.picker.VideoLoading;

public class ChooseMediaPresenter implements CameraContract.SelectionPresenter {

    public CameraContract.ChooseMediaView view;
    public final VideoLoading.Loader dataSource;

    /**
     * Initializes the presenter with the specified view and sets up the media data source.
     *
     * @param view the view to be managed by the presenter
     */
    public ChooseMediaPresenter(CameraContract.ChooseMediaView view) {
        this.view = view;
        // The loader is built from the view's context, and the activity passes itself as the view.
        this.dataSource = new MediaVideoLoader(view.getNonNullContext());
    }

    @Override
    public void setListener(VideoLoading.Listener listener) {
        dataSource.setListener(listener);
    }

    @Override
    public void stop() {
        dataSource.stop();
    }

    @Override
    public void start() {
        dataSource.start();
    }

    /**
     * Updates the selection indexes of the media list after a user interaction.
     *
     * If a video is being deselected, every item with a higher index moves down by one and the
     * deselected item's index is reset to 0. If a video is being selected, the matching entry takes
     * the index of the given video.
     *
     * @param currentList the list of all media items
     * @param newItem the video that was toggled
     * @param isDeselect whether the video is being deselected
     * @return the updated list with adjusted indexes
     */
    @Override
    public List<VideoMedia> updateSelection(List<VideoMedia> currentList, VideoMedia newItem, boolean isDeselect) {
        // Read once before the loop. If newItem is itself in the list, its index is reset to 0
        // during the loop, and the threshold must not move with it.
        int position = newItem.getIndex();

        for (int i = 0; i < currentList.size(); i++) {
            if (!isDeselect) {
                // 添加选择排序
                if (!currentList.get(i).equals(newItem)) {
                    continue;
                }

                VideoMedia mediaEntity = currentList.get(i);
                mediaEntity.setIndex(newItem.getIndex());
                currentList.set(i, mediaEntity);
            } else {
                // Example: picks with indexes 1, 2 and 3. Deselecting the one at 2 turns 3 into 2
                // and the deselected item into 0, and leaves 1 unchanged.
                if (currentList.get(i).getIndex() > position) {
                    VideoMedia mediaEntity = currentList.get(i);
                    mediaEntity.setIndex(mediaEntity.getIndex() - 1);
                    currentList.set(i, mediaEntity);
                } else if (currentList.get(i).getIndex() == newItem.getIndex()) {
                    VideoMedia mediaEntity = currentList.get(i);
                    mediaEntity.setIndex(0);
                    currentList.set(i, mediaEntity);
                }
            }
        }
        // The same list object comes back, changed in place.
        return currentList;
    }
}
