/*
 * Holds typed references to five radio buttons from the widget_spc_advanced layout so callers can
 * use them without repeated id lookups. inflate expands that layout straight into a
 * caller-supplied parent and then binds against the parent itself, so getRoot returns that parent
 * rather than a view created here. bind looks up each required id in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class AdvancedSpcBinding implements ViewBinding {
  /**
   * The view the ids were resolved against; after inflate this is the parent passed in, not a
   * newly created view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RadioButton advanceShutter;

  @NonNull
  public final RadioButton ev;

  @NonNull
  public final RadioButton isoMax;

  @NonNull
  public final RadioButton isoMin;

  @NonNull
  public final RadioButton wb;

  public AdvancedSpcBinding(@NonNull View rootView, @NonNull RadioButton advanceShutter,
      @NonNull RadioButton ev, @NonNull RadioButton isoMax, @NonNull RadioButton isoMin,
      @NonNull RadioButton wb) {
    this.rootView = rootView;
    this.advanceShutter = advanceShutter;
    this.ev = ev;
    this.isoMax = isoMax;
    this.isoMin = isoMin;
    this.wb = wb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSpcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a named
    // exception before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the expanded views to parent, which
    // is why the following bind searches parent.
    inflater.inflate(R.layout.widget_spc_advanced, parent);
    return bind(parent);
  }

  @NonNull
  public static AdvancedSpcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.advance_shutter;
      RadioButton advanceShutter = ViewBindings.findChildViewById(rootView, id);
      if (advanceShutter == null) {
        break missingId;
      }

      id = R.id.ev;
      RadioButton ev = ViewBindings.findChildViewById(rootView, id);
      if (ev == null) {
        break missingId;
      }

      id = R.id.iso_max;
      RadioButton isoMax = ViewBindings.findChildViewById(rootView, id);
      if (isoMax == null) {
        break missingId;
      }

      id = R.id.iso_min;
      RadioButton isoMin = ViewBindings.findChildViewById(rootView, id);
      if (isoMin == null) {
        break missingId;
      }

      id = R.id.wb;
      RadioButton wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      return new AdvancedSpcBinding(rootView, advanceShutter, ev, isoMax, isoMin, wb);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // ev is absent the message names the ev resource and iso_max, iso_min and wb are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
