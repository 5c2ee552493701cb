/*
 * Binds pop_cam_second, a FrameLayout root that holds one required NumberPickerView,
 * camPickerSecond. Callers either inflate, which inflates the layout and optionally attaches it,
 * or call bind on an existing view. Either way, the result is a binding whose picker field is
 * non-null or a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class PopCamSecondBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NumberPickerView camPickerSecond;

  public PopCamSecondBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPickerView camPickerSecond) {
    this.root = rootView;
    this.camPickerSecond = camPickerSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static PopCamSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCamSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The addView below does the attaching, so it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_cam_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCamSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.cam_picker_second;
      // The search covers only views below rootView's children, so the ID must be on a descendant,
      // not on the FrameLayout root.
      NumberPickerView camPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (camPickerSecond == null) {
        break missingId;
      }

      return new PopCamSecondBinding((FrameLayout) rootView, camPickerSecond);
    }
    // This line is reached only when the picker lookup returned null. id still holds that ID, and
    // it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
