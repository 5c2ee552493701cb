/*
 * Reacts to view events by driving the view through the contract: removing an item moves the
 * selection and refreshes timeline, preview and label, and finishing resets the edit manager's
 * audio tracks.
 */
package com.dorratec.editor.home;

import app.videoeditor.VideoEditManager;

public class HomeContentPresenter implements HomeContentContract.Presenter {

  public static final String TAG = "HomeContentPresenter";
  public HomeContentContract.View2 view;
  public VideoEditManager videoEditManager;

  public HomeContentPresenter(HomeContentContract.View2 view, VideoEditManager videoEditManager) {
    this.view = view;
    this.videoEditManager = videoEditManager;
  }

  @Override
  public void onLabelChanged(int index) {
    // 未处理片段变化
  }

  @Override
  public void onItemRemoved(int index) {
    view.clearSelection();
    // 删除最后一项时选中前一项
    int newIndex = index == view.getItems().size() - 1 ? index - 1
        : index;

    // Nothing is reselected when the list holds one item or none.
    if (view.getItems().size() > 1) {
      view.selectItem(newIndex, true);
      view.setSelectedIndex(index);
      view.setCurrentPosition(newIndex);
      view.hideProgress();
      view.updateTimeline();
      view.refreshPreview();
      view.seekTo(newIndex, 0, true);
      view.updateLabel(newIndex);
      view.syncSelection();
    }
  }

  @Override
  public void onFinish() {
    if (videoEditManager != null) {
      videoEditManager.resetAudioTracks();
    }
  }
}
