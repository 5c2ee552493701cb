/*
 * Gives typed access to a recording indicator's views: a record icon, a chronometer, a storage
 * text, and resolution and volume icons, all inflated straight into a caller-supplied parent.
 * Because the views have no root of their own, the parent itself becomes the binding's root and is
 * what bind searches. bind finds the five views by ID and throws with the resource name of the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.view_pro_recording that ProRecordingText uses.
 */
public final class ProRecordingBinding implements ViewBinding {
  /**
   * Holds the parent the views were inflated into, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final ImageView resolutionIcon;

  @NonNull
  public final ImageView volumeIcon;

  private ProRecordingBinding(@NonNull View rootView, @NonNull ImageView recordIcon, @NonNull Chronometer timer, @NonNull TextView storageText, @NonNull ImageView resolutionIcon, @NonNull ImageView volumeIcon) {
    this.rootView = rootView;
    this.recordIcon = recordIcon;
    this.timer = timer;
    this.storageText = storageText;
    this.resolutionIcon = resolutionIcon;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout's views would have nowhere to go, so a fresh FrameLayout is
    // created to hold them and becomes the root.
    return inflate(inflater, new FrameLayout(inflater.getContext()), false);
  }

  @NonNull
  public static ProRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is a <merge>: its views go straight into the parent.
    if (parent == null) {
      // A null parent is rejected up front with a NullPointerException whose message is just
      // "parent".
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the views are children of parent once it
    // returns.
    inflater.inflate(R.layout.view_pro_recording, parent);
    // Binding parent rather than a layout root means getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ProRecordingBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups stop at the first miss, leaving id at that view's ID for the message below.
    missingId: {
      id = R.id.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.storage_text;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }

      id = R.id.resolution_icon;
      ImageView resolutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (resolutionIcon == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      return new ProRecordingBinding((View) rootView, recordIcon, timer, storageText, resolutionIcon, volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
