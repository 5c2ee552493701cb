/*
 * Binds the video volume top row, whose LinearLayout root holds three required children that bind
 * finds by ID in a fixed order. inflate builds the view tree and calls bind. A child that is not
 * found ends binding with a NullPointerException naming it, and only a complete set reaches the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

/**
 * Binds the views of R.layout.item_edit_music_video_volume_top that CustomerMusicAdapter uses.
 */
public final class ItemEditMusicVideoVolumeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the media_top ID, separately from rootView; the root itself is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout mediaTop;

  @NonNull
  public final ImageButton volumeButton;

  @NonNull
  public final FrameView videoFrame;

  private ItemEditMusicVideoVolumeTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mediaTop, @NonNull ImageButton volumeButton, @NonNull FrameView videoFrame) {
    this.rootView = rootView;
    this.mediaTop = mediaTop;
    this.volumeButton = volumeButton;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMusicVideoVolumeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMusicVideoVolumeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but addView is called here only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_music_video_volume_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMusicVideoVolumeTopBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookup order is media_top, volume_button, video_frame; with media_top present and
    // volume_button absent, id is R.id.volume_button at the break, and video_frame is never
    // searched.
    missingId: {
      id = R.id.media_top;
      LinearLayout mediaTop = ViewBindings.findChildViewById(rootView, id);
      if (mediaTop == null) {
        break missingId;
      }

      id = R.id.volume_button;
      ImageButton volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The children got their types through the generic lookup, where a view of the wrong class
      // would already fail with ClassCastException; the root is cast only now.
      return new ItemEditMusicVideoVolumeTopBinding((LinearLayout) rootView, mediaTop, volumeButton, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
