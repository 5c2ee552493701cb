/*
 * Wraps one inflated dialog layout and holds a final reference to each of its fourteen required
 * child views, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds every child by ID in a fixed order and only then
 * calls the private constructor. If any lookup fails, it throws before an instance exists, so a
 * binding object never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_black_card_camera_wifi_connect that BlackCardCameraWifiConnectDialogFragment uses.
 */
public final class DialogBlackCardCameraWifiConnectBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor, and bind has already checked it is
   * non-null, so callers may use these views without null checks.
   */
  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final LinearLayout passwordRow;

  @NonNull
  public final TextView wifiNameView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final Button backButton;

  /**
   * Private, so bind is the only way to get an instance, and only after all fourteen lookups have
   * succeeded.
   */
  private DialogBlackCardCameraWifiConnectBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout scanContainer, @NonNull TextView subtitleView, @NonNull LinearLayout nameRow, @NonNull LinearLayout passwordRow, @NonNull TextView wifiNameView, @NonNull EditText passwordInput, @NonNull RecyclerView listView, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView statusView, @NonNull TextView tipView, @NonNull Button actionButton, @NonNull ImageView loadingView, @NonNull Button backButton) {
    this.rootView = rootView;
    this.scanContainer = scanContainer;
    this.subtitleView = subtitleView;
    this.nameRow = nameRow;
    this.passwordRow = passwordRow;
    this.wifiNameView = wifiNameView;
    this.passwordInput = passwordInput;
    this.listView = listView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.statusView = statusView;
    this.tipView = tipView;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
    this.backButton = backButton;
  }

  /**
   * Returns the same view that was passed to bind, which is the inflated layout root and never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout params are not resolved against any container, and the
   * view stays detached until the caller places it, for example as a dialog's content.
   */
  @NonNull
  public static DialogBlackCardCameraWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackCardCameraWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root, which bind needs; returning the parent instead
    // would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_black_card_camera_wifi_connect, parent, false);
    // Attaching happens here, separately from inflation, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in declaration order and stops at the first one
   * that is absent, so only the first missing view is reported.
   */
  @NonNull
  public static DialogBlackCardCameraWifiConnectBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A successful pass returns from inside this labeled block; every break falls through to the
    // error code after it, with id still holding the ID that failed.
    missingId: {
      id = R.id.scan_container;
      // findChildViewById searches the root's descendants but skips the root itself, and its
      // result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException.
      FrameLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.password_row;
      LinearLayout passwordRow = ViewBindings.findChildViewById(rootView, id);
      if (passwordRow == null) {
        break missingId;
      }

      id = R.id.wifi_name_view;
      TextView wifiNameView = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameView == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // here even though every child was found.
      return new DialogBlackCardCameraWifiConnectBinding((ConstraintLayout) rootView, scanContainer, subtitleView, nameRow, passwordRow, wifiNameView, passwordInput, listView, titleView, iconView, statusView, tipView, actionButton, loadingView, backButton);
    }
    // Example: if scan_container is found but subtitle_view is not, id still equals
    // R.id.subtitle_view, getResourceName returns a name such as "package:id/subtitle_view", and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
