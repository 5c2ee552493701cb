/*
 * Wraps the dialog_cam_lut layout: an icon, a description text, a title and a divider, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each child in turn and
 * returns a binding only when all four exist.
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

public final class DialogCamLutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView lutIcon;

  @NonNull
  public final TextView lutDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * The parameter names follow the layout ids (ivLutState, tvLutDescribe, tvTitle, viewDivider),
   * while the fields are named lutIcon, lutDescription, title and divider.
   */
  public DialogCamLutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLutState,
      @NonNull TextView tvLutDescribe, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.lutIcon = ivLutState;
    this.lutDescription = tvLutDescribe;
    this.title = tvTitle;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamLutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_cam_lut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamLutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lut_state;
      ImageView ivLutState = ViewBindings.findChildViewById(rootView, id);
      if (ivLutState == null) {
        break missingId;
      }

      id = R.id.tv_lut_describe;
      TextView tvLutDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLutDescribe == null) {
        break missingId;
      }

      // tv_title is taken from com.dorratec.ui.R; the other ids come from this module's R.
      id = com.dorratec.ui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after all four children were found.
      return new DialogCamLutBinding((ConstraintLayout) rootView, ivLutState, tvLutDescribe,
          tvTitle, viewDivider);
    }
    // The message reports only the first missing id, because each failed check breaks out before
    // the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
