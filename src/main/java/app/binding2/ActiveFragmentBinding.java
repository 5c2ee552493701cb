/*
 * Wraps the fragment_active layout, whose root is a FrameLayout, and gives typed access to its
 * single ViewPager. Both inflate overloads end in bind, which looks the ViewPager up by id and
 * either builds the binding or throws a NullPointerException naming the absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.community.R;

public final class ActiveFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager activeViewpager;

  public ActiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager activeViewpager) {
    this.rootView = rootView;
    this.activeViewpager = activeViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being attached. A true attachToParent then adds it by hand, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view id that was not found.
    int id;
    missingId: {
      id = R.id.active_viewpager;
      ViewPager activeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activeViewpager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new ActiveFragmentBinding((FrameLayout) rootView, activeViewpager);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
