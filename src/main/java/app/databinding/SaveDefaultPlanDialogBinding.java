/*
 * Binds a LinearLayout dialog with a text input, a save Button and a cancel TextView. inflate
 * builds the tree and may attach it. bind resolves the three children in that order and builds the
 * binding only if each of them exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_save_default_plan that SaveDefaultPlanDialog uses.
 */
public final class SaveDefaultPlanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID ed_text_input, which must be an EditText or the assignment in bind
   * fails.
   */
  @NonNull
  public final EditText edTextInput;

  /**
   * Typed as Button even though the ID is tv_save, so the layout view must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvCancel;

  private SaveDefaultPlanDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edTextInput, @NonNull Button tvSave, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edTextInput = edTextInput;
    this.tvSave = tvSave;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so parent only lends layout params. Adding to parent happens in
   * the next step and needs a non-null parent.
   */
  @NonNull
  public static SaveDefaultPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_default_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDefaultPlanDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups go input, save, cancel; the first missing view ends the block, so a missing
    // tv_save means tv_cancel is never searched.
    missingId: {
      id = R.id.ed_text_input;
      EditText edTextInput = ViewBindings.findChildViewById(rootView, id);
      if (edTextInput == null) {
        break missingId;
      }

      id = R.id.tv_save;
      Button tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new SaveDefaultPlanDialogBinding((LinearLayout) rootView, edTextInput, tvSave, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
