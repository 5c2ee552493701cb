/*
 * Wraps the PTZ header layout: a left image button and a title text. PtzDialogBinding binds it
 * from its included header view, and it can also be inflated on its own. bind finds both children
 * in order and throws on the first missing one, naming it. The root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.ptz_header that PtzDialogFragment uses.
 */
public final class PtzHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the title_leftBtn ID in bind, whatever this field's name suggests.
   */
  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView titleView;

  private PtzHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton settingsButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null so the root can be added to it.
    View root = inflater.inflate(R.layout.ptz_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzHeaderBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // When this binding is built from PtzDialogBinding, a failure here stops that outer bind as
    // well, and the message names the header's child.
    missingId: {
      id = R.id.title_leftBtn;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast of the root, so a root of another type fails here.
      return new PtzHeaderBinding((LinearLayout) rootView, settingsButton, titleView);
    }
    // The name of the last ID tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
