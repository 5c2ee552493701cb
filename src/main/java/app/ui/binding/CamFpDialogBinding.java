/*
 * Binds a camera dialog layout whose ConstraintLayout root holds close and OK buttons, two
 * switches, a RecyclerView, two TwoWaySeekBar controls, four labels and an included title bar. The
 * inflate overloads inflate the layout and hand its root to bind, which looks up each child by id
 * in a fixed order. bind stops at the first missing child and reports its resource name in a
 * NullPointerException. The title bar is not stored as a plain view; bind wraps it in its own
 * WidgetDialogCamTitleBarBinding, so its inner views are reached through titleBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.TwoWaySeekBar;

public final class CamFpDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Switch closeScreenSwitch;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView pointRecyclerView;

  @NonNull
  public final Switch savePresetSwitch;

  @NonNull
  public final TwoWaySeekBar afSeekBar;

  @NonNull
  public final TwoWaySeekBar mfSeekBar;

  /**
   * This is the same object as rootView, because bind passes the cast root for both parameters; it
   * is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The four label fields are filled from textView18, textView19, textView20 and textView8, in
   * that order, so fourthLabel is the view with id textView8.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  /**
   * Parameter names follow the layout ids, while the fields use other names; for instance,
   * camClose is stored in closeButton and camRecycleviewPoint in pointRecyclerView. Arguments are
   * positional and several share a type, so a swapped argument would still compile.
   */
  public CamFpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull Switch camCloseScreenSwitch, @NonNull Button camOk,
      @NonNull RecyclerView camRecycleviewPoint, @NonNull Switch camSavePresetSwitch,
      @NonNull TwoWaySeekBar camSeekbarAf, @NonNull TwoWaySeekBar camSeekbarMf,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView8,
      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.closeButton = camClose;
    this.closeScreenSwitch = camCloseScreenSwitch;
    this.okButton = camOk;
    this.pointRecyclerView = camRecycleviewPoint;
    this.savePresetSwitch = camSavePresetSwitch;
    this.afSeekBar = camSeekbarAf;
    this.mfSeekBar = camSeekbarMf;
    this.contentLayout = constraintLayout;
    this.firstLabel = textView18;
    this.secondLabel = textView19;
    this.thirdLabel = textView20;
    this.fourthLabel = textView8;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CamFpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamFpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent;
    // attaching is done below only when requested.
    View root = inflater.inflate(R.layout.dialog_cam_fp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload always passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamFpDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_close_screen_switch;
      Switch camCloseScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (camCloseScreenSwitch == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_recycleview_point;
      RecyclerView camRecycleviewPoint = ViewBindings.findChildViewById(rootView, id);
      if (camRecycleviewPoint == null) {
        break missingId;
      }

      id = R.id.cam_save_preset_switch;
      Switch camSavePresetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (camSavePresetSwitch == null) {
        break missingId;
      }

      id = R.id.cam_seekbar_af;
      TwoWaySeekBar camSeekbarAf = ViewBindings.findChildViewById(rootView, id);
      if (camSeekbarAf == null) {
        break missingId;
      }

      id = R.id.cam_seekbar_mf;
      TwoWaySeekBar camSeekbarMf = ViewBindings.findChildViewById(rootView, id);
      if (camSeekbarMf == null) {
        break missingId;
      }

      // This view needs no lookup because it is the root itself. The cast runs midway through
      // bind, so a root that is not a ConstraintLayout throws ClassCastException before textView18
      // and the later ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The title bar id comes from another module's R class, so the included layout must carry
      // that shared id.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any failure in the nested bind surfaces here, and only after every other view of this
      // dialog has been found.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

      return new CamFpDialogBinding((ConstraintLayout) rootView, camClose, camCloseScreenSwitch,
          camOk, camRecycleviewPoint, camSavePresetSwitch, camSeekbarAf, camSeekbarMf,
          constraintLayout, textView18, textView19, textView20, textView8, binding_titleBar);
    }
    // For example, if cam_ok is absent, cam_close and cam_close_screen_switch are found, id is
    // left at R.id.cam_ok, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * getRoot returns the same root as getRootView, typed as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
