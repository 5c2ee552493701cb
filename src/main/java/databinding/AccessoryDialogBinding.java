/*
 * Holds direct references to the five views of the accessory dialog layout, so callers skip
 * repeated lookups. inflate builds the layout and hands it to bind, which finds each view by its
 * ID and throws with the missing view's resource name if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_pro_accessory that AccessoryDialog uses.
 */
public final class AccessoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final Button offButton;

  @NonNull
  public final Button onButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Only bind creates instances, and only after every view has been found.
   */
  private AccessoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintView, @NonNull Button offButton, @NonNull Button onButton, @NonNull ImageView statusIcon, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.offButton = offButton;
    this.onButton = onButton;
    this.statusIcon = statusIcon;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the view only once; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pro_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessoryDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.off_button;
      Button offButton = ViewBindings.findChildViewById(rootView, id);
      if (offButton == null) {
        break missingId;
      }

      id = R.id.on_button;
      Button onButton = ViewBindings.findChildViewById(rootView, id);
      if (onButton == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, because any other view type throws
      // ClassCastException at this cast.
      return new AccessoryDialogBinding((ConstraintLayout) rootView, hintView, offButton, onButton, statusIcon, toggle);
    }
    // This is reached only through break, so id still holds the view that was not found, and
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
