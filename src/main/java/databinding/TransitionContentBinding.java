/*
 * Binds a small sub-layout under a LinearLayout root: a FrameLayout, an ImageView and a TextView.
 * TransitionBinding calls bind on the included view, and inflate lets the same layout be used on
 * its own. bind stops at the first missing ID and reports it by name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.transition_content that TransitionFragment uses.
 */
public final class TransitionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  private TransitionContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdd, @NonNull ImageView ivAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets this layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.transition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * TransitionBinding calls this with the include found under layout_add_video, so the search
   * stays inside that include.
   */
  @NonNull
  public static TransitionContentBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // fl_add is checked first, then iv_add, then tv_add; the first one missing is the one
      // reported.
      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Third lookup; if only tv_add is absent, id holds R.id.tv_add at the break.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached once all three views exist; the LinearLayout cast is the last check.
      return new TransitionContentBinding((LinearLayout) rootView, flAdd, ivAdd, tvAdd);
    }
    // When this binding is nested, the exception thrown here propagates through
    // TransitionBinding.bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
