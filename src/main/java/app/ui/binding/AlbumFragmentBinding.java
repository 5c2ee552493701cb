/*
 * Wraps the fragment_album layout, whose root is itself a RecyclerView, so there are no child
 * lookups. Either inflate overload creates the view and passes it to bind. bind casts the root and
 * stores that one object in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class AlbumFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, because the layout's root is the list itself.
   */
  @NonNull
  public final RecyclerView albumListRecycler;

  public AlbumFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView albumListRecycler) {
    this.rootView = rootView;
    this.albumListRecycler = albumListRecycler;
  }

  @NonNull
  public RecyclerView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView albumListRecycler = (RecyclerView) rootView;

    return new AlbumFragmentBinding((RecyclerView) rootView, albumListRecycler);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
