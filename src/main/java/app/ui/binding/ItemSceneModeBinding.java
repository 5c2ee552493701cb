/*
 * Binds the item_scene_mode layout, whose root is a ConstraintLayout, and exposes seven required
 * children as final fields. The inflate overloads create the view tree and hand it to bind. bind
 * finds contentLayout, ivSelected, ptzSceneDelete, ptzSceneEdit, rightLayout, swipeMenuLayout and
 * tvSceneName in that order and stops at the first one that is absent. Every child is looked up
 * from the root, so its depth in the hierarchy does not matter to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;

public final class ItemSceneModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is declared as a plain View, so bind accepts any view class for content_layout, and
   * callers that need a specific type must cast.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView ptzSceneDelete;

  @NonNull
  public final TextView ptzSceneEdit;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvSceneName;

  public ItemSceneModeBinding(@NonNull ConstraintLayout rootView, @NonNull View contentLayout,
      @NonNull ImageView ivSelected, @NonNull TextView ptzSceneDelete,
      @NonNull TextView ptzSceneEdit, @NonNull LinearLayout rightLayout,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvSceneName) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.ivSelected = ivSelected;
    this.ptzSceneDelete = ptzSceneDelete;
    this.ptzSceneEdit = ptzSceneEdit;
    this.rightLayout = rightLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ItemSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root element are not turned into layout
    // parameters. This matters when the row is later placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done by
    // hand next, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.content_layout;
      // Lookups run in declaration order, and the first null fixes the ID that gets reported.
      // Reordering these blocks changes which ID appears in the error when several are missing.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.ViewIds.ptz_scene_delete;
      TextView ptzSceneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ptzSceneDelete == null) {
        break missingId;
      }

      id = R.ViewIds.ptz_scene_edit;
      TextView ptzSceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptzSceneEdit == null) {
        break missingId;
      }

      id = R.ViewIds.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.ViewIds.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the named error.
      return new ItemSceneModeBinding((ConstraintLayout) rootView, contentLayout, ivSelected,
          ptzSceneDelete, ptzSceneEdit, rightLayout, swipeMenuLayout, tvSceneName);
    }
    // id still holds the failed lookup's value. getResourceName turns it into package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
