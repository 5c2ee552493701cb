/*
 * Binds the activity_capture layout, whose FrameLayout root holds a FrameLayout container and an
 * included title bar wrapped in its own binding. inflate builds the tree and calls bind. bind
 * finds the container, then the title bar, and throws naming the first of those ids it does not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final WidgetTitlebarBinding widgetTitlebar;

  public CaptureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flZxingContainer,
      @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.widgetTitlebar = widgetTitlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.widget_titlebar;
      View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitlebar == null) {
        break missingId;
      }
      // The title bar is bound only after the container lookup has passed, so a missing container
      // is reported before anything inside the include is touched.
      WidgetTitlebarBinding binding_widgetTitlebar = WidgetTitlebarBinding.bind(widgetTitlebar);

      return new CaptureBinding((FrameLayout) rootView, flZxingContainer,
          binding_widgetTitlebar);
    }
    // id still holds whichever lookup failed: fl_zxing_container if it was the first,
    // widget_titlebar if it was the second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
