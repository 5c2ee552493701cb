/*
 * Binds the widget_capture_divider_short layout, which has no child views to look up, so the
 * binding holds only its root. Unlike the other bindings, bind casts nothing, so any View type is
 * accepted as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class CaptureDividerShortBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CaptureDividerShortBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureDividerShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureDividerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_capture_divider_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureDividerShortBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; it throws NullPointerException with the message rootView
    // even though the parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CaptureDividerShortBinding(rootView);
  }
}
