/*
 * Wraps the pop_cam_point_detail layout: a delete image button, three text views for a point's
 * name, pitch and yaw, and two further text views, textView22 and textView23, under a
 * ConstraintLayout root. inflate produces the tree and bind checks all six children in order. bind
 * returns the binding only when every child is found and otherwise throws a NullPointerException
 * with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PopCamPointDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton camDelete;

  @NonNull
  public final TextView camPopPanPointName;

  @NonNull
  public final TextView camPopPanPointPitch;

  @NonNull
  public final TextView camPopPanPointYaw;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  public PopCamPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton camDelete, @NonNull TextView camPopPanPointName,
      @NonNull TextView camPopPanPointPitch, @NonNull TextView camPopPanPointYaw,
      @NonNull TextView textView22, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.camDelete = camDelete;
    this.camPopPanPointName = camPopPanPointName;
    this.camPopPanPointPitch = camPopPanPointPitch;
    this.camPopPanPointYaw = camPopPanPointYaw;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCamPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the popup's root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCamPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_cam_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCamPointDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so if both cam_delete and textView23 are missing, only
    // cam_delete is reported.
    missingId: {
      id = R.id.cam_delete;
      ImageButton camDelete = ViewBindings.findChildViewById(rootView, id);
      if (camDelete == null) {
        break missingId;
      }

      id = R.id.cam_pop_pan_point_name;
      TextView camPopPanPointName = ViewBindings.findChildViewById(rootView, id);
      if (camPopPanPointName == null) {
        break missingId;
      }

      id = R.id.cam_pop_pan_point_pitch;
      TextView camPopPanPointPitch = ViewBindings.findChildViewById(rootView, id);
      if (camPopPanPointPitch == null) {
        break missingId;
      }

      id = R.id.cam_pop_pan_point_yaw;
      TextView camPopPanPointYaw = ViewBindings.findChildViewById(rootView, id);
      if (camPopPanPointYaw == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new PopCamPointDetailBinding((ConstraintLayout) rootView, camDelete, camPopPanPointName,
          camPopPanPointPitch, camPopPanPointYaw, textView22, textView23);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
