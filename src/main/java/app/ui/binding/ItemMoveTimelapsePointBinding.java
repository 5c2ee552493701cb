/*
 * Wraps an item layout rooted in a ConstraintLayout with a delete icon, left and right point
 * icons, three text labels and a background view. inflate builds item_move_timelapse_point
 * unattached and passes it to bind. bind resolves all seven children by ID before it constructs
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemMoveTimelapsePointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView pointLeftIcon;

  @NonNull
  public final ImageView pointRightIcon;

  @NonNull
  public final TextView ptzPanLabel;

  @NonNull
  public final TextView ptzRollLabel;

  @NonNull
  public final TextView ptzTiltLabel;

  @NonNull
  public final View background;

  /**
   * Constructor parameters use the layout IDs and map onto renamed fields, for example ivDelete to
   * deleteIcon and viewBackground to background. bind supplies them in exactly this order.
   */
  public ItemMoveTimelapsePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPointLeft, @NonNull ImageView ivPointRight,
      @NonNull TextView tvPtzPan, @NonNull TextView tvPtzRoll, @NonNull TextView tvPtzTilt,
      @NonNull View viewBackground) {
    this.rootLayout = rootView;
    this.deleteIcon = ivDelete;
    this.pointLeftIcon = ivPointLeft;
    this.pointRightIcon = ivPointRight;
    this.ptzPanLabel = tvPtzPan;
    this.ptzRollLabel = tvPtzRoll;
    this.ptzTiltLabel = tvPtzTilt;
    this.background = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMoveTimelapsePointBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A missing tv_ptz_roll, for instance, stops the search before tv_ptz_tilt and view_background
    // are tried, so the exception names only tv_ptz_roll.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_point_left;
      ImageView ivPointLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPointLeft == null) {
        break missingId;
      }

      id = R.id.iv_point_right;
      ImageView ivPointRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPointRight == null) {
        break missingId;
      }

      id = R.id.tv_ptz_pan;
      TextView tvPtzPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzPan == null) {
        break missingId;
      }

      id = R.id.tv_ptz_roll;
      TextView tvPtzRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzRoll == null) {
        break missingId;
      }

      id = R.id.tv_ptz_tilt;
      TextView tvPtzTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzTilt == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Because of the cast, a root that is not a ConstraintLayout fails with a ClassCastException
      // after all lookups succeed.
      return new ItemMoveTimelapsePointBinding((ConstraintLayout) rootView, ivDelete, ivPointLeft,
          ivPointRight, tvPtzPan, tvPtzRoll, tvPtzTilt, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMoveTimelapsePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveTimelapsePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_move_timelapse_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, since it only searches that root's
    // children.
    return bind(root);
  }
}
