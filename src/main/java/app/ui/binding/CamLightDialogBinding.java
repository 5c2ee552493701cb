/*
 * Gives typed access to the camera light dialog, whose ConstraintLayout root holds a close button,
 * a container, a radio group with three light option buttons, and a divider line. inflate builds
 * the layout and passes it to bind. bind looks up each required child by id and throws on the
 * first one it cannot find, so a returned binding has every field filled. The root view is stored
 * twice, as root and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamLightDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final Button closeButton;

  @NonNull public final FrameLayout container;

  @NonNull public final RadioButton lightBrightness;

  @NonNull public final RadioButton lightCtt;

  @NonNull public final RadioButton lightMode;

  @NonNull public final RadioGroup lightGroup;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final View divider;

  public CamLightDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
      @NonNull FrameLayout camContainer, @NonNull RadioButton camLightBrightness,
      @NonNull RadioButton camLightCtt, @NonNull RadioButton camLightMode,
      @NonNull RadioGroup camLightRg, @NonNull ConstraintLayout layout, @NonNull View line) {
    this.root = rootView;
    this.closeButton = camClose;
    this.container = camContainer;
    this.lightBrightness = camLightBrightness;
    this.lightCtt = camLightCtt;
    this.lightMode = camLightMode;
    this.lightGroup = camLightRg;
    this.contentLayout = layout;
    this.divider = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CamLightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_cam_light, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLightDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below instead of reaching the return,
    // so the constructor never sees a null.
    missingId: {
      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_container;
      FrameLayout camContainer = ViewBindings.findChildViewById(rootView, id);
      if (camContainer == null) {
        break missingId;
      }

      id = R.id.cam_light_brightness;
      RadioButton camLightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (camLightBrightness == null) {
        break missingId;
      }

      id = R.id.cam_light_ctt;
      RadioButton camLightCtt = ViewBindings.findChildViewById(rootView, id);
      if (camLightCtt == null) {
        break missingId;
      }

      id = R.id.cam_light_mode;
      RadioButton camLightMode = ViewBindings.findChildViewById(rootView, id);
      if (camLightMode == null) {
        break missingId;
      }

      id = R.id.cam_light_rg;
      RadioGroup camLightRg = ViewBindings.findChildViewById(rootView, id);
      if (camLightRg == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so there is no lookup or null check here. A root
      // that is not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CamLightDialogBinding((ConstraintLayout) rootView, camClose, camContainer,
          camLightBrightness, camLightCtt, camLightMode, camLightRg, layout, line);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing radio
    // group yields a name of the form package:id/cam_light_rg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
