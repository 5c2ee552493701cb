/*
 * Gives typed access to the fragment layout whose SwipeRefreshLayout root holds a RecyclerView.
 * inflate builds the tree and passes it to bind. bind confirms the RecyclerView child exists and
 * otherwise throws with the missing resource name. The refresh layout is taken as the root itself.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * View binding for layout fragment_recyclerview.xml; the root also serves as the refresh layout.
 */
public final class RecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RecyclerviewFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout refreshwrapper) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerview;
    this.refreshLayout = refreshwrapper;
  }

  /**
   * Returns the root with its concrete SwipeRefreshLayout type, while getRoot returns the same
   * object as a plain View to satisfy ViewBinding.
   */
  @NonNull
  public SwipeRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching, when asked for, happens
    // through addView, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Cast rather than looked up, because the refresh wrapper is the root, so rootLayout and
      // refreshLayout hold one object. A root of any other type throws ClassCastException here.
      SwipeRefreshLayout refreshwrapper = (SwipeRefreshLayout) rootView;

      return new RecyclerviewFragmentBinding((SwipeRefreshLayout) rootView, recyclerview,
          refreshwrapper);
    }
    // Reached only after a break, with id holding the lookup that returned null. getResourceName
    // gives the package-qualified name, one ending in id/recyclerview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
