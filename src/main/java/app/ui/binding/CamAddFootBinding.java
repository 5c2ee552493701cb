/*
 * Binds the footer layout that holds an add button and a second view, giving callers typed
 * references in place of repeated view lookups. Both inflate overloads end in bind, which resolves
 * the two children by ID before the constructor runs. An instance therefore exists only once every
 * required view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamAddFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton camAddButton;

  @NonNull
  public final View footerView9;

  public CamAddFootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton camAddButton,
      @NonNull View footerView9) {
    this.rootView = rootView;
    this.camAddButton = camAddButton;
    this.footerView9 = footerView9;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAddFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAddFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use the parent to build layout parameters, while
    // attaching stays a separate step that attachToParent controls.
    View root = inflater.inflate(R.layout.item_cam_dialog_tlm_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAddFootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so the first miss leaves the block
    // with that ID still set. The code after the block turns it into a readable resource name for
    // the exception.
    missingId: {
      id = R.id.cam_add;
      ImageButton camAddButton = ViewBindings.findChildViewById(rootView, id);
      if (camAddButton == null) {
        break missingId;
      }

      id = R.id.view9;
      View footerView9 = ViewBindings.findChildViewById(rootView, id);
      if (footerView9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails at this cast rather than
      // with the missing-view exception.
      return new CamAddFootBinding((ConstraintLayout) rootView, camAddButton, footerView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
