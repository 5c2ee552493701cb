/*
 * Builds a LinearLayout that holds a cancel view and a confirm Button, either inflated standalone
 * or located inside an existing view through bind. bind looks up cancel_view and then
 * confirm_button, throws at the first absent one and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_choose_cover_dialog_cover_title_bar that ChooseCoverDialogFragment uses.
 */
public final class CoverDialogCoverTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the cancel_view ID is accepted.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so the only caller is bind.
   */
  private CoverDialogCoverTitleBarBinding(@NonNull LinearLayout rootView, @NonNull View cancelView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverDialogCoverTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverDialogCoverTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so bind receives the inflated root; attaching happens next if asked.
    View root = inflater.inflate(R.layout.fragment_choose_cover_dialog_cover_title_bar, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverDialogCoverTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // For example, if cancel_view is found but confirm_button is not, id is left at
    // R.id.confirm_button and the message names it.
    missingId: {
      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when both views are found. The cast throws if the root is not a LinearLayout.
      return new CoverDialogCoverTitleBarBinding((LinearLayout) rootView, cancelView, confirmButton);
    }
    // Only a break reaches this line, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
