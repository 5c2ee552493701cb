/*
 * Wraps item_change_video, exposing an edit image and two text labels under a FrameLayout root.
 * The root is exposed twice, as rootView and as flAddClip, because bind takes flAddClip from the
 * root view itself rather than from a lookup. bind then finds img_edit, tv_video_speed and
 * tv_video_time in that order and throws, naming the first one missing.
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

public final class ItemChangeVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView. bind sets it from the root, so any change made through one field
   * is seen through the other.
   */
  @NonNull
  public final FrameLayout flAddClip;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvVideoSpeed;

  @NonNull
  public final TextView tvVideoTime;

  public ItemChangeVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
      @NonNull ImageView imgEdit, @NonNull TextView tvVideoSpeed, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.flAddClip = flAddClip;
    this.imgEdit = imgEdit;
    this.tvVideoSpeed = tvVideoSpeed;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-ID exception. id needs no value yet because
      // nothing here can break out.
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

      // rootView and flAddClip are passed as the same object.
      return new ItemChangeVideoBinding((FrameLayout) rootView, flAddClip, imgEdit, tvVideoSpeed,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
