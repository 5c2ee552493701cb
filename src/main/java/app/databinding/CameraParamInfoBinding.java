/*
 * Binds a panel of five text fields for shutter, EV, ISO, WB and aperture, used by
 * CameraParamInfoLayout. inflate and bind produce the same binding. bind looks up the five IDs in
 * order and throws NullPointerException naming the first it cannot find, so a returned binding
 * always holds all five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.camera_param_info that CameraParamInfoLayout uses.
 */
public final class CameraParamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoShutter;

  /**
   * Field names keep the capitalized suffixes EV, ISO and WB, while their IDs are info_ev,
   * info_iso and info_wb.
   */
  @NonNull
  public final TextView infoEV;

  @NonNull
  public final TextView infoISO;

  @NonNull
  public final TextView infoWB;

  @NonNull
  public final TextView infoAperture;

  private CameraParamInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoShutter, @NonNull TextView infoEV, @NonNull TextView infoISO, @NonNull TextView infoWB, @NonNull TextView infoAperture) {
    this.rootView = rootView;
    this.infoShutter = infoShutter;
    this.infoEV = infoEV;
    this.infoISO = infoISO;
    this.infoWB = infoWB;
    this.infoAperture = infoAperture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching.
   */
  @NonNull
  public static CameraParamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, after inflating unattached; true
   * with a null parent throws.
   */
  @NonNull
  public static CameraParamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_param_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraParamInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookup order is shutter, ev, iso, wb, aperture, so if info_iso and info_aperture are both
    // missing the error reports info_iso.
    missingId: {
      id = R.id.info_shutter;
      TextView infoShutter = ViewBindings.findChildViewById(rootView, id);
      if (infoShutter == null) {
        break missingId;
      }

      id = R.id.info_ev;
      TextView infoEV = ViewBindings.findChildViewById(rootView, id);
      if (infoEV == null) {
        break missingId;
      }

      id = R.id.info_iso;
      TextView infoISO = ViewBindings.findChildViewById(rootView, id);
      if (infoISO == null) {
        break missingId;
      }

      id = R.id.info_wb;
      TextView infoWB = ViewBindings.findChildViewById(rootView, id);
      if (infoWB == null) {
        break missingId;
      }

      id = R.id.info_aperture;
      TextView infoAperture = ViewBindings.findChildViewById(rootView, id);
      if (infoAperture == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new CameraParamInfoBinding((LinearLayout) rootView, infoShutter, infoEV, infoISO, infoWB, infoAperture);
    }
    // Converts the last tried ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
