/*
 * Wraps the dialog_cam_lut_camera layout: close and ok buttons, a tip text and image, two progress
 * widgets, a progress text, a CamLutView list and an included title bar. bind looks up each view
 * in order and stops at the first missing one with a NullPointerException naming its id. The root
 * is stored twice, as rootView and as layout, and the title bar is kept as its own
 * WidgetDialogCamTitleBarBinding rather than as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.view.CamLutView;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class DialogCamLutCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button camClose;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final ImageView camDiaTipImg;

  @NonNull
  public final Button camOk;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed CircleProgressView and found under id loadRoundView; the LoadRoundView widget is
   * loadView, found under load_view.
   */
  @NonNull
  public final CircleProgressView loadRoundView;

  @NonNull
  public final LoadRoundView loadView;

  @NonNull
  public final CamLutView lutRecyclerView;

  @NonNull
  public final TextView textProgress;

  /**
   * A nested binding whose root is the view with id title_bar; that view's own children are
   * reached through it.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  public DialogCamLutCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull TextView camDiaTip, @NonNull ImageView camDiaTipImg, @NonNull Button camOk,
      @NonNull ConstraintLayout layout, @NonNull CircleProgressView loadRoundView,
      @NonNull LoadRoundView loadView, @NonNull CamLutView lutRecyclerView,
      @NonNull TextView textProgress, @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.camClose = camClose;
    this.camDiaTip = camDiaTip;
    this.camDiaTipImg = camDiaTipImg;
    this.camOk = camOk;
    this.layout = layout;
    this.loadRoundView = loadRoundView;
    this.loadView = loadView;
    this.lutRecyclerView = lutRecyclerView;
    this.textProgress = textProgress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamLutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A parent, if given, supplies layout params, and addView attaches the root
    // only when asked, failing if parent is null.
    View root = inflater.inflate(R.layout.dialog_cam_lut_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamLutCameraBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A break leaves this block with id naming the view that was not found; success returns from
    // inside the block.
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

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

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out. It is the root itself, cast, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loadRoundView;
      CircleProgressView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadRoundView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.lut_recycler_view;
      CamLutView lutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lutRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // title_bar is taken from com.dorratec.editor.R, while every other id here uses the zyplay R.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found title bar view in its own binding, which is what the titleBar field holds.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new DialogCamLutCameraBinding((ConstraintLayout) rootView, camClose, camDiaTip,
          camDiaTipImg, camOk, layout, loadRoundView, loadView, lutRecyclerView, textProgress,
          binding_titleBar);
    }
    // Reports the last id assigned, which is the failing one because each lookup sets id before it
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
