/*
 * Binds a ConstraintLayout item holding a single ImageButton, camAdd. inflate builds the tree from
 * item_cam_dialog_tlm_empty detached, adds it to the parent only when asked, and passes it to
 * bind. bind succeeds only if cam_add is present among the root's children; otherwise it throws a
 * NullPointerException naming that id.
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

public final class ItemCamDialogTlmEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton camAdd;

  public ItemCamDialogTlmEmptyBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton camAdd) {
    this.root = root;
    this.camAdd = camAdd;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCamDialogTlmEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamDialogTlmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root, which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_cam_dialog_tlm_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamDialogTlmEmptyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With one lookup, id always holds cam_add when the throw is reached.
    missingId: {
      id = R.ViewIds.cam_add;
      ImageButton camAdd = ViewBindings.findChildViewById(rootView, id);
      if (camAdd == null) {
        break missingId;
      }

      // The cast expects the item's root to be a ConstraintLayout.
      return new ItemCamDialogTlmEmptyBinding((ConstraintLayout) rootView, camAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
