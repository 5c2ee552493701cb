/*
 * Wraps item_frame, a FrameLayout whose only required child is a FrameView with ID video_frame.
 * inflate builds the tree and passes it to bind. bind looks up that one child and either
 * constructs the binding or throws a NullPointerException naming video_frame.
 */
package editor.binding;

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

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameView videoFrame;

  public ItemFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameView videoFrame) {
    this.rootView = rootView;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, supplies only layout params. With attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.video_frame;
      // The single lookup. On null, the break below leads to the exception, with id still set to
      // video_frame.
      FrameView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The cast requires item_frame's root to be a FrameLayout.
      return new ItemFrameBinding((FrameLayout) rootView, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
