/*
 * Binds the camera album fragment layout: app bar, loading view, list container, return button,
 * tabs, title bar, title text and reconnect label. Both inflate overloads end in bind. bind looks
 * up each child in a fixed order and builds the binding only when all eight are present. Otherwise
 * it throws a NullPointerException that names the first missing id. The public final fields are
 * set once in the constructor and never replaced, so a binding always reflects the views it was
 * bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class CamAlbumFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadRoundView connectLoading;

  @NonNull
  public final FrameLayout albumList;

  @NonNull
  public final ImageButton returnButton;

  @NonNull
  public final TabLayout albumTabs;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView reconnectText;

  public CamAlbumFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LoadRoundView connectLoading, @NonNull FrameLayout albumList,
      @NonNull ImageButton returnButton, @NonNull TabLayout albumTabs, @NonNull View titleBar,
      @NonNull TextView titleText, @NonNull TextView reconnectText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.connectLoading = connectLoading;
    this.albumList = albumList;
    this.returnButton = returnButton;
    this.albumTabs = albumTabs;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.reconnectText = reconnectText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only provides layout params, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_cam_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAlbumFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow constructor argument order and the first null stops the block. If both the
      // app bar and the title text are missing, only the app bar id is reported.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.connect_loading;
      LoadRoundView connectLoading = ViewBindings.findChildViewById(rootView, id);
      if (connectLoading == null) {
        break missingId;
      }

      id = R.id.fl_album_list;
      FrameLayout albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.ibt_return;
      ImageButton returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.table_cam_album;
      TabLayout albumTabs = ViewBindings.findChildViewById(rootView, id);
      if (albumTabs == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups, so that module's
      // resources must define it.
      id = com.dorratec.editor.R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_album_reconnect;
      TextView reconnectText = ViewBindings.findChildViewById(rootView, id);
      if (reconnectText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeeded.
      return new CamAlbumFragmentBinding((ConstraintLayout) rootView, appBar, connectLoading,
          albumList, returnButton, albumTabs, titleBar, titleText, reconnectText);
    }
    // getResourceName throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
