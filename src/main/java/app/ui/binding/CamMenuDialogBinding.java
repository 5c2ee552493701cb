/*
 * Binds the dialog_cam_menu layout, a ConstraintLayout root with a close image and a RecyclerView,
 * to typed fields. Either inflate overload ends in bind, which checks the close image first and
 * then the list, so a layout missing both reports only the close image's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamMenuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuClose;

  @NonNull
  public final RecyclerView rvCamMenu;

  public CamMenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenuClose,
      @NonNull RecyclerView rvCamMenu) {
    this.rootView = rootView;
    this.ivMenuClose = ivMenuClose;
    this.rvCamMenu = rvCamMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_menu_close;
      ImageView ivMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuClose == null) {
        break missingId;
      }

      id = R.id.rv_cam_menu;
      RecyclerView rvCamMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvCamMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException after both lookups succeed.
      return new CamMenuDialogBinding((ConstraintLayout) rootView, ivMenuClose, rvCamMenu);
    }
    // id here is whichever lookup broke out, for example rv_cam_menu when only the list is absent;
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
