/*
 * Holds typed references to the player controller layout. These are the favorite, play/pause,
 * retry, share and orientation buttons, the title and author texts, and three plain views for the
 * control bar, the controller and the content. inflate builds the tree and passes it to bind,
 * which looks up the ten children in declaration order. The first missing child ends the lookup
 * with a NullPointerException that names it, so a returned binding has all ten fields non-null.
 * The references are final, so one binding stays tied to one view tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.controller that CamPlayerFragment, VideoFragment, WorksVideoFragment use.
 */
public final class ControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  /**
   * controlBar, controllerView and contentView are typed View, so the layout may use any view
   * class for them.
   */
  @NonNull
  public final View controlBar;

  @NonNull
  public final View controllerView;

  @NonNull
  public final ImageButton retryButton;

  /**
   * A Button, unlike the ImageButton fields above. The lookup result is cast to this type on
   * assignment, so the layout element must be a Button or a subclass of it.
   */
  @NonNull
  public final Button shareButton;

  @NonNull
  public final View contentView;

  @NonNull
  public final Button orientationButton;

  private ControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton favoriteButton, @NonNull ImageButton playPauseButton, @NonNull TextView titleText, @NonNull TextView authorText, @NonNull View controlBar, @NonNull View controllerView, @NonNull ImageButton retryButton, @NonNull Button shareButton, @NonNull View contentView, @NonNull Button orientationButton) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.playPauseButton = playPauseButton;
    this.titleText = titleText;
    this.authorText = authorText;
    this.controlBar = controlBar;
    this.controllerView = controllerView;
    this.retryButton = retryButton;
    this.shareButton = shareButton;
    this.contentView = contentView;
    this.orientationButton = orientationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is done explicitly below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups follow declaration order. If title_text is missing, the message names title_text,
    // and author_text through orientation_button are never looked up.
    missingId: {
      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.control_bar;
      View controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.controller_view;
      View controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.orientation_button;
      Button orientationButton = ViewBindings.findChildViewById(rootView, id);
      if (orientationButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout.
      return new ControllerBinding((LinearLayout) rootView, favoriteButton, playPauseButton, titleText, authorText, controlBar, controllerView, retryButton, shareButton, contentView, orientationButton);
    }
    // Converts the ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
