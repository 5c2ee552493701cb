/*
 * Wraps a layout whose root is itself the RecyclerView, so there are no child lookups: bind only
 * checks for null and casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.view_recycler that ParamPopup uses.
 */
public final class ViewRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  private ViewRecyclerBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // The root and the one exposed view are the same object.
    return recyclerView;
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource ID to report, so the failure message names the
    // parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView fails here with ClassCastException.
    return new ViewRecyclerBinding((RecyclerView) rootView);
  }
}
