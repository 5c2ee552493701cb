/*
 * Binds the fragment_recyclerview layout, whose root is itself a SwipeRefreshLayout wrapping a
 * RecyclerView. bind needs only one lookup, for the recycler view, and reuses the root as the
 * refresh wrapper, so rootView and refreshwrapper hold the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same instance as rootView; the layout's root fills this role, so no child lookup is made for
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshwrapper;

  public FragmentRecyclerviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout refreshwrapper) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshwrapper = refreshwrapper;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching happens only through the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // recyclerview is the only id that can be missing, so it is the only name the exception can
      // report.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout refreshwrapper = (SwipeRefreshLayout) rootView;

      return new FragmentRecyclerviewBinding((SwipeRefreshLayout) rootView, recyclerview,
          refreshwrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
