/*
 * Wraps an inflated dialog_comm_report layout, whose root must be a LinearLayout, and holds four
 * required views: a reason group, a text input and two buttons. bind checks them in order and
 * throws a NullPointerException naming the first missing ID. Both inflate overloads end in bind,
 * and the constructor only stores what bind found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.RelativeLayoutRadioGroup;

/**
 * Binds the views of R.layout.dialog_comm_report that ReportDialogFragment uses.
 */
public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID reason_group. The view must be a RelativeLayoutRadioGroup, or the lookup's
   * cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayoutRadioGroup reasonGroup;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  private ReportDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayoutRadioGroup reasonGroup, @NonNull EditText reasonInput, @NonNull Button cancelButton, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.reasonGroup = reasonGroup;
    this.reasonInput = reasonInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the inflated layout rather than parent. attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_comm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The checks stop at the first gap. If reason_group is present but reason_input and
      // submit_button are missing, id holds R.id.reason_input at the break, so that is the ID
      // named.
      id = R.id.reason_group;
      RelativeLayoutRadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.reason_input;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      // cancel_button and submit_button are separate required IDs; either one missing aborts bind.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All four views were found. The root must still be a LinearLayout for this cast to pass.
      return new ReportDialogBinding((LinearLayout) rootView, reasonGroup, reasonInput, cancelButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
