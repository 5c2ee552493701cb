/*
 * Binds a ConstraintLayout row holding a selection image and a strength label to the fields
 * ivSelected and motorStrength. inflate builds the tree from item_motor_strength without attaching
 * it, adds it to the parent when asked, and then calls bind. bind looks up iv_selected first and
 * tv_motor_strength second, and builds the binding only when both exist. The first absent view is
 * named in the NullPointerException it throws.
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

/**
 * 增稳强度
 */
public final class ItemMotorStrengthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView motorStrength;

  /**
   * The label parameter is stored under motorStrength, without its tv prefix.
   */
  public ItemMotorStrengthBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelected,
      @NonNull TextView tvMotorStrength) {
    this.root = root;
    this.ivSelected = ivSelected;
    this.motorStrength = tvMotorStrength;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMotorStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotorStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the row itself; the parent, if any, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_motor_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotorStrengthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups stop at the first failure, so if both views are absent the message names
    // iv_selected.
    missingId: {
      id = R.ViewIds.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.ViewIds.tv_motor_strength;
      TextView tvMotorStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorStrength == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast expects a ConstraintLayout root.
      return new ItemMotorStrengthBinding((ConstraintLayout) rootView, ivSelected,
          tvMotorStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
