/*
 * Binds the item_camera_ptz_scene_mode layout. Its root is a SwipeMenuLayout holding a content
 * area, two images, a label and a right-hand layout with edit and delete text views. bind fetches
 * seven children by ID in field order and stops at the first absent one. It then casts the root
 * for the remaining field and builds the binding. The inflate overloads only create the root and
 * hand it to bind, so a built binding holds all nine references, none of them null.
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

public final class ItemCameraPtzSceneModeBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView optionEndImg;

  @NonNull
  public final ImageView optionStartImg;

  @NonNull
  public final TextView optionStartText;

  @NonNull
  public final TextView ptzSceneDelete;

  @NonNull
  public final TextView ptzSceneEdit;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Holds the same object as root, since bind casts the root view for both.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  public ItemCameraPtzSceneModeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView optionEndImg,
      @NonNull ImageView optionStartImg, @NonNull TextView optionStartText,
      @NonNull TextView ptzSceneDelete, @NonNull TextView ptzSceneEdit,
      @NonNull LinearLayout rightLayout, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.optionEndImg = optionEndImg;
    this.optionStartImg = optionStartImg;
    this.optionStartText = optionStartText;
    this.ptzSceneDelete = ptzSceneDelete;
    this.ptzSceneEdit = ptzSceneEdit;
    this.rightLayout = rightLayout;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @NonNull
  public SwipeMenuLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCameraPtzSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraPtzSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of the parent, and a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_camera_ptz_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraPtzSceneModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, to the throw below.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // These three IDs come from a different module's R class than the rest. The layout must use
      // those exact shared IDs for the lookups to match.
      id = com.dorratec.editor.R.id.option_end_img;
      ImageView optionEndImg = ViewBindings.findChildViewById(rootView, id);
      if (optionEndImg == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.option_start_img;
      ImageView optionStartImg = ViewBindings.findChildViewById(rootView, id);
      if (optionStartImg == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.option_start_text;
      TextView optionStartText = ViewBindings.findChildViewById(rootView, id);
      if (optionStartText == null) {
        break missingId;
      }

      id = R.id.ptz_scene_delete;
      TextView ptzSceneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ptzSceneDelete == null) {
        break missingId;
      }

      id = R.id.ptz_scene_edit;
      TextView ptzSceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptzSceneEdit == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed. A root that is not a SwipeMenuLayout throws
      // ClassCastException here instead of the missing-view NullPointerException.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ItemCameraPtzSceneModeBinding((SwipeMenuLayout) rootView, contentLayout,
          optionEndImg, optionStartImg, optionStartText, ptzSceneDelete, ptzSceneEdit, rightLayout,
          swipeMenuLayout);
    }
    // id still names the lookup that failed. For example, a missing ptz_scene_edit gives "Missing
    // required view with ID: <package>:id/ptz_scene_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
