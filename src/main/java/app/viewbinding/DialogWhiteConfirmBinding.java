/*
 * Binds the confirm dialog layout to typed fields: a LinearLayout root, two AppCompatTextViews and
 * two TextViews. bind looks up the four children by id in order and throws a NullPointerException
 * naming the first one not found; inflate inflates without attaching and adds the view itself, so
 * bind always gets the layout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

@SuppressWarnings("all")
public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same object as root, since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogWhiteConfirmBinding(@NonNull LinearLayout root, @NonNull LinearLayout bodyLayout,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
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
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by id: the root view itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException here before any lookup runs.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // The first lookup that finds nothing breaks out with id still set, and its resource name
      // goes into the exception; later views are not checked.
      id = R.id.tv_cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogWhiteConfirmBinding((LinearLayout) rootView, bodyLayout, cancelText,
          confirmText, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
