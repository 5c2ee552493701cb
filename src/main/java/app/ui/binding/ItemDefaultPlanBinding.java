/*
 * Binds the item_default_plan layout to final fields: a ConstraintLayout root, a content area, a
 * selection image, a right-hand LinearLayout, a SwipeMenuLayout and three text views for the plan
 * name, edit and delete. Either inflate overload loads the layout and passes it to bind. bind
 * finds the seven children in order and builds the binding only if none is missing. The first
 * missing child stops the search and is reported by its resource name.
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

public final class ItemDefaultPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so the content_layout id may sit on any view class.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvPlanDelete;

  @NonNull
  public final TextView tvPlanEdit;

  @NonNull
  public final TextView tvPlanName;

  public ItemDefaultPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View contentLayout,
      @NonNull ImageView ivSelected, @NonNull LinearLayout rightLayout,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvPlanDelete,
      @NonNull TextView tvPlanEdit, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSelected = ivSelected;
    this.rightLayout = rightLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvPlanDelete = tvPlanDelete;
    this.tvPlanEdit = tvPlanEdit;
    this.tvPlanName = tvPlanName;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. It receives the root only when attachToParent is
    // true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_default_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.ViewIds.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.ViewIds.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The swipe menu is the imported SwipeMenuLayout class, found by the swipeMenuLayout id. A
      // view under that id of another class throws ClassCastException on assignment rather than
      // the missing-view exception.
      id = R.ViewIds.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      // The delete and edit text views are separate lookups, so either can be missing on its own
      // and is reported by its own id.
      id = R.ViewIds.tv_plan_delete;
      TextView tvPlanDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_edit;
      TextView tvPlanEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all seven children have been
      // found.
      return new ItemDefaultPlanBinding((ConstraintLayout) rootView, contentLayout, ivSelected,
          rightLayout, swipeMenuLayout, tvPlanDelete, tvPlanEdit, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
