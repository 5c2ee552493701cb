package com.dorratec.editor.choosen;

import java.util.List;

import app.logging.ContextProvider;

import ui.scan.ScanContract;

import video.MediaItem;

public class MediaContract {

    public interface MediaView extends ContextProvider {
        void showSelectedIndex(int selected);
    }

    /**
     * Here selected is true when the item is being deselected; the list is changed in place and
     * returned.
     */
    public interface MediaPresenter extends ScanContract.ScanController {
        // update the order of media list after selecting or deselecting one of them.
        List<MediaItem> updateSelection(List<MediaItem> mediaList, MediaItem item, boolean selected);
    }
}
