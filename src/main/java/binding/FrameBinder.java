/*
 * Holds one inflated item whose root is a FrameLayout with a single FrameView child; bind checks
 * that the child exists and throws if it does not.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

/**
 * Binds R.layout.item_frame: one video frame of a timeline strip.
 */
public final class FrameBinder implements ViewBinding {
  /**
   * Unlike the other holders, the root field is public, so callers can reach it directly as well
   * as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameView frameView;

  private FrameBinder(@NonNull FrameLayout rootView, @NonNull FrameView frameView) {
    this.rootView = rootView;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate offered: callers must give the parent and the attach flag, and the parent
   * supplies layout params even when nothing is attached.
   */
  @NonNull
  public static FrameBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_frame;
      FrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }
      return new FrameBinder((FrameLayout) rootView, frameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
