/*
 * Wraps the dialog_cam_lut_load_camera_file layout: a ConstraintLayout root with a tip text, a tip
 * image, a LoadRoundView and an included title bar. bind finds each child in order, stops at the
 * first one missing and throws a NullPointerException with that id's resource name. The title bar
 * view is not stored directly; it is passed to WidgetDialogCamTitleBarBinding.bind, and that
 * nested binding is kept in the title field. The inflate overloads build the layout and route its
 * root through bind.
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

// CHECKSTYLE.OFF: .*
public final class CamLutLoadCameraFileDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final ImageView camDiaTipImg;

  /**
   * Not a child: bind stores the root ConstraintLayout here, so contentLayout and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadRoundView loadRoundView;

  @NonNull
  public final WidgetDialogCamTitleBarBinding title;

  public CamLutLoadCameraFileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camDiaTip, @NonNull ImageView camDiaTipImg,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadRoundView loadRoundView,
      @NonNull WidgetDialogCamTitleBarBinding title) {
    this.rootView = rootView;
    this.camDiaTip = camDiaTip;
    this.camDiaTipImg = camDiaTipImg;
    this.contentLayout = contentLayout;
    this.loadRoundView = loadRoundView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamLutLoadCameraFileDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cam_dia_tip;
      TextView camDiaTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.cam_dia_tip_img;
      ImageView camDiaTipImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (camDiaTipImg == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step can never reach the missing-id path, and
      // id is not updated here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loadRoundView;
      LoadRoundView loadRoundView = (LoadRoundView) ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      // The title bar id is taken from com.dorratec.editor.R, not this package's R.
      id = com.dorratec.editor.R.id.title_bar;
      // A missing title bar breaks out before the nested bind is called, so
      // WidgetDialogCamTitleBarBinding.bind only ever receives a non-null view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      WidgetDialogCamTitleBarBinding titleBinding = WidgetDialogCamTitleBarBinding.bind(title);

      return new CamLutLoadCameraFileDialogBinding((ConstraintLayout) rootView, camDiaTip,
          camDiaTipImg, contentLayout, loadRoundView, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CamLutLoadCameraFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLutLoadCameraFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned root as the layout's own ConstraintLayout. With
    // attach passed to inflate, the parent would be returned instead and bind would cast the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_cam_lut_load_camera_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
