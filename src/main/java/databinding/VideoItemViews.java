/*
 * Holds typed references to the four views of one clip item, so callers do not look them up again.
 * inflate builds the layout and passes its root to bind. bind looks up the thumbnail, duration and
 * speed views under that root in a fixed order. It either returns a binding or throws, naming the
 * first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds R.layout.item_change_video: one clip of the speed screen's strip (thumbnail, duration,
 * speed).
 */
public final class VideoItemViews implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  private VideoItemViews(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView durationText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take the root's layout parameters
    // from parent without adding it; adding is done by hand just below. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_change_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemViews bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the ID that failed, and the message
    // then names that resource.
    int id;
    // A break leaves this labelled block and skips the return, so control falls through to the
    // throw below.
    missingId: {
      id = R.id.img_edit;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.tv_video_time;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.tv_video_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }
      // The root must itself be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new VideoItemViews((FrameLayout) rootView, thumbnail, durationText, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
