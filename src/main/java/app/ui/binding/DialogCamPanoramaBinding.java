/*
 * Binds the views of the dialog_cam_panorama layout to typed fields, including three plain
 * background views, a Guideline, a Switch, a custom panorama view and a nested title bar binding.
 * The inflate overloads inflate the layout without attaching it through the inflater, attach it
 * manually on request, and pass the layout root to bind. bind resolves every required child by ID
 * in declaration order and records the ID it is about to look up in one shared variable. When a
 * lookup returns null, a labeled break skips construction and the shared ID becomes the name in
 * the thrown NullPointerException. The root view is stored twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.PanoramaView;

/**
 * Immutable holder: the constructor fixes every reference, and instances come from bind or from
 * either inflate overload.
 */
public final class DialogCamPanoramaBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot and getRootView; the same object is also stored in container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class under this ID; the same holds for bg2
   * and bg3.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final ImageButton camAdd;

  @NonNull
  public final Button camClose;

  @NonNull
  public final Button camOk;

  @NonNull
  public final ImageView camPanBgPointHor;

  @NonNull
  public final ImageView camPanBgPointVer;

  @NonNull
  public final ImageView camPanBgTimeInterval;

  @NonNull
  public final TextView camPanPointHor;

  @NonNull
  public final TextView camPanPointVer;

  @NonNull
  public final TextView camPanTimeInterval;

  @NonNull
  public final PanoramaView camPanoramaPointView;

  /**
   * Uses the framework Switch class, so the view under cam_save_preset_switch must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Switch camSavePresetSwitch;

  @NonNull
  public final TextView camTip;

  /**
   * A Guideline only positions constraints for other views, yet bind still treats it as required,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Not a separate child: bind fills it by casting the root, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView8;

  /**
   * Nested binding created from the view found under the title bar ID.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  /**
   * Assigns each argument to its field unchanged; bind passes only references it has already
   * checked for null.
   */
  public DialogCamPanoramaBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull ImageButton camAdd, @NonNull Button camClose,
      @NonNull Button camOk, @NonNull ImageView camPanBgPointHor,
      @NonNull ImageView camPanBgPointVer, @NonNull ImageView camPanBgTimeInterval,
      @NonNull TextView camPanPointHor, @NonNull TextView camPanPointVer,
      @NonNull TextView camPanTimeInterval, @NonNull PanoramaView camPanoramaPointView,
      @NonNull Switch camSavePresetSwitch, @NonNull TextView camTip,
      @NonNull Guideline guideline3, @NonNull ConstraintLayout container,
      @NonNull TextView textView12, @NonNull TextView textView18, @NonNull TextView textView20,
      @NonNull TextView textView8, @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.camAdd = camAdd;
    this.camClose = camClose;
    this.camOk = camOk;
    this.camPanBgPointHor = camPanBgPointHor;
    this.camPanBgPointVer = camPanBgPointVer;
    this.camPanBgTimeInterval = camPanBgTimeInterval;
    this.camPanPointHor = camPanPointHor;
    this.camPanPointVer = camPanPointVer;
    this.camPanTimeInterval = camPanTimeInterval;
    this.camPanoramaPointView = camPanoramaPointView;
    this.camSavePresetSwitch = camSavePresetSwitch;
    this.camTip = camTip;
    this.guideline3 = guideline3;
    this.container = container;
    this.textView12 = textView12;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView8 = textView8;
    this.titleBar = titleBar;
  }

  /**
   * Same object as getRoot, narrowed to ConstraintLayout so no cast is needed at the call site.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's ConstraintLayout root; otherwise the cast at the container step
   * throws ClassCastException once the sixteen lookups before it have succeeded.
   */
  @NonNull
  public static DialogCamPanoramaBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the failing ID here. For example, if
    // guideline3 is absent, the fifteen lookups from bg1 to cam_tip succeed, id is set to
    // guideline3, that lookup returns null, and the error names guideline3 while the four text
    // views and the title bar are never searched.
    int id;
    // Leaving this block by a break is the only way to reach the error path; falling through
    // without one is impossible because the block ends in a return.
    missingId: {
      id = R.ViewIds.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, R.ViewIds.bg1);
      if (bg1 == null) {
        break missingId;
      }
      id = R.ViewIds.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, R.ViewIds.bg2);
      if (bg2 == null) {
        break missingId;
      }
      id = R.ViewIds.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, R.ViewIds.bg3);
      if (bg3 == null) {
        break missingId;
      }
      id = R.ViewIds.cam_add;
      ImageButton camAdd = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_add);
      if (camAdd == null) {
        break missingId;
      }
      id = R.ViewIds.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_close);
      if (camClose == null) {
        break missingId;
      }
      id = R.ViewIds.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_ok);
      if (camOk == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_bg_point_hor;
      ImageView camPanBgPointHor = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_bg_point_hor);
      if (camPanBgPointHor == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_bg_point_ver;
      ImageView camPanBgPointVer = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_bg_point_ver);
      if (camPanBgPointVer == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_bg_time_interval;
      ImageView camPanBgTimeInterval = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_bg_time_interval);
      if (camPanBgTimeInterval == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_point_hor;
      TextView camPanPointHor = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_point_hor);
      if (camPanPointHor == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_point_ver;
      TextView camPanPointVer = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_point_ver);
      if (camPanPointVer == null) {
        break missingId;
      }
      id = R.ViewIds.cam_pan_time_interval;
      TextView camPanTimeInterval = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_pan_time_interval);
      if (camPanTimeInterval == null) {
        break missingId;
      }
      id = R.ViewIds.cam_panorama_point_view;
      PanoramaView camPanoramaPointView = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_panorama_point_view);
      if (camPanoramaPointView == null) {
        break missingId;
      }
      id = R.ViewIds.cam_save_preset_switch;
      Switch camSavePresetSwitch = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_save_preset_switch);
      if (camSavePresetSwitch == null) {
        break missingId;
      }
      id = R.ViewIds.cam_tip;
      TextView camTip = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_tip);
      if (camTip == null) {
        break missingId;
      }
      id = R.ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.ViewIds.guideline3);
      if (guideline3 == null) {
        break missingId;
      }
      // findChildViewById looks only below the root, so the container reference comes from a cast
      // of the root instead of a lookup, and id is not updated for it.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView12);
      if (textView12 == null) {
        break missingId;
      }
      id = R.ViewIds.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView18);
      if (textView18 == null) {
        break missingId;
      }
      id = R.ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView20);
      if (textView20 == null) {
        break missingId;
      }
      id = R.ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView8);
      if (textView8 == null) {
        break missingId;
      }
      // The title bar's ID comes from the com.dorratec.editor R class, not from this package's R,
      // and it is resolved the same way for the error message.
      id = com.dorratec.editor.R.Id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, com.dorratec.editor.R.Id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the title bar view is known to be non-null, so the nested binding is
      // never created from a null view.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);
      return new DialogCamPanoramaBinding((ConstraintLayout) rootView, bg1, bg2, bg3, camAdd,
          camClose, camOk, camPanBgPointHor, camPanBgPointVer, camPanBgTimeInterval, camPanPointHor,
          camPanPointVer, camPanTimeInterval, camPanoramaPointView, camSavePresetSwitch, camTip,
          guideline3, container, textView12, textView18, textView20, textView8, binding_titleBar);
    }
    // Maps the failing numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCamPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself and bind sees that root,
    // while a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_cam_panorama, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }
}
