/*
 * Wraps the view_active_panel layout, whose root is itself a single TextView, so the binding holds
 * only that root and bind has no children to look up.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class ActivePanelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ActivePanelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is attached by addView just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_active_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePanelBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the TextView cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivePanelBinding((TextView) rootView);
  }
}
