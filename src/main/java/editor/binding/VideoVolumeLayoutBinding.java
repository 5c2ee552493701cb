/*
 * Binds the item_video_volume_layout layout: a FrameLayout root with a CustomerPercentVerticalView
 * and a TextView. inflate builds the layout and passes it to bind, which finds both children by id
 * and returns a binding, or throws with the resource name of the first child it could not find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerPercentVerticalView;

public final class VideoVolumeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerPercentVerticalView customVideoVolume;

  @NonNull
  public final TextView tvVideoVolume;

  public VideoVolumeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerPercentVerticalView customVideoVolume,
      @NonNull TextView tvVideoVolume) {
    this.rootView = rootView;
    this.customVideoVolume = customVideoVolume;
    this.tvVideoVolume = tvVideoVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate step below that runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVolumeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // custom_video_volume is checked first, so if both children are missing the message names
    // custom_video_volume, not tv_video_volume.
    missingId: {
      id = R.id.custom_video_volume;
      CustomerPercentVerticalView customVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (customVideoVolume == null) {
        break missingId;
      }

      id = R.id.tv_video_volume;
      TextView tvVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVolume == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; other types throw ClassCastException
      // here.
      return new VideoVolumeLayoutBinding((FrameLayout) rootView, customVideoVolume,
          tvVideoVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
