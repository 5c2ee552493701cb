/*
 * Binds the controls layout: a controls ConstraintLayout, a top row with back, title and settings
 * views, and a bottom bar with menu, publish, lock, close, delete, info and share controls. bind
 * resolves twelve views by ID in a fixed order and throws, naming the first one that is missing.
 * inflate only produces a detached root and feeds it to bind. No cast is applied to the root, so
 * bind accepts whatever view encloses these IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.controls that PhotoFragment, VideoFragment use. Those screens include the layout
 * and bind it from their own root, so the root is any view that holds the controls.
 */
public final class ControlsBinding implements ViewBinding {
  /**
   * Typed as View because bind never casts it. getRoot hands back exactly the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView publishButton;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final Button shareButton;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ControlsBinding(@NonNull View rootView, @NonNull ConstraintLayout controlsLayout, @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull ImageView settingsButton, @NonNull ConstraintLayout bottomBar, @NonNull ImageView menuButton, @NonNull ImageView publishButton, @NonNull ImageView lockButton, @NonNull ImageView closeButton, @NonNull Button deleteButton, @NonNull Button infoButton, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.backButton = backButton;
    this.titleView = titleView;
    this.settingsButton = settingsButton;
    this.bottomBar = bottomBar;
    this.menuButton = menuButton;
    this.publishButton = publishButton;
    this.lockButton = lockButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.infoButton = infoButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and parent is used only for layout params.
    // Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup searches the views below rootView, so an enclosing view passed by a fragment
    // works as long as it contains all twelve IDs. On the first null, id names that view. For
    // example, a tree without share_button fails with R.id.share_button after the eleven earlier
    // views were found.
    missingId: {
      id = R.id.controls_layout;
      // The generic lookup casts to the declared type at assignment. A view of an unrelated class
      // under this ID therefore throws ClassCastException rather than breaking out to the
      // missing-view message.
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      ImageView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      ImageView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ControlsBinding(rootView, controlsLayout, backButton, titleView, settingsButton, bottomBar, menuButton, publishButton, lockButton, closeButton, deleteButton, infoButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
