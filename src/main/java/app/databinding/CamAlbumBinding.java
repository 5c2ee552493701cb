/*
 * Holds the album screen's root LinearLayout with its tab strip, app bar, LoadRoundView loading
 * indicator and close button. inflate builds the layout detached, attaches it if asked, and passes
 * the root to bind. bind resolves the four views by id in the order tab_layout, app_bar_layout,
 * load_round_view, btn_close and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of R.layout.cam_album that CamAlbumFragment uses.
 */
public final class CamAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere below the root, so the tabs may sit inside the app bar or elsewhere in
   * the tree.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadRoundView loadRoundView;

  @NonNull
  public final Button btnClose;

  private CamAlbumBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull AppBarLayout appBarLayout, @NonNull LoadRoundView loadRoundView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.appBarLayout = appBarLayout;
    this.loadRoundView = loadRoundView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for inflate, so it returns the layout root, not the parent;
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.cam_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAlbumBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Every branch that breaks out has set id just before, which the error path below needs to
    // name the missing view.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.load_round_view;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // views were found.
      return new CamAlbumBinding((LinearLayout) rootView, tabLayout, appBarLayout, loadRoundView, btnClose);
    }
    // Reached only through a break; the numeric id becomes its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
