/*
 * Binds a LinearLayout holding four ProSettingItem rows and a SwitchCompat. inflate creates the
 * tree and may attach it to a parent. bind resolves the five children in a fixed order (quality,
 * pano_stop_time, stabilize_switch, grid, mode_item) and builds the binding only if all of them
 * are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.renvi_dex_scroll that RenviDexScrollView uses.
 */
public final class RenviDexScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProSettingItem qualityItem;

  /**
   * Holds the view with ID pano_stop_time; the field name and the ID differ.
   */
  @NonNull
  public final ProSettingItem stopTimeItem;

  /**
   * The only child that is not a ProSettingItem. The layout must give stabilize_switch a
   * SwitchCompat, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat stabilizeSwitch;

  @NonNull
  public final ProSettingItem gridItem;

  @NonNull
  public final ProSettingItem modeItem;

  private RenviDexScrollBinding(@NonNull LinearLayout rootView, @NonNull ProSettingItem qualityItem, @NonNull ProSettingItem stopTimeItem, @NonNull SwitchCompat stabilizeSwitch, @NonNull ProSettingItem gridItem, @NonNull ProSettingItem modeItem) {
    this.rootView = rootView;
    this.qualityItem = qualityItem;
    this.stopTimeItem = stopTimeItem;
    this.stabilizeSwitch = stabilizeSwitch;
    this.gridItem = gridItem;
    this.modeItem = modeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenviDexScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. With attachToParent true, the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static RenviDexScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renvi_dex_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenviDexScrollBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Five lookups in a fixed order, and a missing one stops the rest. For example, if grid is
    // absent, mode_item is never searched and grid is the ID reported.
    missingId: {
      id = R.id.quality;
      ProSettingItem qualityItem = ViewBindings.findChildViewById(rootView, id);
      if (qualityItem == null) {
        break missingId;
      }

      id = R.id.pano_stop_time;
      ProSettingItem stopTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeItem == null) {
        break missingId;
      }

      id = R.id.stabilize_switch;
      SwitchCompat stabilizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stabilizeSwitch == null) {
        break missingId;
      }

      id = R.id.grid;
      ProSettingItem gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.mode_item;
      ProSettingItem modeItem = ViewBindings.findChildViewById(rootView, id);
      if (modeItem == null) {
        break missingId;
      }

      return new RenviDexScrollBinding((LinearLayout) rootView, qualityItem, stopTimeItem, stabilizeSwitch, gridItem, modeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
