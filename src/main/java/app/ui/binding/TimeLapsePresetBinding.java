/*
 * Exposes the back and ok buttons, a recycler, a subtitle and three plain divider views of the
 * dialog_time_lapse_preset layout as final fields. inflate builds the tree and hands its root to
 * bind. bind looks up the seven children in a fixed order and builds the binding only when all are
 * found. The first missing id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.opencv.R;

public final class TimeLapsePresetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView okButton;

  /**
   * The three divider fields are typed as plain View, so bind accepts a view of any class under
   * ids view3, view4 and view5.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitle;

  /**
   * Parameter order differs from field order: recycler and subtitle come before the dividers, and
   * bind passes arguments in this parameter order.
   */
  public TimeLapsePresetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull TextView okButton, @NonNull RecyclerView recycler, @NonNull TextView subtitle,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.okButton = okButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.recycler = recycler;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static TimeLapsePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLapsePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. attachToParent true with a null parent throws
    // NullPointerException on the next line.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_time_lapse_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLapsePresetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // subtitle is bound to id textView7, so the layout id does not match the field name.
      id = com.dorratec.zyplay.R.id.textView7;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.view3;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.view4;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.view5;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new TimeLapsePresetBinding((ConstraintLayout) rootView, backButton, okButton, recycler,
          subtitle, divider1, divider2, divider3);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
