/*
 * Binds the dialog_pro_settings layout, which the inflate overload loads, to fields for five radio
 * buttons, the radio group and a view flipper under a ConstraintLayout root. bind looks the seven
 * views up in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first missing id. Callers get the typed fields and never repeat the lookups;
 * the fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogRenviDexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton calibration;

  @NonNull
  public final RadioButton camera;

  @NonNull
  public final RadioButton general;

  @NonNull
  public final RadioButton live;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton scene;

  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogRenviDexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton calibration, @NonNull RadioButton camera, @NonNull RadioButton general,
      @NonNull RadioButton live, @NonNull RadioGroup radioGroup, @NonNull RadioButton scene,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.calibration = calibration;
    this.camera = camera;
    this.general = general;
    this.live = live;
    this.radioGroup = radioGroup;
    this.scene = scene;
    this.viewFlipper = viewFlipper;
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
  public static DialogRenviDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenviDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads dialog_pro_settings, so every id that bind looks up must exist in that layout or this
    // call throws.
    View root = inflater.inflate(R.layout.dialog_pro_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenviDexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run calibration, camera, general, live, radioGroup, scene, view_flipper. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.ViewIds.calibration;
      RadioButton calibration = ViewBindings.findChildViewById(rootView, id);
      if (calibration == null) {
        break missingId;
      }

      id = R.ViewIds.camera;
      RadioButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.ViewIds.general;
      RadioButton general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.ViewIds.live;
      RadioButton live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // The group is fetched by its own id rather than taken as the buttons' parent, so the
      // binding holds whatever view carries the radioGroup id.
      id = R.ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.ViewIds.scene;
      RadioButton scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.ViewIds.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a different root class throws
      // ClassCastException after every lookup has passed.
      return new DialogRenviDexBinding((ConstraintLayout) rootView, calibration, camera, general,
          live, radioGroup, scene, viewFlipper);
    }
    // The message carries the full resource name, in the form package:id/scene when scene is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
