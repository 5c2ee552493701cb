/*
 * Binds the choose dialog layout to typed fields: a root LinearLayout, a Button and a LinearLayout
 * child. bind looks up the two children by id and throws a NullPointerException naming the first
 * one not found; inflate inflates without attaching and then adds the view itself, so bind always
 * gets the layout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

@SuppressWarnings("all")
public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  public DialogChooseBinding(@NonNull LinearLayout root, @NonNull Button cancelButton,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the message names that id's resource; the
    // Button is checked before the LinearLayout, and the second is skipped when the first is
    // missing.
    missingId: {
      id = R.id.choose_cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.choose_content_fl;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogChooseBinding((LinearLayout) rootView, cancelButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
