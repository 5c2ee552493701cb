/*
 * Binds the device list dialog: its buttons, a list of devices, status and hint texts with icons,
 * a progress bar and label, and container, footer and empty-state views. Unlike the other bindings
 * here, it keeps the root in a public field named root, which getRoot also returns. bind resolves
 * sixteen children by ID in declaration order and fails on the first absent one, naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_device_list that BleDeviceListDialogFragment uses.
 */
public final class DialogDeviceListBinding implements ViewBinding {
  /**
   * Public and final, so callers may read the root here or through getRoot and get the same
   * object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ListView deviceListView;

  /**
   * Declared as TextView although named as a button. Button extends TextView, so either class in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final FrameLayout deviceListContainer;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Parameter order must follow bind's argument list. Several neighbouring parameters share a type
   * (three ImageView, six TextView), so a swap would still compile but bind the wrong view.
   */
  private DialogDeviceListBinding(@NonNull LinearLayout root, @NonNull Button confirmButton, @NonNull Button closeButton, @NonNull ListView deviceListView, @NonNull TextView actionButton, @NonNull LinearLayout statusLayout, @NonNull ImageView statusIcon, @NonNull ImageView scanIcon, @NonNull TextView statusText, @NonNull TextView hintText, @NonNull ImageView closeIcon, @NonNull ProgressBar progressBar, @NonNull TextView progressLabel, @NonNull FrameLayout deviceListContainer, @NonNull TextView feedbackText, @NonNull FrameLayout footerLayout, @NonNull TextView emptyText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.deviceListView = deviceListView;
    this.actionButton = actionButton;
    this.statusLayout = statusLayout;
    this.statusIcon = statusIcon;
    this.scanIcon = scanIcon;
    this.statusText = statusText;
    this.hintText = hintText;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.deviceListContainer = deviceListContainer;
    this.feedbackText = feedbackText;
    this.footerLayout = footerLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes in the XML have no parent to apply to
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent for layout
    // params. The addView below attaches only on request, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceListBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Any null lookup breaks out here with id naming the view that was not found. Only a complete
    // set of sixteen views reaches the return.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.device_list_view;
      // The generic lookup casts on assignment, so a view under device_list_view that is not a
      // ListView throws ClassCastException instead of returning null.
      ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast follows the class hierarchy: a ProgressBar subclass passes, but a plain View
      // under progress_bar does not.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.device_list_container;
      FrameLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // emptyText is required like every other field, so a layout without it fails bind even
      // though it is looked up last.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This is the only path that returns a binding. The cast needs the layout's root to be a
      // LinearLayout.
      return new DialogDeviceListBinding((LinearLayout) rootView, confirmButton, closeButton, deviceListView, actionButton, statusLayout, statusIcon, scanIcon, statusText, hintText, closeIcon, progressBar, progressLabel, deviceListContainer, feedbackText, footerLayout, emptyText);
    }
    // For example, with progress_bar absent, id holds R.id.progress_bar here and the message ends
    // with that ID's resource name. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
