/*
 * Wraps the inflated video mode dialog layout: a LinearLayout root containing a ConstraintLayout
 * and four CheckedTextView items. inflate creates the tree from dialog_cam_vc_mode and calls bind.
 * bind checks the five IDs in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first missing one. Every field is assigned once in the
 * constructor and never changed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_vc_mode that CamFunctionVideoDialog uses.
 */
public final class FunctionVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child with ID root_layout; it is a descendant and is a separate view from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckedTextView focusModeItem;

  @NonNull
  public final CheckedTextView panoramicModeItem;

  @NonNull
  public final CheckedTextView timelapseModeItem;

  @NonNull
  public final CheckedTextView moveTimelapseModeItem;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private FunctionVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull CheckedTextView focusModeItem, @NonNull CheckedTextView panoramicModeItem, @NonNull CheckedTextView timelapseModeItem, @NonNull CheckedTextView moveTimelapseModeItem) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.focusModeItem = focusModeItem;
    this.panoramicModeItem = panoramicModeItem;
    this.timelapseModeItem = timelapseModeItem;
    this.moveTimelapseModeItem = moveTimelapseModeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class name, so this line is what ties the binding
    // to dialog_cam_vc_mode.
    View root = inflater.inflate(R.layout.dialog_cam_vc_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionVideoDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if cam_vc_mode_tl is absent, the focus and panoramic lookups pass, the break leaves
    // id on cam_vc_mode_tl, and the exception names it.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.cam_vc_mode_focus;
      // Each CheckedTextView lookup is cast on assignment, so an item with the right ID but
      // another view type throws ClassCastException rather than the missing-view error.
      CheckedTextView focusModeItem = ViewBindings.findChildViewById(rootView, id);
      if (focusModeItem == null) {
        break missingId;
      }

      id = R.id.cam_vc_mode_panoramic;
      CheckedTextView panoramicModeItem = ViewBindings.findChildViewById(rootView, id);
      if (panoramicModeItem == null) {
        break missingId;
      }

      id = R.id.cam_vc_mode_tl;
      CheckedTextView timelapseModeItem = ViewBindings.findChildViewById(rootView, id);
      if (timelapseModeItem == null) {
        break missingId;
      }

      id = R.id.cam_vc_mode_tl_move;
      CheckedTextView moveTimelapseModeItem = ViewBindings.findChildViewById(rootView, id);
      if (moveTimelapseModeItem == null) {
        break missingId;
      }

      return new FunctionVideoDialogBinding((LinearLayout) rootView, rootLayout, focusModeItem, panoramicModeItem, timelapseModeItem, moveTimelapseModeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
