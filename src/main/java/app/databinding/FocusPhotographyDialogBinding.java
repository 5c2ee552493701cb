/*
 * Gives typed access to a dialog layout: an inner ConstraintLayout, an included layout wrapped in
 * its own binding, a list, a switch and two buttons. inflate builds the tree and passes it to
 * bind. bind finds each child in a fixed order, and for the include it hands the found view to
 * ContentBinding.bind. Only when every lookup succeeds does it return an instance whose fields are
 * all set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_fp that CamFocusPhotographyDialog uses.
 */
public final class FocusPhotographyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a binding for the included layout rather than a plain view, so the include's inner views
   * are reached through this object.
   */
  @NonNull
  public final ContentBinding contentBinding;

  @NonNull
  public final RecyclerView pointList;

  /**
   * Uses the platform Switch class, not SwitchCompat; the layout must declare a compatible class
   * for the typed lookup to match.
   */
  @NonNull
  public final Switch saveSwitch;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button okButton;

  private FocusPhotographyDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ContentBinding contentBinding, @NonNull RecyclerView pointList, @NonNull Switch saveSwitch, @NonNull Button closeButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentBinding = contentBinding;
    this.pointList = pointList;
    this.saveSwitch = saveSwitch;
    this.closeButton = closeButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusPhotographyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusPhotographyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; attachToParent true
    // then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusPhotographyDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      // The include's root is found here by the include's ID, and its inner views are then bound
      // from that root by ContentBinding.bind rather than searched from rootView.
      ContentBinding contentBinding = ContentBinding.bind(contentBindingView);

      id = R.id.point_list;
      RecyclerView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.save_switch;
      Switch saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      // The layout IDs cam_close and cam_ok differ from the field names closeButton and okButton;
      // renaming the IDs in the layout means changing these lookups too.
      id = R.id.cam_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The first missing view in lookup order stops bind; if that does not happen, the cast still
      // requires a LinearLayout root.
      return new FocusPhotographyDialogBinding((LinearLayout) rootView, rootLayout, contentBinding, pointList, saveSwitch, closeButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
