/*
 * Gives typed access to the Wi-Fi dialog's views: network name and password texts, copy, action
 * and close buttons, an image, a row view, an empty-password text, a container, and a nested
 * binding for the included content view. bind looks up ten IDs in a fixed order. It wraps the
 * content view in its own binding as soon as that view is found, before the remaining lookups run.
 * It throws on the first ID not present, so a returned binding holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ContentBinding;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_wifi that CamWifiDialog uses.
 */
public final class CamWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Built by ContentBinding.bind from the child with ID content rather than inflated separately,
   * so it wraps a view inside this binding's own tree.
   */
  @NonNull
  public final ContentBinding content;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView emptyPasswordText;

  /**
   * Typed as plain View, so a view of any class carrying the password_row ID satisfies the lookup.
   */
  @NonNull
  public final View passwordRow;

  @NonNull
  public final Button closeButton;

  private CamWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ContentBinding content, @NonNull Button actionButton, @NonNull ImageButton copyButton, @NonNull TextView ssidText, @NonNull TextView passwordText, @NonNull ImageView animationView, @NonNull TextView emptyPasswordText, @NonNull View passwordRow, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.content = content;
    this.actionButton = actionButton;
    this.copyButton = copyButton;
    this.ssidText = ssidText;
    this.passwordText = passwordText;
    this.animationView = animationView;
    this.emptyPasswordText = emptyPasswordText;
    this.passwordRow = passwordRow;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller places getRoot() into a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamWifiBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so any exception raised inside
      // ContentBinding.bind surfaces ahead of a missing ID further down, such as cam_ok.
      ContentBinding content = ContentBinding.bind(contentView);

      // The action button uses ID cam_ok and the close button cam_close, the same IDs the
      // request-control dialog binds as its confirm and close buttons.
      id = R.id.cam_ok;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      TextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.empty_password_text;
      TextView emptyPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPasswordText == null) {
        break missingId;
      }

      id = R.id.password_row;
      View passwordRow = ViewBindings.findChildViewById(rootView, id);
      if (passwordRow == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new CamWifiBinding((ConstraintLayout) rootView, contentLayout, content, actionButton, copyButton, ssidText, passwordText, animationView, emptyPasswordText, passwordRow, closeButton);
    }
    // Example: if the layout lacks password_text, the five earlier lookups succeed, id still holds
    // password_text when the break fires, and the message names it and none of the views already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
