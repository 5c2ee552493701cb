/*
 * Wraps a LinearLayout panel with three ProSettingItem rows for the battery, formatted and raw
 * values. Besides the usual overloads, a two-argument inflate always attaches to the given parent.
 * Every inflate path ends in bind, which resolves the rows in order and throws at the first one
 * that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

/**
 * Binds the views of R.layout.battery_status that BatteryStatusView uses.
 */
public final class BatteryStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProSettingItem batteryItem;

  @NonNull
  public final ProSettingItem formattedItem;

  @NonNull
  public final ProSettingItem rawItem;

  private BatteryStatusBinding(@NonNull LinearLayout rootView, @NonNull ProSettingItem batteryItem, @NonNull ProSettingItem formattedItem, @NonNull ProSettingItem rawItem) {
    this.rootView = rootView;
    this.batteryItem = batteryItem;
    this.formattedItem = formattedItem;
    this.rawItem = rawItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params and the
    // inflater returns this layout's root rather than parent. Attaching is then done through
    // addView.
    View root = inflater.inflate(R.layout.battery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the panel into {@code parent} (the view that shows it). */
  @NonNull
  public static BatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Delegates with attachToParent true, so parent must be non-null and the panel is added as its
    // last child.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static BatteryStatusBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookup order is battery_item, formatted_item, raw_item. If two are missing, the exception
    // names whichever comes first in that order.
    missingId: {
      id = R.id.battery_item;
      ProSettingItem batteryItem = ViewBindings.findChildViewById(rootView, id);
      if (batteryItem == null) {
        break missingId;
      }

      id = R.id.formatted_item;
      ProSettingItem formattedItem = ViewBindings.findChildViewById(rootView, id);
      if (formattedItem == null) {
        break missingId;
      }

      id = R.id.raw_item;
      ProSettingItem rawItem = ViewBindings.findChildViewById(rootView, id);
      if (rawItem == null) {
        break missingId;
      }

      // Expects a LinearLayout root; any other type throws here.
      return new BatteryStatusBinding((LinearLayout) rootView, batteryItem, formattedItem, rawItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
