/*
 * Holds the album list layout: a LinearLayout root with a SwipeRefreshLayout, a RecyclerView, a
 * LoadRoundView used as the loading view, and two TextViews for the empty and reconnect states.
 * inflate creates the tree detached and hands its root to bind, which fetches the five views by id
 * in field order. The first one not found aborts with a NullPointerException that names it, and a
 * root other than a LinearLayout fails with ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * Binds the views of R.layout.fragment_album_list that CamAlbumListFragment uses.
 */
public final class CamAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The loading, empty and reconnect views are only held here; this class sets neither their
   * visibility nor their text.
   */
  @NonNull
  public final LoadRoundView loadingView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView reconnectView;

  private CamAlbumListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull LoadRoundView loadingView, @NonNull TextView emptyView, @NonNull TextView reconnectView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.reconnectView = reconnectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, which bind
    // needs; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAlbumListBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is set before each lookup, so after a break it names the missing view; with several
    // absent, swipe_refresh_layout comes first and reconnect_view last.
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.reconnect_view;
      TextView reconnectView = ViewBindings.findChildViewById(rootView, id);
      if (reconnectView == null) {
        break missingId;
      }

      // Built only once all five lookups succeeded; the cast is the last check on the root.
      return new CamAlbumListBinding((LinearLayout) rootView, swipeRefreshLayout, recyclerView, loadingView, emptyView, reconnectView);
    }
    // getResourceName maps the id left from the failed lookup to its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
