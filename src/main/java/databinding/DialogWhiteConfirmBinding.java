/*
 * Wraps a dialog_white_confirm tree rooted in a LinearLayout and keeps four TextViews and a
 * LinearLayout container. Both inflate overloads create the tree and then call bind. bind finds
 * the five views by ID and builds the binding only when all five are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

/**
 * Binds the views of R.layout.dialog_white_confirm that WhiteConfirmDialog uses.
 */
public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * Unlike the container fields of other bindings, this one is typed LinearLayout, so the layout's
   * container must be one.
   */
  @NonNull
  public final LinearLayout container;

  private DialogWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView title, @NonNull TextView message, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.message = message;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the attach flag given to the inflater
    // is always false.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Of several missing views, only the first in the order cancel, confirm, title, message,
    // container is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.container;
      // A non-LinearLayout view under this ID throws ClassCastException here instead of breaking
      // out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new DialogWhiteConfirmBinding((LinearLayout) rootView, cancel, confirm, title, message, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a view is missing, never for a wrong root or view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
