/*
 * Gives direct access to two sets of preset-dialog views under a LinearLayout root. The first set
 * is confirmButton, presetList and cancelButton. The second is recyclerView, btnCancel and
 * btnConfirm. inflate inflates dialog_v7_time_lapse_preset and delegates to bind. bind looks up
 * all six IDs in a fixed order in the same view tree and returns only when every one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_v7_time_lapse_preset that V7TimeLapsePresetDialog uses and of R.layout.dialog_common_preset that PresetDialog uses.
 */
public final class DialogPresetBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final Button cancelButton;

  /**
   * recyclerView, btnCancel and btnConfirm use separate IDs from presetList, cancelButton and
   * confirmButton. bind requires both sets to exist in the same tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private DialogPresetBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull RecyclerView presetList, @NonNull Button cancelButton, @NonNull RecyclerView recyclerView, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.presetList = presetList;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. The root is added below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_v7_time_lapse_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The order of lookups fixes which ID is reported. For example, if confirm_button,
      // preset_list and cancel_button exist but recycler_view does not, id stays at recycler_view
      // and the message names it.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.preset_list;
      RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new DialogPresetBinding((LinearLayout) rootView, confirmButton, presetList, cancelButton, recyclerView, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
