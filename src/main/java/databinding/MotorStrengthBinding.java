/*
 * Binds the motor-strength fragment layout: a ConstraintLayout root, an included title bar wrapped
 * in its own TitleBarBinding, and a FrameLayout content container. bind finds the title bar's
 * view, hands it to TitleBarBinding.bind, then finds the container; a missing ID at either step
 * throws with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.TitleBarBinding;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_motor_strength that MotorStrengthFragment uses.
 */
public final class MotorStrengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under title_bar_binding.
   */
  @NonNull
  public final TitleBarBinding titleBarBinding;

  @NonNull
  public final FrameLayout contentContainer;

  private MotorStrengthBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBarBinding, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotorStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotorStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_motor_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotorStrengthBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar_binding;
      // Looked up as plain View because only its presence is checked here; its typed children are
      // resolved by TitleBarBinding.bind.
      View titleBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBindingView == null) {
        break missingId;
      }
      // The nested bind runs before content_container is checked, so if the container is missing
      // the title bar has already been bound and that binding is dropped along with the exception.
      TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarBindingView);

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      return new MotorStrengthBinding((ConstraintLayout) rootView, titleBarBinding, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
