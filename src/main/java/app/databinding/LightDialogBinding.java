/*
 * Wraps the inflated light dialog layout: a LinearLayout root with a FrameLayout container, a
 * RadioGroup, three plain View items and a close Button. inflate creates the tree from
 * dialog_cam_light and passes it to bind. bind finds the six IDs in a fixed order and builds the
 * holder, or throws a NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_light that CamLightDialog uses.
 */
public final class LightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioGroup modeGroup;

  /**
   * Declared as plain View, so any widget type with ID cam_light_brightness is accepted; a caller
   * that needs a more specific type must cast it.
   */
  @NonNull
  public final View brightnessItem;

  @NonNull
  public final View cttItem;

  @NonNull
  public final View modeItem;

  @NonNull
  public final Button closeButton;

  /**
   * Only bind reaches this constructor, so each argument has already been checked for null.
   */
  private LightDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull RadioGroup modeGroup, @NonNull View brightnessItem, @NonNull View cttItem, @NonNull View modeItem, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.container = container;
    this.modeGroup = modeGroup;
    this.brightnessItem = brightnessItem;
    this.cttItem = cttItem;
    this.modeItem = modeItem;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so inflate returns the layout's own root. A null
    // parent with attachToParent true reaches addView and throws.
    View root = inflater.inflate(R.layout.dialog_cam_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if cam_container, cam_light_rg and cam_light_brightness are found but cam_light_ctt
    // is not, the break leaves id on cam_light_ctt and the message names it.
    missingId: {
      id = R.id.cam_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cam_light_rg;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.cam_light_brightness;
      View brightnessItem = ViewBindings.findChildViewById(rootView, id);
      if (brightnessItem == null) {
        break missingId;
      }

      id = R.id.cam_light_ctt;
      View cttItem = ViewBindings.findChildViewById(rootView, id);
      if (cttItem == null) {
        break missingId;
      }

      id = R.id.cam_light_mode;
      View modeItem = ViewBindings.findChildViewById(rootView, id);
      if (modeItem == null) {
        break missingId;
      }

      id = R.id.cam_close;
      // cam_close is the last check, so the holder is built only when all six lookups succeed.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new LightDialogBinding((LinearLayout) rootView, container, modeGroup, brightnessItem, cttItem, modeItem, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
