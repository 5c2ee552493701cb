/*
 * Gives typed, non-null access to a dialog layout with a title, three number pickers for hour,
 * minute and second, and cancel and confirm buttons. The inflate methods funnel into bind, which
 * resolves every view by ID in one pass. bind either returns the binding or throws with the
 * resource name of the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_photo_time_set that PhotoTimeSetDialog uses.
 */
public final class PhotoTimeSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberPickerView npvHour;

  @NonNull
  public final NumberPickerView npvMinute;

  @NonNull
  public final NumberPickerView npvSecond;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private PhotoTimeSetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull NumberPickerView npvHour, @NonNull NumberPickerView npvMinute, @NonNull NumberPickerView npvSecond, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.npvHour = npvHour;
    this.npvMinute = npvMinute;
    this.npvSecond = npvSecond;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTimeSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTimeSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; the view is added to parent
    // afterwards only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_photo_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTimeSetDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is overwritten before each lookup, so on a break it names the failed one; e.g. a layout
    // lacking npv_second leaves id at R.id.npv_second, and the two buttons after it are never
    // looked up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.npv_hour;
      NumberPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
      if (npvHour == null) {
        break missingId;
      }

      id = R.id.npv_minute;
      NumberPickerView npvMinute = ViewBindings.findChildViewById(rootView, id);
      if (npvMinute == null) {
        break missingId;
      }

      id = R.id.npv_second;
      NumberPickerView npvSecond = ViewBindings.findChildViewById(rootView, id);
      if (npvSecond == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type, even
      // when all six child views were found.
      return new PhotoTimeSetDialogBinding((LinearLayout) rootView, tvTitle, npvHour, npvMinute, npvSecond, btnCancel, btnConfirm);
    }
    // Only reached by breaking out of the block above; a successful bind returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
