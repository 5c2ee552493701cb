/*
 * Binds the widget_custom_time_picker layout, which holds WheelView columns for hour, minute and
 * second, a refresh image and two unit labels. inflateInto inflates the layout directly into the
 * given parent and then binds the parent itself. As a result, rootView and getRoot return that
 * parent rather than a root belonging to the layout. bind resolves hour, minute, refresh, second,
 * unit_1 and unit_2 in that order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

public final class WidgetCustomTimePickerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given; after inflateInto, that is
   * the parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  public WidgetCustomTimePickerBinding(@NonNull View rootView, @NonNull WheelView hour,
      @NonNull WheelView minute, @NonNull ImageView refresh, @NonNull WheelView second,
      @NonNull TextView unit1, @NonNull TextView unit2) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.refresh = refresh;
    this.second = second;
    this.unit1 = unit1;
    this.unit2 = unit2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomTimePickerBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is stopped here with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why this class has no overload without a parent.
    inflater.inflate(R.layout.widget_custom_time_picker, parent);
    // bind receives the whole parent, so the child IDs are searched among everything the parent
    // holds, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static WidgetCustomTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is updated before each lookup, so a null result leaves the failing ID in place. For
    // example, if only unit_2 is missing, five lookups succeed and unit_2 is reported.
    missingId: {
      id = R.ViewIds.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.ViewIds.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.ViewIds.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.ViewIds.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.ViewIds.unit_2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      // No cast is applied, so any View type can serve as the root here.
      return new WidgetCustomTimePickerBinding(rootView, hour, minute, refresh, second, unit1,
          unit2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
