/*
 * Binds the dialog_pro_manual layout, a ConstraintLayout root with a radio group, four radio
 * buttons, an image, a text view and a HoriPicker, to typed fields. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves the eight ids in order and
 * throws on the first missing one with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

public final class ProManualDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton ae;

  /**
   * Held as its own field alongside ae, iso, sec and wb; this binding does not record which
   * buttons, if any, sit inside it.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView indicatorImg;

  @NonNull
  public final RadioButton iso;

  @NonNull
  public final RadioButton sec;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final HoriPicker valuePicker;

  @NonNull
  public final RadioButton wb;

  public ProManualDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton ae,
      @NonNull RadioGroup group, @NonNull ImageView indicatorImg, @NonNull RadioButton iso,
      @NonNull RadioButton sec, @NonNull TextView valueName, @NonNull HoriPicker valuePicker,
      @NonNull RadioButton wb) {
    this.rootView = rootView;
    this.ae = ae;
    this.group = group;
    this.indicatorImg = indicatorImg;
    this.iso = iso;
    this.sec = sec;
    this.valueName = valueName;
    this.valuePicker = valuePicker;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProManualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pro_manual, parent, false);
    // Adding happens here rather than inside the inflater call; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProManualDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Ids are resolved in the order ae, group, indicatorImg, iso, sec, value_name, value_picker,
      // wb; for example, with both iso and wb absent, the error names iso and wb is never
      // searched.
      id = R.id.ae;
      RadioButton ae = ViewBindings.findChildViewById(rootView, id);
      if (ae == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indicatorImg;
      ImageView indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.iso;
      RadioButton iso = ViewBindings.findChildViewById(rootView, id);
      if (iso == null) {
        break missingId;
      }

      id = R.id.sec;
      RadioButton sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      id = R.id.value_picker;
      HoriPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // wb is checked last, so its absence is reported only when the seven earlier lookups all
      // succeeded.
      id = R.id.wb;
      RadioButton wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all eight views are found.
      return new ProManualDialogBinding((ConstraintLayout) rootView, ae, group, indicatorImg, iso,
          sec, valueName, valuePicker, wb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
