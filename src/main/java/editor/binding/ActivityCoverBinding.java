/*
 * Binds the views of the activity_cover layout to typed fields, so callers reach the cover video
 * view, cover image and time label without their own lookups. Callers either inflate the layout,
 * which hands the new root to bind, or call bind on a root they already have. bind checks each
 * required child in turn and builds the holder only when all three exist.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.compose.CustomerCoverVideoView;

public final class ActivityCoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerCoverVideoView customCoverView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvCoverTime;

  public ActivityCoverBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerCoverVideoView customCoverView, @NonNull ImageView imgCover,
      @NonNull TextView tvCoverTime) {
    this.rootView = rootView;
    this.customCoverView = customCoverView;
    this.imgCover = imgCover;
    this.tvCoverTime = tvCoverTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the view is added below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view;
    // a layout without img_cover breaks at that check, skips tv_cover_time, and the message below
    // names img_cover.
    missingId: {
      id = R.id.custom_cover_view;
      CustomerCoverVideoView customCoverView = ViewBindings.findChildViewById(rootView, id);
      if (customCoverView == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_cover_time;
      TextView tvCoverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCoverBinding((LinearLayout) rootView, customCoverView, imgCover,
          tvCoverTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
