/*
 * Binds the item_rotate_video layout to a holder with its FrameLayout root, an edit image and one
 * time text. inflate builds the tree and passes it to bind, which casts the root and then looks up
 * img_edit and tv_video_time in order. It returns the holder only when both exist and otherwise
 * throws with the resource name of the first absent id.
 */
package editor.binding;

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

public final class ItemRotateVideoBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout addClip;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView videoTime;

  public ItemRotateVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
      @NonNull ImageView imgEdit, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.addClip = flAddClip;
    this.editImage = imgEdit;
    this.videoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemRotateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRotateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rotate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRotateVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a FrameLayout throws ClassCastException before
      // any child is checked.
      FrameLayout flAddClip = (FrameLayout) rootView;

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemRotateVideoBinding((FrameLayout) rootView, flAddClip, imgEdit,
          tvVideoTime);
    }
    // If img_edit is found but tv_video_time is not, id is R.id.tv_video_time here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
