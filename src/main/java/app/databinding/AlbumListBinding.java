/*
 * Binds the album layout, whose root view is itself the RecyclerView, so both fields hold the same
 * object. inflate creates the view and hands it to bind, which only casts and wraps it, with no
 * child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

/**
 * A view binding class for the layout file {@code R.layout.fragment_album}.
*/
public final class AlbumListBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView albumListRecycler;

  public AlbumListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView albumListRecycler) {
    this.rootView = rootView;
    this.albumListRecycler = albumListRecycler;
  }

  @NonNull
  public RecyclerView getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, so with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListBinding bind(@NonNull View rootView) {
    // NonNull is not checked at runtime and casting null would succeed silently, so null is
    // rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView albumListRecycler = (RecyclerView) rootView;

    return new AlbumListBinding((RecyclerView) rootView, albumListRecycler);
  }
}
