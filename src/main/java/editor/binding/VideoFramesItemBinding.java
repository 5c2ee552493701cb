/*
 * Binds the item_video_frames layout: a FrameLayout root holding a VideoFramesView. inflate builds
 * the layout and passes it to bind, which finds that view under video_frame and wraps both in a
 * binding, or throws naming video_frame if it is absent.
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
import com.dorratec.editor.home.VideoFramesView;

public final class VideoFramesItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoFramesView videoFrame;

  public VideoFramesItemBinding(@NonNull FrameLayout rootView,
      @NonNull VideoFramesView videoFrame) {
    this.rootView = rootView;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFramesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFramesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, shapes the root's layout params only; the add below runs on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFramesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_frame;
      // Searches below the root for the id and returns the match typed as VideoFramesView; null
      // means the layout lacks it.
      VideoFramesView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      return new VideoFramesItemBinding((FrameLayout) rootView, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
