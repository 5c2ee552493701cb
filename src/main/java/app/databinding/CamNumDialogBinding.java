/*
 * Binds the number-picker popup used by CamNumDialog: a NumberPickerView, a title, and confirm and
 * cancel views. Callers inflate it or pass an existing tree to bind, which resolves the four IDs
 * in order and either builds the binding or throws NullPointerException naming the first missing
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.pop_cam_num that CamNumDialog uses.
 */
public final class CamNumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView numberPicker;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so the ok element can be any widget in the layout, such as a Button or an
   * ImageView; callers that need more than clicks must cast it.
   */
  @NonNull
  public final View ok;

  @NonNull
  public final View cancel;

  private CamNumDialogBinding(@NonNull LinearLayout rootView, @NonNull NumberPickerView numberPicker, @NonNull TextView title, @NonNull View ok, @NonNull View cancel) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.title = title;
    this.ok = ok;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamNumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true and then needs a non-null parent; the inflater
   * itself never attaches.
   */
  @NonNull
  public static CamNumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_cam_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamNumDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The order here decides which ID is reported: with title and cancel both absent, the message
    // names title.
    missingId: {
      id = R.id.number_picker;
      NumberPickerView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast fails.
      return new CamNumDialogBinding((LinearLayout) rootView, numberPicker, title, ok, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
