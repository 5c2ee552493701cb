/*
 * Wraps a dialog_pro_manual tree whose root is a ConstraintLayout and keeps typed references to
 * eight views: a RadioGroup, a HoriPicker, a label, an icon and four RadioButtons. The inflate
 * overloads build the tree and pass the root to bind. bind looks the views up one by one and
 * constructs the binding only when every lookup has found a view. It throws NullPointerException
 * naming the first missing ID otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_pro_manual that ProManualDialog uses.
 */
public final class DialogProManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final HoriPicker valuePicker;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton ae;

  @NonNull
  public final RadioButton sec;

  @NonNull
  public final RadioButton iso;

  @NonNull
  public final RadioButton wb;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private DialogProManualBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup modeGroup, @NonNull HoriPicker valuePicker, @NonNull TextView label, @NonNull ImageView icon, @NonNull RadioButton ae, @NonNull RadioButton sec, @NonNull RadioButton iso, @NonNull RadioButton wb) {
    this.rootView = rootView;
    this.modeGroup = modeGroup;
    this.valuePicker = valuePicker;
    this.label = label;
    this.icon = icon;
    this.ae = ae;
    this.sec = sec;
    this.iso = iso;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a view is never added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pro_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProManualBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.mode_group;
      // findChildViewById returns the match cast to the variable's type, so a view under this ID
      // of another class fails with ClassCastException rather than counting as missing.
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.value_picker;
      HoriPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Every ID is searched from rootView, so it does not matter where in the tree each
      // RadioButton sits relative to modeGroup.
      id = R.id.ae;
      RadioButton ae = ViewBindings.findChildViewById(rootView, id);
      if (ae == null) {
        break missingId;
      }

      id = R.id.sec;
      RadioButton sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.iso;
      RadioButton iso = ViewBindings.findChildViewById(rootView, id);
      if (iso == null) {
        break missingId;
      }

      id = R.id.wb;
      RadioButton wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Both inflate overloads reach this point through bind, so inflating and binding an existing
      // root give the same result.
      return new DialogProManualBinding((ConstraintLayout) rootView, modeGroup, valuePicker, label, icon, ae, sec, iso, wb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
