/*
 * Binds the item_spc_scene list item: a FrameLayout root with a SwipeMenuLayout, a content area, a
 * right-side LinearLayout holding edit and delete TextViews, and a CheckedTextView. bind finds all
 * six children by id in order and builds the instance only if none is missing. A missing id throws
 * NullPointerException with its resource name. inflate creates the layout, optionally adds it to a
 * parent, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;

public final class ItemSpcSceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so callers must cast it themselves to use layout-specific methods.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView ptzSceneDelete;

  @NonNull
  public final TextView ptzSceneEdit;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * A CheckedTextView, so it carries a checked state as well as text.
   */
  @NonNull
  public final CheckedTextView text;

  public ItemSpcSceneBinding(@NonNull FrameLayout rootView, @NonNull View contentLayout,
      @NonNull TextView ptzSceneDelete, @NonNull TextView ptzSceneEdit,
      @NonNull LinearLayout rightLayout, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ptzSceneDelete = ptzSceneDelete;
    this.ptzSceneEdit = ptzSceneEdit;
    this.rightLayout = rightLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemSpcSceneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to it. For example, if content_layout,
    // ptz_scene_delete and ptz_scene_edit are found but right_layout is missing, the exception
    // names right_layout and the last two ids are never searched.
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // This id comes from the com.dorratec.ui R class rather than this app's R.
      id = com.dorratec.ui.R.id.text;
      CheckedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a FrameLayout.
      return new ItemSpcSceneBinding((FrameLayout) rootView, contentLayout, ptzSceneDelete,
          ptzSceneEdit, rightLayout, swipeMenuLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpcSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpcSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from the parent, which matters for
    // list items sized against their container. Attaching afterwards is manual, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_spc_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
