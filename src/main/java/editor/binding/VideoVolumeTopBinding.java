/*
 * Binds the video volume top row, a LinearLayout holding one required volume button. inflate
 * builds the tree and passes it to bind. bind finds the button by id or throws with its resource
 * name. The root doubles as the media-top row, so rootLayout and mediaTop are one object.
 */
package editor.binding;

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

/**
 * View binding for layout item_edit_music_video_volume_top.xml; the root also serves as the
 * media top row.
 */
public final class VideoVolumeTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton volumeButton;

  @NonNull
  public final LinearLayout mediaTop;

  public VideoVolumeTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnVideoVolume, @NonNull LinearLayout llMediaTop) {
    this.rootLayout = rootView;
    this.volumeButton = imgBtnVideoVolume;
    this.mediaTop = llMediaTop;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoVolumeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVolumeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching is a separate addView step taken
    // when attachToParent is true, after which bind validates the tree.
    View root = inflater.inflate(R.layout.item_edit_music_video_volume_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVolumeTopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the search so that, if the button is absent, the break leaves it
    // available for the error message.
    missingId: {
      id = R.id.img_btn_video_volume;
      ImageButton imgBtnVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVideoVolume == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so this row can never be reported missing. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llMediaTop = (LinearLayout) rootView;

      return new VideoVolumeTopBinding((LinearLayout) rootView, imgBtnVideoVolume, llMediaTop);
    }
    // Runs only when the volume button lookup returned null. Its id becomes a readable resource
    // name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
