/*
 * Binds a LinearLayout with a decrease control, a value TextView and an increase control; both
 * controls are LongClickImageView. inflate builds the tree and may attach it, and bind resolves
 * the three children in row order before building the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.LongClickImageView;

/**
 * Binds the views of R.layout.regulate_view that RegulateView uses.
 */
public final class RegulateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout view iv_decrease must be a LongClickImageView; the assignment in bind casts the
   * lookup result to that type, as it does for iv_increase.
   */
  @NonNull
  public final LongClickImageView ivDecrease;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final LongClickImageView ivIncrease;

  private RegulateViewBinding(@NonNull LinearLayout rootView, @NonNull LongClickImageView ivDecrease, @NonNull TextView tvValue, @NonNull LongClickImageView ivIncrease) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.tvValue = tvValue;
    this.ivIncrease = ivIncrease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root has no layout params from a parent until the
   * caller adds it.
   */
  @NonNull
  public static RegulateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView fails. With false, the returned root is
   * left for the caller to place.
   */
  @NonNull
  public static RegulateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regulate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulateViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.iv_decrease;
      LongClickImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      LongClickImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all three children
      // were found.
      return new RegulateViewBinding((LinearLayout) rootView, ivDecrease, tvValue, ivIncrease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
