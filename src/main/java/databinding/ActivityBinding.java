/*
 * Holds the views of R.layout.activity: a display view, a hint text, a status text, a touch
 * overlay, a player container, and four included sub-layouts. The inflate methods build the tree
 * and pass it to bind. bind checks each required ID in order. Where an ID marks an included
 * sub-layout (title_bar, bottom_bar, filter_layout, volume_layout), bind wraps it in that
 * sub-layout's binding as soon as it is found. The first ID that is missing ends bind with a
 * NullPointerException naming it, so every field of a returned binding is non-null.
 */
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

  /**
   * titleBar, bottomBar, filterLayout and volumeLayout are nested bindings over included subtrees
   * rather than single views.
   */
  @NonNull
  public final CoverTitleBarBinding titleBar;

  @NonNull
  public final ZyDisplayWrapperView displayView;

  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FilterViewBinding filterLayout;

  @NonNull
  public final VolumeViewBinding volumeLayout;

  @NonNull
  public final TextView statusText;

  /**
   * touchOverlay is declared only as View, so any widget class at touch_overlay passes the lookup.
   */
  @NonNull
  public final View touchOverlay;

  @NonNull
  public final FrameLayout playerLayout;

  /**
   * bind has already null-checked every argument before this runs.
   */
  private ActivityBinding(@NonNull LinearLayout root, @NonNull CoverTitleBarBinding titleBar, @NonNull ZyDisplayWrapperView displayView, @NonNull BottomBarBinding bottomBar, @NonNull TextView hintText, @NonNull FilterViewBinding filterLayout, @NonNull VolumeViewBinding volumeLayout, @NonNull TextView statusText, @NonNull View touchOverlay, @NonNull FrameLayout playerLayout) {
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
    // The parent only shapes the LayoutParams here. Adding the view happens on the next lines, and
    // a true attachToParent then requires a non-null parent.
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
    // Nine lookups run in order. If bottom_bar is missing, for example, id still holds
    // R.id.bottom_bar when the block is left, and the titleBar binding that was already built is
    // dropped.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar's binding is built right after its container is found, before display_view
      // is looked up.
      CoverTitleBarBinding titleBar = CoverTitleBarBinding.bind(titleBarView);

      id = R.id.display_view;
      ZyDisplayWrapperView displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      FilterViewBinding filterLayout = FilterViewBinding.bind(filterLayoutView);

      id = R.id.volume_layout;
      View volumeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayoutView == null) {
        break missingId;
      }
      VolumeViewBinding volumeLayout = VolumeViewBinding.bind(volumeLayoutView);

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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityBinding((LinearLayout) rootView, titleBar, displayView, bottomBar, hintText, filterLayout, volumeLayout, statusText, touchOverlay, playerLayout);
    }
    // id holds the ID whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
