package com.dorratec.editor.choosen;

import app.editor.VideoMedia;

import java.util.List;

import ui.ContextProvider;
import video.picker.VideoLoading;

public class CameraContract {

    /**
     * Defines methods for presenting video selection information.
     *
     * Implementations should display the number of currently selected videos.
     */
    public interface ChooseMediaView extends ContextProvider {

        void showSelectedCount(int selectedCount);

    }

    /**
     * Defines presenter methods for managing video selection.
     *
     * Extends the video loading functionality to support updating the user's selected list of videos.
     */
    public interface SelectionPresenter extends VideoLoading.Loader {

        /**
         * Applies one toggle to the indexes in the given list and returns that list. The third
         * argument is true when the item is already selected and is being removed.
         */
        List<VideoMedia> updateSelection(List<VideoMedia> videoPosition, VideoMedia videoMediaEntity, boolean isContanin);

    }

}
