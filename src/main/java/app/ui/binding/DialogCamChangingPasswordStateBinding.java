/*
 * Wraps an inflated dialog layout in typed references to its views, so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout resource and hands
 * the root to bind, or from calling bind on a view inflated elsewhere. bind resolves each required
 * child in turn and stops at the first one that is absent. The root ConstraintLayout is exposed
 * twice, as rootView and as container.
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
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * View binding for the {@code dialog_cam_changing_password_state} layout.
 */
public final class DialogCamChangingPasswordStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind passes the cast root here, so container and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadRoundView loadView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tipImage;

  /**
   * The tip views come before container in the parameter list, which is the order bind resolves
   * them, not the order the fields are declared.
   */
  public DialogCamChangingPasswordStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camDiaTip, @NonNull ImageView camDiaTipImg,
      @NonNull ConstraintLayout container, @NonNull LoadRoundView loadRoundView) {
    this.rootView = rootView;
    this.container = container;
    this.loadView = loadRoundView;
    this.tip = camDiaTip;
    this.tipImage = camDiaTipImg;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamChangingPasswordStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamChangingPasswordStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment
    // happens separately below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_cam_changing_password_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamChangingPasswordStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id holds the
    // first view that was not found.
    missingId: {
      id = R.id.cam_dia_tip;
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip_img;
      ImageView camDiaTipImg = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTipImg == null) {
        break missingId;
      }

      // The cast runs only after both tip views were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      return new DialogCamChangingPasswordStateBinding((ConstraintLayout) rootView, camDiaTip,
          camDiaTipImg, container, loadRoundView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
