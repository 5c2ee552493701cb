/*
 * Binds dialog_cam_message, whose root is a LinearLayout. It gives access to an inner
 * ConstraintLayout, an included content section, a message TextView and close and OK buttons. The
 * inflate overloads lead to bind, which resolves five IDs in order. bind returns a binding only if
 * all of them exist, and otherwise throws with the first missing ID's name. The included section
 * is bound with ItemEditMusicContentBinding from the editor.binding package. The two buttons are
 * found under the IDs cam_close and cam_ok, so those IDs, not the field names, are what the layout
 * must contain.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import editor.binding.ItemEditMusicContentBinding;

/**
 * Binds the views of R.layout.dialog_cam_message that CamMessageDialog uses.
 */
public final class CamMessageBinding implements ViewBinding {
  /**
   * The root is a LinearLayout in this layout, unlike the ConstraintLayout roots of the other
   * dialog bindings, and bind casts to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding for the included view with ID content_binding.
   */
  @NonNull
  public final ItemEditMusicContentBinding contentBinding;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button okButton;

  private CamMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ItemEditMusicContentBinding contentBinding, @NonNull TextView messageText, @NonNull Button closeButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentBinding = contentBinding;
    this.messageText = messageText;
    this.closeButton = closeButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. attaching is left to addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cam_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamMessageBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup writes its ID to id first, so a break reaches the error path with the ID of the
    // view that was absent.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      // Binds the included section's inner views through its own binding class, starting from the
      // view found under content_binding.
      ItemEditMusicContentBinding contentBinding = ItemEditMusicContentBinding.bind(contentBindingView);

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The field is named closeButton, but the view is looked up under R.id.cam_close.
      id = R.id.cam_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // okButton is looked up under R.id.cam_ok. It is checked after the close button, so if both
      // are absent the close button's ID is reported.
      id = R.id.cam_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casting to LinearLayout requires dialog_cam_message's root to be a LinearLayout.
      return new CamMessageBinding((LinearLayout) rootView, contentLayout, contentBinding, messageText, closeButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
