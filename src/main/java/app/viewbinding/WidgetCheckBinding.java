/*
 * Gives typed access to the widget_check layout: a LinearLayout root with check and icon images
 * and a Space called padding. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three children in order and fails fast on the first missing one, reporting its
 * resource name in a NullPointerException.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

public final class WidgetCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space padding;

  public WidgetCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView icon, @NonNull Space padding) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.padding = padding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only shapes the layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_check, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheckBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view; check is
    // tried first, so it is the one reported if every view is missing.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.padding;
      Space padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new WidgetCheckBinding((LinearLayout) rootView, check, icon, padding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
