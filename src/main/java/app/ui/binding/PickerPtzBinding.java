/*
 * Binds the picker_ptz widget layout: a FrameLayout root with cancel and submit images, a title, a
 * LinearLayout and three WheelView columns. inflate creates the layout and passes the root to
 * bind, which looks up seven children in order and throws naming the first missing id. The ids
 * come from two resource classes, and both must agree with the single inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.editor.R;

public final class PickerPtzBinding implements ViewBinding {
  /**
   * Typed FrameLayout and returned by getRoot and getRootLayout; bind's cast fails with
   * ClassCastException if the layout's root is another type.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView cancel;

  /**
   * options1 to options3 are looked up in that order, so when several are absent the
   * lowest-numbered one is reported.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given; only bind checks that each one exists.
   */
  public PickerPtzBinding(@NonNull FrameLayout root, @NonNull ImageView cancel,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull ImageView submit,
      @NonNull TextView titleText) {
    this.root = root;
    this.cancel = cancel;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.submit = submit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static PickerPtzBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.dorratec.zyplay.R, while the unqualified R in this file is
    // com.dorratec.editor.R.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.widget_picker_ptz, parent, false);
    // addView is reached only with attachToParent true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerPtzBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // cancel is the only id taken from com.dorratec.editor.R. It must match the id the inflated
      // layout actually uses, or this lookup returns null and bind throws.
      id = R.Id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The remaining six ids all use the same resource class as the layout in inflate, so only
      // the cancel lookup depends on the unqualified R agreeing with that layout.
      id = com.dorratec.zyplay.R.ViewIds.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups passed. The WheelView arguments go in column order, and swapping two
      // would still compile because they share a type.
      return new PickerPtzBinding((FrameLayout) rootView, cancel, options1, options2, options3,
          optionspicker, submit, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
