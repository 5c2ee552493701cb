/*
 * Binds the dialog_user_freeze layout: a ConstraintLayout root with cancel and confirm buttons, a
 * tip text view and two plain View separators. bind finds the five children by id in declaration
 * order. It either returns a binding holding them all or throws a NullPointerException naming the
 * first id it could not find. The inflate overloads inflate the layout and hand the result to
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class UserFreezeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView usererrorTipTv;

  /**
   * These are plain View fields, so any view class carrying view_line or view_line2 is accepted
   * without a narrower type check.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public UserFreezeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull TextView usererrorTipTv, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.usererrorTipTv = usererrorTipTv;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFreezeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFreezeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_user_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFreezeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.usererror_tip_tv;
      TextView usererrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (usererrorTipTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all five ids resolved.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type.
      return new UserFreezeDialogBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          usererrorTipTv, viewLine, viewLine2);
    }
    // Reads the name of the id left by the failing lookup, for example one ending in id/btn_sure
    // when only the confirm button is absent; an id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
