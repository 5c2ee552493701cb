/*
 * Keeps the numbered choose order of media items consistent and forwards scan start, stop and
 * listener calls to a VideoScanner built from the view's context.
 */
package com.dorratec.editor.choosen;

import java.util.List;

import ui.scan.ScanContract;
import ui.scan.VideoScanner;

import video.MediaItem;

public class MediaPresenterImpl implements MediaContract.MediaPresenter {

    public final ScanContract.ScanController loader;
    public MediaContract.MediaView view;

    public MediaPresenterImpl(MediaContract.MediaView view) {
        this.view = view;
        loader = new VideoScanner(view.getNonNullContext());
    }

    @Override
    public List<MediaItem> updateSelection(List<MediaItem> mItemList, MediaItem itemEntity, boolean selected) {
        int index = itemEntity.getChooseIndex();
        for (int i = 0; i < mItemList.size(); i++) {
            // When selected is true, the item's slot is removed: higher indices shift down by one
            // and the matching index becomes 0, so 1, 2, 3 with index 2 become 1, 0, 2.
            if (selected) {
                if (mItemList.get(i).getChooseIndex() > index) {
                    MediaItem item = mItemList.get(i);
                    item.setChooseIndex(item.getChooseIndex() - 1);
                    mItemList.set(i, item);
                } else if (mItemList.get(i).getChooseIndex() == itemEntity.getChooseIndex()) {
                    MediaItem item = mItemList.get(i);
                    item.setChooseIndex(0);
                    mItemList.set(i, item);
                }
            } else {
                // Otherwise only the entry equal to itemEntity takes itemEntity's current index,
                // and every other entry keeps its own.
                if (mItemList.get(i).equals(itemEntity)) {
                    MediaItem item = mItemList.get(i);
                    item.setChooseIndex(itemEntity.getChooseIndex());
                    mItemList.set(i, item);
                }
            }
        }
        // Items are mutated in place, so this is the caller's own list.
        return mItemList;
    }

    @Override
    public void stop() {
        loader.stop();
    }

    @Override
    public void start() {
        loader.start();
    }

    @Override
    public void setListener(ScanContract.ScanListener listener) {
        loader.setListener(listener);
    }
}
