/*
 * Wraps an inflated camera support layout so its root and five child views can be reached as typed
 * final fields. Callers either use inflate, which ends in bind, or pass an existing root straight
 * to bind. bind looks up each child by ID in a fixed order and builds the object only when every
 * lookup succeeds. Otherwise it throws, naming the first ID that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_camera_support that CameraSupportFragment uses.
 */
public final class FragmentCameraSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSupported;

  @NonNull
  public final RelativeLayout layoutUnsupported;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button closeButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCameraSupportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutSupported, @NonNull RelativeLayout layoutUnsupported, @NonNull TextView detailText, @NonNull TextView statusText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.layoutSupported = layoutSupported;
    this.layoutUnsupported = layoutUnsupported;
    this.detailText = detailText;
    this.statusText = statusText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, ready to be returned from a fragment's view
    // creation or attached elsewhere.
    return rootView;
  }

  @NonNull
  public static FragmentCameraSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // keeps the view unattached, and the addView call below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSupportBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A successful run returns from inside this labeled block, so the code after it is reached
    // only through a break.
    missingId: {
      id = R.id.layout_supported;
      RelativeLayout layoutSupported = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupported == null) {
        break missingId;
      }

      id = R.id.layout_unsupported;
      RelativeLayout layoutUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsupported == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCameraSupportBinding((RelativeLayout) rootView, layoutSupported, layoutUnsupported, detailText, statusText, closeButton);
    }
    // Turns the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
