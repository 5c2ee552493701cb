/*
 * Gives typed access to the pop_cam_num layout: a NumberPickerView, cancel and ok buttons and a
 * title, under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * fetches each child by id and stops at the first one that is absent, throwing with that id's
 * resource name.
 */
package app.ui.binding;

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

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class PopCamNumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NumberPickerView camNumPicker;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  public PopCamNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView camNumPicker, @NonNull Button cancel, @NonNull Button ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.camNumPicker = camNumPicker;
    this.cancel = cancel;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCamNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCamNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, optionally added to the parent, and then bound by its own
    // root rather than by the parent.
    View root = inflater.inflate(R.layout.pop_cam_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCamNumBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order (picker, cancel, ok, title), so if both cancel and title are
    // missing, the exception names cancel.
    missingId: {
      id = R.id.cam_num_picker;
      NumberPickerView camNumPicker = ViewBindings.findChildViewById(rootView, id);
      if (camNumPicker == null) {
        break missingId;
      }

      // The cancel and ok ids come from com.dorratec.editor.R, so the layout must use those exact
      // ids.
      id = com.dorratec.editor.R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The title id is read from a different R class than the picker and the two buttons.
      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views, which keeps every @NonNull
      // field filled.
      return new PopCamNumBinding((ConstraintLayout) rootView, camNumPicker, cancel, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
