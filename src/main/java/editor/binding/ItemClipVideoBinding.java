/*
 * Binds the item_clip_video layout, a FrameLayout root with an edit image and two text views, to a
 * holder. inflate builds the tree and passes it to bind. bind casts the root, then looks up
 * img_edit, tv_video_speed and tv_video_time in order. It returns a holder only when all are found
 * and otherwise throws with the resource name of the first absent id.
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

public final class ItemClipVideoBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root rather than by id.
   */
  @NonNull
  public final FrameLayout addClip;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  public ItemClipVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
      @NonNull ImageView imgEdit, @NonNull TextView tvVideoSpeed, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.addClip = flAddClip;
    this.editImage = imgEdit;
    this.speedText = tvVideoSpeed;
    this.timeText = tvVideoTime;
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
  public static ItemClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before missing children are reported.
      FrameLayout flAddClip = (FrameLayout) rootView;

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemClipVideoBinding((FrameLayout) rootView, flAddClip, imgEdit, tvVideoSpeed,
          tvVideoTime);
    }
    // If only tv_video_speed is missing, id is R.id.tv_video_speed and tv_video_time is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
