/*
 * Binds the activity_other_feedback layout. No child views are exposed here, so the binding holds
 * only its ConstraintLayout root. inflate builds the tree and bind wraps the root after a null
 * check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class OtherFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OtherFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static OtherFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent, when given, only supplies layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.activity_other_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFeedbackBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException whose message is rootView.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // No children are looked up. The only requirement is that the root be a ConstraintLayout, or
    // the cast throws.
    return new OtherFeedbackBinding((ConstraintLayout) rootView);
  }
}
