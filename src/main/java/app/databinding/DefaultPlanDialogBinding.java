/*
 * Binds the dialog_default_plan layout, whose ConstraintLayout root holds a plan RecyclerView, a
 * title, and cancel and confirm buttons. inflate produces a detached root and passes it to bind.
 * bind looks up the four views by ID and throws NullPointerException naming the first missing one;
 * otherwise it casts the root and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_default_plan that DefaultPlanDialog uses.
 */
public final class DefaultPlanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private DefaultPlanDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPlan, @NonNull TextView tvTitle, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.rvPlan = rvPlan;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent just supplies layout params. parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_default_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPlanDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If rv_plan, tv_title and btn_cancel are found but btn_confirm is not, id equals
    // R.id.btn_confirm at the break and that name goes into the message.
    missingId: {
      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout but has every ID
      // present throws ClassCastException here.
      return new DefaultPlanDialogBinding((ConstraintLayout) rootView, rvPlan, tvTitle, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
