/*
 * Gives typed access to a mode popup layout with a RecyclerView and a dismiss view, where the
 * ConstraintLayout root doubles as the container. bind finds the list and the dismiss view by ID,
 * throwing with the first missing one's resource name. It then hands the same root object in as
 * both the root and the container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.popup_function_mode, the layout of FunctionModeDialog and MoreDialog: its root
 * is the container.
 */
public final class PopupModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMode;

  /**
   * Always the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View viewClose;

  private PopupModeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMode, @NonNull ConstraintLayout clContainer, @NonNull View viewClose) {
    this.rootView = rootView;
    this.rvMode = rvMode;
    this.clContainer = clContainer;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_function_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModeBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      // Cast only after rv_mode is found, so a missing list is reported by name before a wrong
      // root type can raise ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The view is looked up under R.id.v_dismiss but stored as viewClose.
      id = R.id.v_dismiss;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // clContainer is passed twice, once as the root and once as the container.
      return new PopupModeBinding(clContainer, rvMode, clContainer, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
