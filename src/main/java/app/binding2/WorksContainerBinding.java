/*
 * Binds the view_works_details_container layout, whose root is itself the FrameLayout exposed as
 * worksContainer, so bind only casts the root and never searches for children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class WorksContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root cast to FrameLayout for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout worksContainer;

  public WorksContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout worksContainer) {
    this.rootView = rootView;
    this.worksContainer = worksContainer;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_works_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksContainerBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout worksContainer = (FrameLayout) rootView;

    return new WorksContainerBinding((FrameLayout) rootView, worksContainer);
  }
}
