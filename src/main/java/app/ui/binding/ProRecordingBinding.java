/*
 * Binds recording indicator views, namely a Chronometer, a storage text and three images, after
 * inflating their layout directly into a parent the caller supplies. Unlike the bindings that have
 * their own root view, rootView here is the parent that was passed in, and bind searches for the
 * five ids below it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ProRecordingBinding implements ViewBinding {
  /**
   * Holds whatever view was handed to bind; after inflate, this is the parent and not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Chronometer recordingChronometer;

  @NonNull
  public final TextView remainStorage;

  @NonNull
  public final ImageView resolutionImage;

  @NonNull
  public final ImageView twinkleImg;

  @NonNull
  public final ImageView volume;

  public ProRecordingBinding(@NonNull View rootView,
      @NonNull Chronometer recordingChronometer, @NonNull TextView remainStorage,
      @NonNull ImageView resolutionImage, @NonNull ImageView twinkleImg, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.recordingChronometer = recordingChronometer;
    this.remainStorage = remainStorage;
    this.resolutionImage = resolutionImage;
    this.twinkleImg = twinkleImg;
    this.volume = volume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is added to it and then searched, and null input
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, so bind is
    // given parent and searches below it.
    inflater.inflate(R.layout.view_pro_recording, parent);
    return bind(parent);
  }

  /**
   * bind accepts any View without a cast, so the only requirement on rootView is that the five ids
   * exist below it.
   */
  @NonNull
  public static ProRecordingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recording_chronometer;
      Chronometer recordingChronometer = ViewBindings.findChildViewById(rootView, id);
      if (recordingChronometer == null) {
        break missingId;
      }

      id = R.id.remain_storage;
      TextView remainStorage = ViewBindings.findChildViewById(rootView, id);
      if (remainStorage == null) {
        break missingId;
      }

      id = R.id.resolution_image;
      ImageView resolutionImage = ViewBindings.findChildViewById(rootView, id);
      if (resolutionImage == null) {
        break missingId;
      }

      id = R.id.twinkleImg;
      ImageView twinkleImg = ViewBindings.findChildViewById(rootView, id);
      if (twinkleImg == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      return new ProRecordingBinding(rootView, recordingChronometer, remainStorage, resolutionImage,
          twinkleImg, volume);
    }
    // For example, if twinkleImg is absent, three lookups succeed, id equals R.id.twinkleImg, and
    // volume is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
