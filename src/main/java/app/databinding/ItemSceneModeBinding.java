/*
 * Binds the item_scene_mode row: a ConstraintLayout root with a swipe menu layout, a content area,
 * a selection image, the scene name text, and a right-hand layout holding edit and delete texts.
 * bind looks up the seven child views by id in a fixed order. It stops at the first one that is
 * missing and throws with that id's resource name. inflate creates the row and hands it to bind.
 */
package app.databinding;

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
  public final ConstraintLayout rootView;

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
    this.rootView = rootView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneModeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still
    // holding the view just searched for. For example, if ptz_scene_edit is absent, the first
    // three views are found, id is left at ptz_scene_edit, and its name goes into the exception.
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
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

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSceneModeBinding((ConstraintLayout) rootView, contentLayout, ivSelected,
          ptzSceneDelete, ptzSceneEdit, rightLayout, swipeMenuLayout, tvSceneName);
    }
    // getResourceName returns the qualified name of the missing id, one ending in
    // id/ptz_scene_edit in the example above, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
