/*
 * Adjusts the edit manager's audio and the view's global-volume switch when music-edit events
 * arrive, choosing the action by whether playback speed is zero.
 */
package app.thumb;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;
import com.dorratec.editor.music.MusicContract;

public class VideoThumbPresenter implements MusicContract.MusicEditCallback {

  public static final String TAG = "VideoThumbPresenter";

  public MusicContract.MusicView view;
  public VideoEditManager editManager;

  public VideoThumbPresenter(MusicContract.MusicView view, VideoEditManager editManager) {
    this.view = view;
    this.editManager = editManager;
  }

  /**
   * At speed zero the volumes are reset and each clip gets its stored volume back; at any other
   * speed the video is muted. Either way the view switch is then refreshed.
   */
  @Override public void onTimeChanged() {
    if (editManager.getPlaybackSpeed() == 0) {
      onScrollIdle();
      for (int i = 0; i < editManager.getClips().size(); i++) {
        editManager.setClipVolume(i, editManager.getClips().get(i).getVolume());
      }
    } else {
      editManager.setVideoVolume(0);
    }
    onScrollStart();
  }

  @Override public void onScrollIdle() {
    editManager.resetVolume();
  }

  @Override public void onScrollStart() {
    float volume = editManager.getPlaybackSpeed();
    // The view's switch is on exactly when the playback speed is nonzero.
    view.setGlobalVolume(volume != 0);
  }

}
