/*
 * Binds a small placeholder layout made of one image inside a ConstraintLayout. inflate creates
 * the tree, and bind checks that the image exists before wrapping it and the root. If the image is
 * missing, bind throws a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ViewNoDefaultPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivNoDefaultPlan;

  /**
   * Stores the root and the image as given, without checks. bind confirms that the image exists
   * first.
   */
  public ViewNoDefaultPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoDefaultPlan) {
    this.root = rootView;
    this.ivNoDefaultPlan = ivNoDefaultPlan;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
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
  public static ViewNoDefaultPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDefaultPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only. Attaching waits for the flag.
    View root = inflater.inflate(R.layout.view_no_default_plan, parent, false);
    if (attachToParent) {
      // addView is called without a null check, so a true flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDefaultPlanBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break here means iv_no_default_plan was not found.
    missingId: {
      id = R.id.iv_no_default_plan;
      ImageView ivNoDefaultPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDefaultPlan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewNoDefaultPlanBinding((ConstraintLayout) rootView, ivNoDefaultPlan);
    }
    // Converts the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
