package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import editor.binding.MusicItemTitleBinding;

/**
 * Binds the views of R.layout.dialog_cam_bluetooth that CamBluetoothDialog uses.
 */
public final class CamBluetoothDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MusicItemTitleBinding titleBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  private CamBluetoothDialogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull MusicItemTitleBinding titleBar, @NonNull TextView statusText, @NonNull ImageView loadingIcon, @NonNull ImageView statusIcon, @NonNull TextView deviceNameText, @NonNull Button actionButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.statusText = statusText;
    this.loadingIcon = loadingIcon;
    this.statusIcon = statusIcon;
    this.deviceNameText = deviceNameText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamBluetoothDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamBluetoothDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamBluetoothDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      MusicItemTitleBinding titleBar = MusicItemTitleBinding.bind(titleBarView);

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.device_name_text;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new CamBluetoothDialogBinding((LinearLayout) rootView, rootLayout, titleBar, statusText, loadingIcon, statusIcon, deviceNameText, actionButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
