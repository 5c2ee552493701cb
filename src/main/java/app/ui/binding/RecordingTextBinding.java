/*
 * Binds the view_recording_text layout by inflating it straight into a caller's parent and then
 * using that parent as the root, which is why there is no parentless inflate. bind finds a
 * free-memory text, a record-time text and a resolution image, or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class RecordingTextBinding implements ViewBinding {
  /**
   * A plain View because it is whatever view was passed to bind, which inflate sets to the parent
   * itself rather than a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView cameraFreeMemoryText;

  @NonNull
  public final TextView cameraVideoRecordTimeText;

  @NonNull
  public final ImageView cameraVideoResolutionImage;

  public RecordingTextBinding(@NonNull View rootView, @NonNull TextView cameraFreeMemoryText,
      @NonNull TextView cameraVideoRecordTimeText,
      @NonNull ImageView cameraVideoResolutionImage) {
    this.rootView = rootView;
    this.cameraFreeMemoryText = cameraFreeMemoryText;
    this.cameraVideoRecordTimeText = cameraVideoRecordTimeText;
    this.cameraVideoResolutionImage = cameraVideoResolutionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required; null fails here with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is not
    // kept, and bind then searches parent for the children.
    inflater.inflate(R.layout.view_recording_text, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordingTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.camera_free_memory_text;
      TextView cameraFreeMemoryText = ViewBindings.findChildViewById(rootView, id);
      if (cameraFreeMemoryText == null) {
        break missingId;
      }

      id = R.id.camera_video_record_time_text;
      TextView cameraVideoRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoRecordTimeText == null) {
        break missingId;
      }

      id = R.id.camera_video_resolution_image;
      ImageView cameraVideoResolutionImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoResolutionImage == null) {
        break missingId;
      }

      // rootView is not cast, so any view holding the three children is accepted.
      return new RecordingTextBinding(rootView, cameraFreeMemoryText, cameraVideoRecordTimeText,
          cameraVideoResolutionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
