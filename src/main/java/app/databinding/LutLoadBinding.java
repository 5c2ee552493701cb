/*
 * Binds the LUT camera file loading dialog, exposing its tip text and image, the progress view,
 * the root form itself and a nested title bar binding. bind resolves the children in order, reuses
 * the cast root as the form, and builds the title bar binding from a child found through an id in
 * a different R class.
 */
package app.databinding;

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
 * A view binding class for the layout file {@code R.layout.dialog_cam_lut_load_camera_file}.
*/
public final class LutLoadBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final ImageView camDiaTipImg;

  @NonNull
  public final ConstraintLayout camLutForm;

  @NonNull
  public final LoadRoundView loadRoundView;

  /**
   * Nested binding for the included title bar, built by ContentBinding.bind while this binding is
   * bound.
   */
  @NonNull
  public final ContentBinding titleBar;

  public LutLoadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView camDiaTip,
      @NonNull ImageView camDiaTipImg, @NonNull ConstraintLayout camLutForm,
      @NonNull LoadRoundView loadRoundView, @NonNull ContentBinding titleBar) {
    this.rootView = rootView;
    this.camDiaTip = camDiaTip;
    this.camDiaTipImg = camDiaTipImg;
    this.camLutForm = camLutForm;
    this.loadRoundView = loadRoundView;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LutLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LutLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_lut_load_camera_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LutLoadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view that was not found, and the code
    // after the block reports it.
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

      // The form is the root view itself, not a child, so no lookup or null check is needed and
      // this field equals rootView.
      ConstraintLayout camLutForm = (ConstraintLayout) rootView;

      id = R.id.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      // This id comes from the com.dorratec.editor R class rather than the app's own; the included
      // view is located by it and then wrapped.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The child found above is handed to the nested binding's bind, which builds the title bar
      // fields from it.
      ContentBinding binding_titleBar = ContentBinding.bind(titleBar);

      return new LutLoadBinding((ConstraintLayout) rootView, camDiaTip, camDiaTipImg, camLutForm,
          loadRoundView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
