/*
 * Binds the calibration settings view from view_pro_settings_calibration, which holds two
 * ProSettingItem rows, motor and sixSide. inflate requires a container, adds the layout's views to
 * it and binds against that container, so rootView is the caller's parent rather than a view of
 * this layout. bind throws a NullPointerException naming the first of motor or six_side that it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class ViewRenviDexCalibrationBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, kept without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProSettingItem motor;

  @NonNull
  public final ProSettingItem sixSide;

  public ViewRenviDexCalibrationBinding(@NonNull View rootView, @NonNull ProSettingItem motor,
      @NonNull ProSettingItem sixSide) {
    this.rootView = rootView;
    this.motor = motor;
    this.sixSide = sixSide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRenviDexCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the rows to parent, which is why parent is passed to bind
    // next.
    inflater.inflate(R.layout.view_pro_settings_calibration, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRenviDexCalibrationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.motor;
      ProSettingItem motor = ViewBindings.findChildViewById(rootView, id);
      if (motor == null) {
        break missingId;
      }

      id = R.ViewIds.six_side;
      ProSettingItem sixSide = ViewBindings.findChildViewById(rootView, id);
      if (sixSide == null) {
        break missingId;
      }

      // Reached only when both rows were found among rootView's children.
      return new ViewRenviDexCalibrationBinding(rootView, motor, sixSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
