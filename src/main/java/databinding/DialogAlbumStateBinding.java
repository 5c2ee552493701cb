/*
 * Binds a status dialog with an image, a title, an action view and a cancel button. inflate builds
 * the tree and bind looks up the four children, returning a binding only if all are found. The
 * root is a FrameLayout, exposed through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_album_state that AlbumStateDialog uses.
 */
public final class DialogAlbumStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView titleText;

  /**
   * The field is typed TextView, so the view with this ID may be a TextView or any subclass of it,
   * such as a Button.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final Button cancelButton;

  private DialogAlbumStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView stateImage, @NonNull TextView titleText, @NonNull TextView actionButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogAlbumStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumStateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The checks run in order and stop at the first null. For example, a missing title_text is
    // reported even if action_button is also missing, and the later lookups are never tried.
    missingId: {
      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      // The generic result is cast to TextView on assignment. A view with this ID that is not a
      // TextView throws ClassCastException rather than the missing-view error.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast.
      return new DialogAlbumStateBinding((FrameLayout) rootView, stateImage, titleText, actionButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
