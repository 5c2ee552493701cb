/*
 * Binds the default plan dialog layout: next and return buttons, a RecyclerView list, a title and
 * a no-data label. Both inflate overloads end in bind. bind resolves the five children in a fixed
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root and both getters refer to the same
 * ConstraintLayout.
 */
package app.ui.binding;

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

public final class DefaultPlanDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button returnButton;

  /**
   * Only the RecyclerView itself is held; adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noDataText;

  public DefaultPlanDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull Button returnButton, @NonNull RecyclerView planList, @NonNull TextView titleText,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.returnButton = returnButton;
    this.planList = planList;
    this.titleText = titleText;
    this.noDataText = noDataText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_default_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPlanDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order matches the constructor's argument order. The first null jumps past the
      // return with id set to that view.
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.rv_default_plan;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DefaultPlanDialogBinding((ConstraintLayout) rootView, nextButton, returnButton,
          planList, titleText, noDataText);
    }
    // If only tv_no_data is missing, id equals R.id.tv_no_data and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
