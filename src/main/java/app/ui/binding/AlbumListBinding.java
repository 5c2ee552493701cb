/*
 * Holds typed references to the views of the album list layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds six
 * required child views in a fixed order and either builds the binding or throws, naming the first
 * view it could not find. The root is cast to ConstraintLayout and exposed both by getRootLayout
 * and, as a plain View, by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;
import com.dorratec.zyplay.app.cam.album.widget.ViewPagerSwipeRefreshLayout;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class AlbumListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView recyclerAlbum;
    @NonNull
    public final LoadRoundView roundLoading;
    @NonNull
    public final ViewPagerSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAlbumReconnect;
    @NonNull
    public final TextView tvNoData;

    public AlbumListBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerAlbum, @NonNull LoadRoundView roundLoading, @NonNull ViewPagerSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAlbumReconnect, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.recyclerAlbum = recyclerAlbum;
        this.roundLoading = roundLoading;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAlbumReconnect = tvAlbumReconnect;
        this.tvNoData = tvNoData;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; any adding happens just below.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.fragment_album_list, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException; the view is added before bind runs, so it stays in parent even if
        // bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumListBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so a failed lookup leaves it
        // pointing at that view for the message at the end; the order is coordinator, recycler,
        // loading view, refresh layout, reconnect text, no-data text.
        int id = R.UiViewIds.coordinator;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when the id is absent.
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinator != null) {
            int id2 = com.dorratec.zyplay.R.ViewIds.recycler_album;
            RecyclerView recyclerAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recyclerAlbum != null) {
                int id3 = com.dorratec.zyplay.R.ViewIds.round_loading;
                LoadRoundView roundLoading = (LoadRoundView) ViewBindings.findChildViewById(rootView, id3);
                if (roundLoading != null) {
                    int id4 = com.dorratec.zyplay.R.ViewIds.swipe_refresh_layout;
                    ViewPagerSwipeRefreshLayout swipeRefreshLayout = (ViewPagerSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (swipeRefreshLayout != null) {
                        int id5 = com.dorratec.zyplay.R.ViewIds.tv_album_reconnect;
                        TextView tvAlbumReconnect = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvAlbumReconnect != null) {
                            int id6 = com.dorratec.zyplay.R.ViewIds.tv_no_data;
                            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvNoData != null) {
                                // The cast needs rootView to be a ConstraintLayout; any other type
                                // throws ClassCastException even when all six children were found.
                                return new AlbumListBinding((ConstraintLayout) rootView, coordinator, recyclerAlbum, roundLoading, swipeRefreshLayout, tvAlbumReconnect, tvNoData);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
