/*
 * Binds the dialog_bind_device layout, a LinearLayout root with model, name and sn text views.
 * inflate produces a detached root and passes it to bind. bind resolves the three views by ID and
 * builds the binding only when all of them are present.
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

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_bind_device that BindConfirmDialog uses.
 */
public final class DialogBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView snText;

  /**
   * Private; only bind calls it, after its null checks.
   */
  private DialogBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView modelText, @NonNull TextView nameText, @NonNull TextView snText) {
    this.rootView = rootView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.snText = snText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params. The addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindDeviceBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A miss breaks out with id set to that view's ID. For example, a missing name_text reports
    // R.id.name_text even though model_text was already found.
    missingId: {
      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sn_text;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three lookups succeed; any other root type
      // throws ClassCastException.
      return new DialogBindDeviceBinding((LinearLayout) rootView, modelText, nameText, snText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
