/*
 * Binds the password row layout to typed view fields. inflate builds the hierarchy from
 * widget_me_password and hands its root to bind, which looks up the delete button, the password
 * field and the show-password icon by id. bind then returns a binding holding them, or throws
 * naming an id it could not find. The root itself fills both rootView and containerLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView showPasswordIcon;

  public MePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageButton deleteButton,
      @NonNull EditText passwordEdit, @NonNull ImageView showPasswordIcon) {
    this.rootView = rootView;
    // When the binding comes from bind, this is the same object as rootView, because bind passes
    // the root for both.
    this.containerLayout = container;
    this.deleteButton = deleteButton;
    this.passwordEdit = passwordEdit;
    this.showPasswordIcon = showPasswordIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.me_ib_delete_pass;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.me_password_et;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.me_seepassword_iv;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      return new MePasswordBinding((LinearLayout) rootView, container, deleteButton, passwordEdit,
          showPasswordIcon);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // so bind gets that root; attaching by hand afterwards keeps the reference.
    View root = inflater.inflate(R.layout.widget_me_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
