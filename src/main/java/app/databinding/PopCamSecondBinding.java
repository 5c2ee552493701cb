/*
 * Binds the pop_cam_second layout: a FrameLayout root containing one NumberPickerView with the
 * cam_picker_second id. inflate builds the view and passes it to bind. bind fails with the missing
 * id's name if the picker cannot be found.
 */
package app.databinding;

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
  public final FrameLayout rootView;

  @NonNull
  public final NumberPickerView camPickerSecond;

  public PopCamSecondBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPickerView camPickerSecond) {
    this.rootView = rootView;
    this.camPickerSecond = camPickerSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCamSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCamSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. If attachToParent is true,
    // parent must be non-null because it receives the view directly.
    View root = inflater.inflate(R.layout.pop_cam_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCamSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so the exception below can name it. A root that is not a
      // FrameLayout makes the cast in the constructor call throw.
      id = R.id.cam_picker_second;
      NumberPickerView camPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (camPickerSecond == null) {
        break missingId;
      }

      return new PopCamSecondBinding((FrameLayout) rootView, camPickerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
