/*
 * Gives typed access to the activity_create_circle_title_layout layout: an avatar container, a
 * back ImageButton, an instructions Button and a title TextView. CreateCircleBinding.bind calls
 * bind on its included title layout, and the inflate overloads build a standalone copy. bind
 * resolves the four children in order and throws, naming the first one missing. The root must be a
 * LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_create_circle_title_layout that CreateCircleActivity uses.
 */
public final class CreateCircleTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  /**
   * An ImageButton here, so any other class under back_button in this layout throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button instructionsButton;

  @NonNull
  public final TextView titleView;

  private CreateCircleTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatarContainer, @NonNull ImageButton backButton, @NonNull Button instructionsButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.backButton = backButton;
    this.instructionsButton = instructionsButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_circle_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCircleTitleLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A break from any lookup skips the constructor, so a returned binding never holds a null
    // view.
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.instructions_button;
      Button instructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreateCircleTitleLayoutBinding((LinearLayout) rootView, avatarContainer, backButton, instructionsButton, titleView);
    }
    // For example, if instructions_button is absent, id is R.id.instructions_button and title_view
    // is never searched. When called from CreateCircleBinding.bind, this exception reaches that
    // method's caller directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
