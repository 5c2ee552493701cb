/*
 * Binds an information dialog with a title, a message and two buttons, one for an action and one
 * for closing. inflate creates the tree from the camera wifi info layout and bind resolves the
 * four children before calling the private constructor. No binding is built unless all four views
 * exist, and the references stay fixed afterwards.
 */
package databinding;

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

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_black_card_camera_wifi_info that BlackCardCameraInfoDialogFragment uses.
 */
public final class DialogBlackCardCameraInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  /**
   * There are two TextViews and two Buttons in a row. Swapping titleView with messageView, or
   * actionButton with closeButton, compiles but wires the wrong views.
   */
  private DialogBlackCardCameraInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull Button actionButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackCardCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false and attaching is done separately. This needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static DialogBlackCardCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_black_card_camera_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackCardCameraInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each ID is set before its search. If close_button alone is missing, the first three lookups
    // pass and the message names close_button.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBlackCardCameraInfoBinding((ConstraintLayout) rootView, titleView, messageView, actionButton, closeButton);
    }
    // The message uses the full resource name in package:type/entry form rather than the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
