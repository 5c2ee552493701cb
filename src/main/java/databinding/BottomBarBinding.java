/*
 * Binds a bottom bar that has a frame container and three image buttons. R here is the editor
 * package's resource class, so the layout and ids resolve in that package's resources. bind finds
 * the four views in order and returns a binding only when every one exists. A missing one ends the
 * lookups with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.bottom_bar that ChoosenNextActivity uses.
 */
public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; a view with id container of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton prepareButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Private; bind is the only path to an instance, and it has already checked all four views.
   */
  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageButton prepareButton, @NonNull ImageButton playButton, @NonNull ImageButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.prepareButton = prepareButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the bar is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the bar's root, not the parent; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this block; id then names the missing view for the message
    // below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.prepare_button;
      // The three buttons are looked up in the order prepare, play, next; the first absent one is
      // the one reported.
      ImageButton prepareButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new BottomBarBinding((LinearLayout) rootView, container, prepareButton, playButton, nextButton);
    }
    // For example, a layout without next_button yields a message ending in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
