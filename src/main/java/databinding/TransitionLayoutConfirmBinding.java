/*
 * Binds a two-button sub-layout under a LinearLayout root: a cancel image and a confirm image.
 * TransitionBinding binds it from the include with ID layout_confirm, and inflate lets it be
 * created alone as well. bind looks up both IDs and throws if either is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_transition_layout_confirm that TransitionFragment uses.
 */
public final class TransitionLayoutConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  private TransitionLayoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so the returned root stays the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_transition_layout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be the include's own root, not the whole fragment view.
   */
  @NonNull
  public static TransitionLayoutConfirmBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // If iv_cancel is missing, the break happens before iv_confirm is looked up at all.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // At this point both views are known to be non-null.
      return new TransitionLayoutConfirmBinding((LinearLayout) rootView, ivCancel, ivConfirm);
    }
    // Example: if iv_confirm is absent, id was set to R.id.iv_confirm just before its lookup, and
    // the message ends with iv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
