/*
 * Binds dialog_cam_menu for the camera menu dialog. This layout has two required views: a
 * RecyclerView for the menu entries and a close button. The inflate overloads inflate the layout
 * and call bind. bind looks up recycler_view and then close_button, and throws with the first
 * missing ID's name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_menu that CamMenuDialog uses.
 */
public final class CamMenuBinding implements ViewBinding {
  /**
   * getRoot exposes this field. bind's cast requires the menu layout's root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button closeButton;

  private CamMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. addView attaches it afterwards
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMenuBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Because recycler_view is looked up first, a layout that lacks both views reports
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups have succeeded.
      return new CamMenuBinding((ConstraintLayout) rootView, recyclerView, closeButton);
    }
    // getResourceName gives the full name of the ID that failed, for use in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
