/*
 * Binds a dialog layout that holds two text views and a LoadRoundView under a ConstraintLayout
 * root. inflate inflates the layout and passes its root to bind, which looks up the three child
 * ids in order and throws a NullPointerException naming the first one that is missing. The layout
 * field is not looked up: it is the root itself, so layout and rootLayout refer to the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class CamLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final TextView camDiaTip2;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoadRoundView loadRoundView;

  public CamLoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView camDiaTip,
      @NonNull TextView camDiaTip2, @NonNull ConstraintLayout layout,
      @NonNull LoadRoundView loadRoundView) {
    this.rootLayout = rootView;
    this.camDiaTip = camDiaTip;
    this.camDiaTip2 = camDiaTip2;
    this.layout = layout;
    this.loadRoundView = loadRoundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CamLoadingDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.cam_dia_tip;
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip_2;
      TextView camDiaTip2 = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip2 == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a ConstraintLayout throws ClassCastException at
      // this point, before loadRoundView is searched for.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loadRoundView;
      // The view under this id must be a LoadRoundView, or the assignment throws
      // ClassCastException.
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      return new CamLoadingDialogBinding((ConstraintLayout) rootView, camDiaTip, camDiaTip2, layout,
          loadRoundView);
    }
    // Example: when cam_dia_tip_2 is missing, id still holds R.id.cam_dia_tip_2 after the break,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CamLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static CamLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind then
    // checks.
    View root = inflater.inflate(R.layout.dialog_cam_loading_video_transmission_because_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
