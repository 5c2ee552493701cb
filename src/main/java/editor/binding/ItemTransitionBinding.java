/*
 * Gives typed access to the item_transtion layout: a transition frame with an image and a label.
 * bind reuses the root FrameLayout as addClipLayout and looks up the other three views by id. It
 * throws a NullPointerException naming the first absent one, so a returned binding has all fields
 * set, and rootView and addClipLayout refer to the same view.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemTransitionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same view as rootView; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout addClipLayout;

  @NonNull
  public final FrameLayout transitionLayout;

  @NonNull
  public final ImageView transitionImage;

  @NonNull
  public final TextView transitionText;

  public ItemTransitionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addClipLayout, @NonNull FrameLayout transitionLayout,
      @NonNull ImageView transitionImage, @NonNull TextView transitionText) {
    this.rootView = rootView;
    this.addClipLayout = addClipLayout;
    this.transitionLayout = transitionLayout;
    this.transitionImage = transitionImage;
    this.transitionText = transitionText;
  }

  @NonNull
  public FrameLayout getRootFrameLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout parameters without attaching it; attachment, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_transtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Read from the root before any lookup, since findChildViewById searches only below the
      // root. No break precedes the first assignment to id, so id is always set when the message
      // is built.
      FrameLayout addClipLayout = (FrameLayout) rootView;

      id = R.id.fl_transtion;
      FrameLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      // If fl_transtion is present but img_transition is not, this break fires with id holding
      // img_transition, and tv_transition is not checked.
      id = R.id.img_transition;
      ImageView transitionImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionImage == null) {
        break missingId;
      }

      id = R.id.tv_transition;
      TextView transitionText = ViewBindings.findChildViewById(rootView, id);
      if (transitionText == null) {
        break missingId;
      }

      return new ItemTransitionBinding((FrameLayout) rootView, addClipLayout, transitionLayout,
          transitionImage, transitionText);
    }
    // getResourceName gives the readable form, such as package:id/tv_transition, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
