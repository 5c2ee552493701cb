/*
 * Binds five radio buttons from a merge layout whose views are added directly to a caller's
 * LinearLayout rather than under a root of their own. Unlike the other bindings, inflate requires
 * a parent, because the layout's views need somewhere to go, and the binding's root is that
 * parent. bind looks up the five radio button IDs in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.advanced_setup_layout (a merge into AdvancedSetupLayout) that it uses.
 */
public final class AdvancedSetupLayoutBinding implements ViewBinding {
  /**
   * For this merge layout the root is the parent passed to inflate or bind, not a view created
   * from the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton advanceShutter;

  @NonNull
  public final RadioButton advanceAperture;

  @NonNull
  public final RadioButton advanceExposure;

  @NonNull
  public final RadioButton advanceMiddleLeft;

  @NonNull
  public final RadioButton advanceMiddleRight;

  private AdvancedSetupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton advanceShutter, @NonNull RadioButton advanceAperture, @NonNull RadioButton advanceExposure, @NonNull RadioButton advanceMiddleLeft, @NonNull RadioButton advanceMiddleRight) {
    this.rootView = rootView;
    this.advanceShutter = advanceShutter;
    this.advanceAperture = advanceAperture;
    this.advanceExposure = advanceExposure;
    this.advanceMiddleLeft = advanceMiddleLeft;
    this.advanceMiddleRight = advanceMiddleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, since a merge layout can only be
   * inflated into an existing parent.
   */
  @NonNull
  public static AdvancedSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its radio buttons become the parent's own children.
    inflater.inflate(R.layout.advanced_setup_layout, parent);
    // bind receives the parent itself, so the lookups search the parent's children, which now
    // include the new radio buttons.
    return bind(parent);
  }

  @NonNull
  public static AdvancedSetupLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Buttons are checked shutter, aperture, exposure, middle left, middle right, and the first
      // one missing ends the search.
      id = R.id.advance_shutter;
      RadioButton advanceShutter = ViewBindings.findChildViewById(rootView, id);
      if (advanceShutter == null) {
        break missingId;
      }

      id = R.id.advance_aperture;
      RadioButton advanceAperture = ViewBindings.findChildViewById(rootView, id);
      if (advanceAperture == null) {
        break missingId;
      }

      id = R.id.advance_exposure;
      RadioButton advanceExposure = ViewBindings.findChildViewById(rootView, id);
      if (advanceExposure == null) {
        break missingId;
      }

      id = R.id.advance_middle_left;
      RadioButton advanceMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (advanceMiddleLeft == null) {
        break missingId;
      }

      id = R.id.advance_middle_right;
      RadioButton advanceMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (advanceMiddleRight == null) {
        break missingId;
      }

      // The parent must be a LinearLayout for this cast to succeed; a parent of any other type
      // fails with a ClassCastException.
      return new AdvancedSetupLayoutBinding((LinearLayout) rootView, advanceShutter, advanceAperture, advanceExposure, advanceMiddleLeft, advanceMiddleRight);
    }
    // getResourceName converts the int ID to its resource name so the exception names the radio
    // button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
