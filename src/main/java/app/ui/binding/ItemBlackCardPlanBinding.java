/*
 * Binds one list item for a plan, made of a plan image, a selection marker image and a name text,
 * all inside a ConstraintLayout. inflate creates the item's view tree and passes it to bind. bind
 * looks up the three children by ID in order. It returns a binding if all three exist, and
 * otherwise throws at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemBlackCardPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPlanImg;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Stores the three views as given. Only bind verifies that they exist before calling this.
   */
  public ItemBlackCardPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlanImg,
      @NonNull ImageView ivSelected, @NonNull TextView tvPlanName) {
    this.root = rootView;
    this.ivPlanImg = ivPlanImg;
    this.ivSelected = ivSelected;
    this.tvPlanName = tvPlanName;
  }

  /**
   * Same object as getRoot, kept in its ConstraintLayout type.
   */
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
  public static ItemBlackCardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, supplies layout params only. Whether the root is attached depends on
    // the flag below.
    View root = inflater.inflate(R.layout.item_black_card_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackCardPlanBinding bind(@NonNull View rootView) {
    int id;
    // If iv_selected is missing, id still holds that ID at the break and tv_plan_name is never
    // looked up.
    missingId: {
      id = R.id.iv_plan_img;
      ImageView ivPlanImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanImg == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new ItemBlackCardPlanBinding((ConstraintLayout) rootView, ivPlanImg, ivSelected,
          tvPlanName);
    }
    // Resolves the failed ID's resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
