package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

/**
 * Binds the views of R.layout.activity that ChoosenNextActivity uses.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ZyDisplayWrapperView displayView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final FrameLayout volumeLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final FrameLayout playerLayout;

  private ActivityBinding(@NonNull LinearLayout root, @NonNull TextView titleBar, @NonNull ZyDisplayWrapperView displayView, @NonNull View bottomBar, @NonNull TextView hintText, @NonNull FrameLayout filterLayout, @NonNull FrameLayout volumeLayout, @NonNull TextView statusText, @NonNull View touchOverlay, @NonNull FrameLayout playerLayout) {
    this.root = root;
    this.titleBar = titleBar;
    this.displayView = displayView;
    this.bottomBar = bottomBar;
    this.hintText = hintText;
    this.filterLayout = filterLayout;
    this.volumeLayout = volumeLayout;
    this.statusText = statusText;
    this.touchOverlay = touchOverlay;
    this.playerLayout = playerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.display_view;
      ZyDisplayWrapperView displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      FrameLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.touch_overlay;
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.player_layout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      return new ActivityBinding((LinearLayout) rootView, titleBar, displayView, bottomBar, hintText, filterLayout, volumeLayout, statusText, touchOverlay, playerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
