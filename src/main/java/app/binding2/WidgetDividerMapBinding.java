/*
 * View-binding holder for the widget_divider_map layout, whose root is the only view it keeps;
 * there are no child lookups. inflate inflates detached, attaches to the parent only on request,
 * and passes the root to bind, which wraps it after a null check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class WidgetDividerMapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetDividerMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDividerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDividerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root itself, which is what bind wraps.
    View root = inflater.inflate(R.layout.widget_divider_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDividerMapBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check bind makes. The message names the
    // parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetDividerMapBinding(rootView);
  }
}
