/*
 * Builds a LinearLayout that holds an ImageView, a TextView and a CustomerCoverVideoView. It is
 * reached either through inflate or through bind on an existing view. CoverDialogBinding calls
 * bind on its cover_content view, so that view must be a LinearLayout containing all three IDs.
 * Lookups run in declaration order and throw at the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.compose.CustomerCoverVideoView;

/**
 * Binds the views of R.layout.cover_body that ChooseCoverDialogFragment uses.
 */
public final class CoverBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CustomerCoverVideoView videoView;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private CoverBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView timeText, @NonNull CustomerCoverVideoView videoView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.timeText = timeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.cover_body, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverBodyBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Checked in the order cover_image, time_text, video_view. For example, with only video_view
    // absent, the first two lookups succeed and the message names video_view.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomerCoverVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all three are found. The cast requires a LinearLayout root, including
      // when the root is the cover_content view from CoverDialogBinding.
      return new CoverBodyBinding((LinearLayout) rootView, coverImage, timeText, videoView);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
