/*
 * Declares the contract between the home editing screen and its presenter. View2 exposes the
 * selection, playback, timeline, preview and progress operations that the presenter drives.
 * Presenter receives finish, item-removal and label-change events from the view.
 */
package com.dorratec.editor.home;

import java.util.List;

import app.editor.VideoFrame;

public class HomeContentContract {

  public static interface View2 {

    void setPlaying(boolean isPlaying);

    void setEditable(boolean editable);

    void updateTimeline();

    void refreshPreview();

    void setDuration(long duration);

    void setCurrentPosition(int position);

    void scrollTo(int index);

    void selectItem(int index, boolean scrollTo);

    int getIndex();

    void setSelectedIndex(int index);

    void setSaving(boolean isPrepareUpload);

    void syncSelection();

    void setControlsVisible(boolean b);

    void setSeekEnabled(boolean enabled);

    void clearSelection();

    boolean isReady();

    void seekTo(int index, long position, boolean needScroll);

    void hideProgress();

    void setLoading(boolean b);

    void removeAt(int itemIndex);

    void updateLabel(int editIndex);

    /**
     * Returns the current list of video items; the presenter reads its size to choose which item
     * to select after a removal.
     */
    List<VideoFrame> getItems();
  }

  public static interface Presenter {

    void onFinish();

    void onItemRemoved(int index);

    void onLabelChanged(int index);
  }


}
